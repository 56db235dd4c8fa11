package com.welsalio.app.utlis.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welsalio.app.view.obj.video.SkipVideo;
import com.welsalio.app.view.sql.SkipSqlLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The intro/outro skip times kept per video in the "skip" database (table skip_video): the play
 * page writes them, its player and the records page read them.
 */
public class SkipVideoDao2 {
    private static volatile SkipVideoDao2 instance;
    private static SkipSqlLiteOpenHelper openHelper;

    private SkipVideoDao2() {
    }

    public static SkipVideoDao2 getInstance(Context context) {
        if (instance == null) {
            synchronized (SkipVideoDao2.class) {
                if (instance == null) {
                    openHelper = new SkipSqlLiteOpenHelper(context.getApplicationContext());
                    instance = new SkipVideoDao2();
                }
            }
        }
        return instance;
    }

    /**
     * Every stored record, the most recently updated first; an empty list when there are none.
     */
    public List<SkipVideo> getAll() {
        List<SkipVideo> list = new ArrayList<>();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.query("skip_video", null, null, null, null, null, "update_time desc");
        while (cursor.moveToNext()) {
            list.add(new SkipVideo(cursor.getInt(cursor.getColumnIndex("video_id")),
                    cursor.getString(cursor.getColumnIndex("video_name")),
                    cursor.getString(cursor.getColumnIndex("before_time")),
                    cursor.getString(cursor.getColumnIndex("after_time")),
                    cursor.getLong(cursor.getColumnIndex("update_time"))));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * The record of a video, or null when it has none.
     */
    public SkipVideo getSkipVideo(int videoId) {
        SkipVideo video = null;
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.query("skip_video", null, "video_id = ?", new String[]{String.valueOf(videoId)},
                null, null, null);
        if (cursor.moveToNext()) {
            video = new SkipVideo(videoId, cursor.getString(cursor.getColumnIndex("video_name")),
                    cursor.getString(cursor.getColumnIndex("before_time")),
                    cursor.getString(cursor.getColumnIndex("after_time")),
                    cursor.getLong(cursor.getColumnIndex("update_time")));
        }
        cursor.close();
        db.close();
        return video;
    }

    /**
     * Keeps the record of a video in place of the one it had, as updated now.
     */
    public void save(SkipVideo video) {
        ContentValues values = new ContentValues();
        values.put("video_id", video.videoId);
        values.put("video_name", video.videoName);
        values.put("before_time", video.beforeTime);
        values.put("after_time", video.afterTime);
        values.put("update_time", System.currentTimeMillis());
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.replace("skip_video", null, values);
        db.close();
    }
}
