/*
 * Unrelated static helpers: render a view from its drawing cache, save a bitmap as a JPEG and
 * register it with the gallery, copy plain text to the clipboard, and open a link in a browser. It
 * also holds one object in a static field for other code to set and read. That field is
 * process-wide and keeps its object referenced until it is replaced or set to null.
 */
package com.welsalio.app.utlis.often;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.welsalio.app.utlis.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MiscUtils {
    /**
     * Shared by all callers: setObject overwrites the previous value, and getObject returns null
     * before the first set.
     */
    private static Object sharedObject;

    public static Bitmap viewChangeBitmap(View v) {
        // Caching is enabled so that getDrawingCache builds a bitmap. The view is then measured
        // with UNSPECIFIED specs, meaning no size limit.
        v.setDrawingCacheEnabled(true);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getDrawingCache();
    }

    public static Object getObject() {
        return sharedObject;
    }

    /**
     * Returns false when the image file could not be written; the gallery is then left alone.
     */
    public static boolean saveImageToGallery(Context content, Bitmap bitmap, String fileName) {
        // The directory path is the external files path string joined directly to "BarcodeBitmap".
        File appdir = new File(content.getExternalFilesDir(null).getPath() + "BarcodeBitmap");
        if (!appdir.exists()) {
            // mkdir creates only the last level and its result is not checked; a failure surfaces
            // as FileNotFoundException when the file is opened.
            appdir.mkdir();
        }
        File file = new File(appdir, fileName);
        // A failed write is only logged. The gallery insert and scan broadcast below are then
        // skipped.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            // Copies the written file into the system image store. A FileNotFoundException here is
            // only logged, and the method still returns true.
            MediaStore.Images.Media.insertImage(content.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知图库更新
        content.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    public static void setClipboard(Context con, String context) {
        ClipboardManager cmb = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the primary clip with this plain text.
        ClipData clip = ClipData.newPlainText("Label", context);
        cmb.setPrimaryClip(clip);
    }

    public static void setObject(Object Listener) {
        sharedObject = Listener;
    }

    public static void webLink(Context c, String url) {
        // A null or empty url takes the else branch and shows the same toast.
        if (!StringUtils.isEmpty(url)) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                Toast.makeText(c, "无法跳转浏览器", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            c.startActivity(intent);
        } else {
            Toast.makeText(c, "无法跳转浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
