package com.welsalio.app.dkplayer.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the Uri of a shared or opened video into something the player can open.
 */
public final class ContentUriResolver {

    private ContentUriResolver() {
    }

    /**
     * The file path of a file:// Uri, or of a content:// Uri when its provider names the file;
     * otherwise the Uri itself as a string (the player opens content Uris directly). Null for a
     * null Uri.
     */
    public static String getFileFromContentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // The provider has no file column or refuses the query: the Uri is used as it is.
            }
        }
        return uri.toString();
    }
}
