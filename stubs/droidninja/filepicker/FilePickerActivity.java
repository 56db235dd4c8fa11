// Stand-in for FilePicker's droidninja.filepicker.FilePickerActivity (library published only on JCenter, not served by any registry).
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Asks the system document picker for images (and videos) and returns the picked Uris, at most
 * the requested count, as the "SELECTED_PHOTOS" list.
 */
public class FilePickerActivity extends Activity {

    private static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int maxCount = getIntent().getIntExtra(FilePickerBuilder.EXTRA_MAX_COUNT, 9);
        boolean video = getIntent().getBooleanExtra(FilePickerBuilder.EXTRA_VIDEO, false);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, video ? new String[]{"image/*", "video/*"} : new String[]{"image/*"});
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        String title = getIntent().getStringExtra(FilePickerBuilder.EXTRA_TITLE);
        startActivityForResult(Intent.createChooser(pick, title), REQUEST_SYSTEM_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int maxCount = getIntent().getIntExtra(FilePickerBuilder.EXTRA_MAX_COUNT, 9);
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && picked.size() < maxCount; i++) {
                picked.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(FilePickerBuilder.KEY_SELECTED_MEDIA, picked);
        setResult(RESULT_OK, result);
        finish();
    }
}
