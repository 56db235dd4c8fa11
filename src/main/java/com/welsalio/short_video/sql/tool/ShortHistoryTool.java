/*
 * Reads and writes rows of the short_video_history table through one shared helper, and scopes
 * every lookup to the current AppConfig.status so each status sees only its own history. insert
 * first asks query for the video id under that status: a hit goes to update, and a miss goes to a
 * replace-on-conflict insert. Both stamp update_time with the current clock in milliseconds, and
 * queryAll uses that stamp to return rows newest first. Each database method opens the database
 * and closes it before returning, so no handle stays open between calls.
 */
package com.welsalio.short_video.sql.tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.short_video.sql.ShortHistorySqlHelper;
import com.welsalio.short_video.sql.entry.ShortVideoHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShortHistoryTool {
    /**
     * Lazily created on the first getInstance call; the Context given then is the one the helper
     * keeps, and contexts passed on later calls are ignored.
     */
    private static ShortHistoryTool instance;
    private ShortHistorySqlHelper sqlHelper;

    private ShortHistoryTool(Context context) {
        sqlHelper = new ShortHistorySqlHelper(context);
    }


    public static ShortHistoryTool getInstance(Context context) {
        if (instance == null) {
            instance = new ShortHistoryTool(context);
        }
        return instance;
    }

    /**
     * Overwrites only the playback fields of the row with this video_id, so type ids and name stay
     * as first stored; status is rewritten to the current one even though the where clause matches
     * by video_id alone.
     */
    private void update(ShortVideoHistory videoHistory) {
        SQLiteDatabase database = sqlHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("collection", videoHistory.collection);
        values.put("progress", videoHistory.progress);
        values.put("position", videoHistory.position);
        values.put("video_pic", videoHistory.video_pic);
        // Epoch milliseconds of this write; queryAll orders by it, so a touched video moves to the
        // top of the list.
        values.put("update_time", new Date().getTime());
        values.put("source_id", videoHistory.source_id);
        values.put("vod_remarks", videoHistory.vod_remarks);
        values.put("status", AppConfig.status);
        database.update("short_video_history", values, "video_id = ?",
                new String[]{String.valueOf(videoHistory.video_id)});
        database.close();
    }

    public void insert(ShortVideoHistory videoHistory) {
        // query matches on both video_id and the current status, so a row for the same video under
        // another status counts as absent here.
        if (query(videoHistory.video_id) != null) {
            update(videoHistory);
        } else {
            SQLiteDatabase database = sqlHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("video_id", videoHistory.video_id);
            values.put("type_id", videoHistory.type_id);
            values.put("type_pid", videoHistory.type_pid);
            values.put("video_name", videoHistory.video_name);
            values.put("collection", videoHistory.collection);
            values.put("position", videoHistory.position);
            values.put("progress", videoHistory.progress);
            values.put("video_pic", videoHistory.video_pic);
            values.put("update_time", new Date().getTime());
            values.put("source_id", videoHistory.source_id);
            values.put("vod_remarks", videoHistory.vod_remarks);
            values.put("status", AppConfig.status);
            // A row of the video kept under another status is replaced, as update would revive it.
            database.insertWithOnConflict("short_video_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            database.close();
        }

    }


    /**
     * Returns the row for this id under the current status, or null; because video_id is the
     * primary key, at most one row can match.
     */
    public ShortVideoHistory query(int videoId) {
        SQLiteDatabase database = sqlHelper.getReadableDatabase();
        Cursor cursor = database.query("short_video_history", null,
                "video_id = ? AND status = ?",
                new String[]{String.valueOf(videoId), String.valueOf(AppConfig.status)}, null, null, null);
        // The body returns on its first pass, so the loop acts as an if; reaching the lines after
        // it means no row matched.
        while (cursor.moveToNext()) {
            ShortVideoHistory videoHistory = new ShortVideoHistory();
            // Columns are looked up by name, so the order of columns in the table does not matter.
            videoHistory.video_id = cursor.getInt(cursor.getColumnIndex("video_id"));
            videoHistory.type_id = cursor.getInt(cursor.getColumnIndex("type_id"));
            videoHistory.type_pid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            videoHistory.video_name = cursor.getString(cursor.getColumnIndex("video_name"));
            videoHistory.position = cursor.getInt(cursor.getColumnIndex("position"));
            videoHistory.collection = cursor.getString(cursor.getColumnIndex("collection"));
            videoHistory.progress = cursor.getInt(cursor.getColumnIndex("progress"));
            videoHistory.video_pic = cursor.getString(cursor.getColumnIndex("video_pic"));
            videoHistory.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
            videoHistory.source_id = cursor.getString(cursor.getColumnIndex("source_id"));
            videoHistory.vod_remarks = cursor.getString(cursor.getColumnIndex("vod_remarks"));
            cursor.close();
            database.close();
            return videoHistory;
        }
        // Cursor and database are closed on this path too, as they are before the early return.
        cursor.close();
        database.close();
        return null;
    }


    /**
     * Returns an empty list, never null, when no row has the current status.
     */
    public List<ShortVideoHistory> queryAll() {
        SQLiteDatabase database = sqlHelper.getReadableDatabase();
        List<ShortVideoHistory> list = new ArrayList<>();
        Cursor cursor = database.query("short_video_history", null,
                "status = ?", new String[]{String.valueOf(AppConfig.status)}, null, null, "update_time desc");
        while (cursor.moveToNext()) {
            ShortVideoHistory videoHistory = new ShortVideoHistory();
            videoHistory.video_id = cursor.getInt(cursor.getColumnIndex("video_id"));
            videoHistory.type_id = cursor.getInt(cursor.getColumnIndex("type_id"));
            videoHistory.type_pid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            videoHistory.video_name = cursor.getString(cursor.getColumnIndex("video_name"));
            videoHistory.position = cursor.getInt(cursor.getColumnIndex("position"));
            videoHistory.collection = cursor.getString(cursor.getColumnIndex("collection"));
            videoHistory.progress = cursor.getInt(cursor.getColumnIndex("progress"));
            videoHistory.video_pic = cursor.getString(cursor.getColumnIndex("video_pic"));
            videoHistory.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
            videoHistory.source_id = cursor.getString(cursor.getColumnIndex("source_id"));
            videoHistory.vod_remarks = cursor.getString(cursor.getColumnIndex("vod_remarks"));
            list.add(videoHistory);
        }
        cursor.close();
        database.close();
        return list;
    }


}
