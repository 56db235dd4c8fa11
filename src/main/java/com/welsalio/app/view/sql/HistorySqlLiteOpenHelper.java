/*
 * Opens a SQLite database named by AppConfig.mediaType at schema version 4 and keeps its history
 * table of watched videos, holding progress, images, source and position. onCreate builds the full
 * table. onUpgrade adds the columns the stored version lacks. onDowngrade rebuilds the table
 * through a copy when the file reports a newer version.
 */
package com.welsalio.app.view.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.AppType;
import com.welsalio.app.AppConfig;

public class HistorySqlLiteOpenHelper extends SQLiteOpenHelper {

    public HistorySqlLiteOpenHelper(@Nullable Context context) {
        super(context, AppConfig.mediaType, null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here must match the rebuild in onDowngrade, whose INSERT … SELECT
        // copies columns by position.
        db.execSQL("create table history(" +
                "video_id integer primary key," +
                "type_id integer," +
                "type_pid integer," +
                "video_name varchar," +
                "collection varchar," +
                "progress integer," +
                "video_image varchar," +
                "video_pic varchar," +
                "time integer," +
                "source_id varchar," +
                "position integer," +
                "belong integer," +
                "status TINYINT" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With the constructor fixed at version 4, SQLiteOpenHelper passes 4 as newVersion, so
        // case 4 runs and oldVersion picks the columns to add.
        switch (newVersion) {
            case 4:
                // From version 1, status (default 1) and video_pic are added. From 2, only
                // video_pic is added, and only when AppConfig.appType is not AppType.XIAFAN. From
                // 3, no ALTER runs.
                if (oldVersion == 1) {
                    db.execSQL("ALTER TABLE history ADD COLUMN status TINYINT DEFAULT 1;");
                    db.execSQL("ALTER TABLE history ADD COLUMN video_pic varchar;");
                } else if (oldVersion == 2) {
                    if (AppConfig.appType != AppType.XIAFAN) {

                        db.execSQL("ALTER TABLE history ADD COLUMN video_pic varchar;");
                    }
                }
                // Afterwards, rows with a NULL status get 1, whichever version they came from.
                ContentValues values = new ContentValues();
                values.put("status", 1);
                db.update("history", values, "status IS NULL", null);
                break;
            case 2:
                db.execSQL("ALTER TABLE history ADD COLUMN status TINYINT DEFAULT 1;");
                break;
            case 3:
                if (oldVersion == 1) {
                    db.execSQL("ALTER TABLE history ADD COLUMN status TINYINT DEFAULT 1;");
                }
                db.execSQL("ALTER TABLE history ADD COLUMN video_pic varchar;");
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is rebuilt under history_test, filled from history, and then swapped in by
        // drop and rename, which keeps only the thirteen version-4 columns.
        String tableName = "history_test";
        StringBuilder builder = new StringBuilder();
        builder.append("create table ").append(tableName).append("(");
        // Only a downgrade to version 4 does anything. Other targets leave the database as it is.
        switch (newVersion) {
            case 4:
                builder.append("video_id integer primary key,")
                        .append("type_id integer,")
                        .append("type_pid integer,")
                        .append("video_name varchar,")
                        .append("collection varchar,")
                        .append("progress integer,")
                        .append("video_image varchar,")
                        .append("video_pic varchar,")
                        .append("time integer,")
                        .append("source_id varchar,")
                        .append("position integer,")
                        .append("belong integer,")
                        .append("status TINYINT")
                        .append(");");
                db.execSQL(builder.toString());
                // The INSERT lists no target columns, so the selected names must keep the CREATE
                // order above.
                db.execSQL("INSERT INTO " + tableName + " SELECT " +
                        "video_id,type_id,type_pid,video_name,collection,progress," +
                        "video_image,video_pic,time,source_id,position,belong," +
                        "status " +
                        "FROM history");
                db.execSQL("DROP TABLE history;");
                db.execSQL("ALTER TABLE " + tableName + " RENAME TO history;");
        }
    }
}
