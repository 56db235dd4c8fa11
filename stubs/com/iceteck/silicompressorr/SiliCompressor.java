// Stand-in for SiliCompressor (com.iceteck.silicompressorr, a video/image compressor published only on JCenter, not served by any registry).
// It does not transcode: a MediaCodec transcoder is beyond a stand-in, so compressVideo hands back an unchanged copy.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SiliCompressor {

    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /**
     * Writes the video into destinationDir as VIDEO_yyyyMMdd_HHmmss.mp4 and returns that path.
     * The width, height and bitrate are not applied: the copy has the source's size and quality.
     * If the copy cannot be written, the source path is returned.
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        File source = new File(videoFilePath);
        File dir = new File(destinationDir);
        String name = "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
        File target = new File(dir, name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return videoFilePath;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return videoFilePath;
        }
    }
}
