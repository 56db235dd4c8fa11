/*
 * Opens the "skip" SQLite database at schema version 1, whose skip_video table stores per-video
 * start and end skip times as text plus an update time. Upgrades do nothing. No downgrade handler
 * is defined, so SQLiteOpenHelper's default downgrade, which throws, applies.
 */
package com.welsalio.app.view.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class SkipSqlLiteOpenHelper extends SQLiteOpenHelper {
    public SkipSqlLiteOpenHelper(@Nullable Context context) {
        super(context, "skip", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table skip_video(" +
                "video_id integer primary key," +
                "video_name varchar," +
                "collection varchar," +
                "before_time varchar," +
                "after_time varchar," +
                "update_time integer" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
