// Stand-in for FilePicker (droidninja.filepicker, a photo/file picker published only on JCenter, not served by any registry).
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Opens {@link FilePickerActivity} for photos (and videos if enabled). The result arrives in
 * the caller's onActivityResult with request code 233 and the picked Uris in the
 * "SELECTED_PHOTOS" extra.
 */
public class FilePickerBuilder {

    static final int REQUEST_CODE_PHOTO = 233;
    static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_VIDEO = "SHOW_VIDEOS";
    static final String EXTRA_TITLE = "TITLE";

    private final Intent extras = new Intent();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        extras.putExtra(EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    /**
     * Files already picked; this stand-in starts every pick empty.
     */
    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> selectedFiles) {
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enabled) {
        extras.putExtra(EXTRA_VIDEO, enabled);
        return this;
    }

    /**
     * The system picker opened here has no camera entry of its own.
     */
    public FilePickerBuilder enableCameraSupport(boolean enabled) {
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        extras.putExtra(EXTRA_TITLE, title);
        return this;
    }

    /**
     * The picker is transparent and shows the system chooser, so no theme is applied.
     */
    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public void pickPhoto(Activity context) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtras(extras);
        context.startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }
}
