// Stand-in for Luban (top.zibin.luban, an image-compression library published only on JCenter, not served by any registry).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one image the way Luban does: subsamples by a factor picked from the image's size
 * and aspect ratio, then writes a JPEG at quality 60 into the target directory. Images of
 * 100 KB or less are passed on unchanged.
 */
public final class Luban {

    private static final int IGNORE_SIZE_KB = 100;
    private static final int QUALITY = 60;

    private final File file;
    private final String targetDir;
    private final OnCompressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.file = builder.file;
        // With no target directory set, output goes straight into the app's internal cache
        // directory, whereas Luban uses a luban_disk_cache folder under the external cache
        // directory.
        this.targetDir = builder.targetDir != null ? builder.targetDir
                : builder.context.getCacheDir().getAbsolutePath();
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private File file;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Keeps a single file: a later load replaces the earlier one, whereas Luban adds each
         * loaded file to a list and compresses them all.
         */
        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Compresses on a background thread; the listener hears the result on the main thread.
         */
        public void launch() {
            new Luban(this).launch();
        }
    }

    private void launch() {
        if (listener != null) {
            mainHandler.post(listener::onStart);
        }
        new Thread(() -> {
            try {
                File result = compress();
                if (listener != null) {
                    mainHandler.post(() -> listener.onSuccess(result));
                }
            } catch (Exception e) {
                if (listener != null) {
                    mainHandler.post(() -> listener.onError(e));
                }
            }
        }, "Luban").start();
    }

    private File compress() throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("Image file not found: " + file);
        }
        if (file.length() <= IGNORE_SIZE_KB * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        // The decoded bitmap is written as it lies: this stub does not rotate JPEGs by their EXIF
        // orientation as Luban does.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Not a decodable image: " + file);
        }
        File dir = new File(targetDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Luban's sample size: about 1 for long sides under 1664 px at usual aspect ratios, more for
     * larger or longer images.
     */
    private static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        if (longSide <= 0) {
            return 1;
        }
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return Math.max(1, longSide / 1280);
        } else if (scale <= 0.5625 && scale > 0.5) {
            return Math.max(1, longSide / 1280);
        }
        return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
    }
}
