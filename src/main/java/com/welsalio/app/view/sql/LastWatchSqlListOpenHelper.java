/*
 * Opens a SQLite database named by AppConfig.mediaType at schema version 1, holding the last_watch
 * table of the most recently watched videos with their progress. Upgrades change nothing. A
 * downgrade to version 1 rebuilds the table with only its original seven columns.
 */
package com.welsalio.app.view.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.app.AppConfig;

public class LastWatchSqlListOpenHelper extends SQLiteOpenHelper {

    public LastWatchSqlListOpenHelper(@Nullable Context context) {
        super(context, AppConfig.mediaType, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table last_watch(" +
                "video_id integer primary key," +
                "type_id integer," +
                "type_pid integer," +
                "video_name varchar," +
                "collection varchar," +
                "progress integer," +
                "video_image varchar" +
                ")");
    }

    /**
     * Version 1 is the only schema, so there is nothing to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is rebuilt under last_watch_test and swapped in by drop and rename. Only the
        // seven listed columns are copied, so any other columns are dropped.
        String tableName = "last_watch_test";
        StringBuilder builder = new StringBuilder();
        builder.append("create table ").append(tableName).append("(");
        if (newVersion == 1) {
            builder.append("video_id integer primary key,")
                    .append("type_id integer,")
                    .append("type_pid integer,")
                    .append("video_name varchar,")
                    .append("collection varchar,")
                    .append("progress integer,")
                    .append("video_image varchar")
                    .append(");");
            db.execSQL(builder.toString());
            // The selected columns must follow the CREATE order, because the INSERT maps them by
            // position.
            db.execSQL("INSERT INTO " + tableName + " SELECT " +
                    "video_id,type_id,type_pid,video_name,collection," +
                    "progress,video_image " +
                    "FROM last_watch");
            db.execSQL("DROP TABLE last_watch;");
            db.execSQL("ALTER TABLE " + tableName + " RENAME TO last_watch;");
        }
    }

}
