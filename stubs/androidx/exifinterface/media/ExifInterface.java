// Stand-in for AndroidX ExifInterface (androidx.exifinterface, which Glide reads a picture's orientation through; it is served only from Google's repository, which this build cannot reach).
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

/**
 * The members Glide calls, read by the platform's own android.media.ExifInterface.
 */
public class ExifInterface {
    public static final String TAG_ORIENTATION = android.media.ExifInterface.TAG_ORIENTATION;
    public static final int ORIENTATION_UNDEFINED = 0;
    public static final int ORIENTATION_NORMAL = 1;

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream in) throws IOException {
        exif = new android.media.ExifInterface(in);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
