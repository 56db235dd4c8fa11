/*
 * Opens the "collection" SQLite database at schema version 4 and keeps its user_collection table
 * of saved videos in that layout. onCreate builds the full table on a fresh install. onUpgrade
 * adds whatever columns the stored version lacks. onDowngrade rebuilds the table through a copy
 * when the file carries a newer version. SQLiteOpenHelper picks which of the three to run by
 * comparing the stored version with 4.
 */
package com.welsalio.app.view.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.AppType;
import com.welsalio.app.AppConfig;

public class CollectionSqlListOpenHelper extends SQLiteOpenHelper {

    public CollectionSqlListOpenHelper(@Nullable Context context) {
        super(context, "collection", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column list and order here must match the rebuild in onDowngrade, whose INSERT …
        // SELECT copies columns by position.
        db.execSQL("create table user_collection(" +
                "video_id integer primary key," +
                "video_type_id integer," +
                "type_name varchar," +
                "area varchar," +
                "remarks varchar," +
                "video_type_pid integer," +
                "video_name varchar," +
                "video_image varchar," +
                "process integer," +
                "collection varchar," +
                "collect_time integer," +
                "status TINYINT" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The helper is constructed with version 4, so SQLiteOpenHelper always passes 4 as
        // newVersion here, and the work is chosen by oldVersion inside that case.
        switch (newVersion) {
            case 4:
                // Coming from version 1, both status (default 1) and collect_time (default 0) are
                // added unless AppConfig.appType is AppType.XIAFAN, in which case no column is
                // added. From 2 only status is added, and from 3 no ALTER runs.
                if (oldVersion == 1) {
                    if (AppConfig.appType != AppType.XIAFAN) {
                        db.execSQL("ALTER TABLE user_collection ADD COLUMN status TINYINT DEFAULT 1;");
                        db.execSQL("ALTER TABLE user_collection ADD COLUMN collect_time TINYINT DEFAULT 0;");
                    }
                } else if (oldVersion == 2) {
                    db.execSQL("ALTER TABLE user_collection ADD COLUMN status TINYINT DEFAULT 1;");
                }
                // Every path then sets status to 1 on rows where it is NULL, so rows from any
                // earlier layout end up with status 1.
                ContentValues values = new ContentValues();
                values.put("status", 1);
                db.update("user_collection", values, "status IS NULL", null);
                break;
            case 2:
                db.execSQL("ALTER TABLE user_collection ADD COLUMN collect_time integer;");
                break;
            case 3:
                db.execSQL("ALTER TABLE user_collection ADD COLUMN status TINYINT DEFAULT 1;");
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is rebuilt under a temporary name, filled from user_collection, and then
        // swapped in by drop and rename. After this, only the version-4 columns remain.
        String tableName = "user_collection_test";
        StringBuilder builder = new StringBuilder();
        builder.append("create table ").append(tableName).append("(");
        // Only a downgrade to version 4 is handled. For any other target the builder is left
        // unused and the database is not touched.
        switch (newVersion) {
            case 4:
                builder.append("video_id integer primary key,")
                        .append("video_type_id integer,")
                        .append("type_name varchar,")
                        .append("area varchar,")
                        .append("remarks varchar,")
                        .append("video_type_pid integer,")
                        .append("video_name varchar,")
                        .append("video_image varchar,")
                        .append("process integer,")
                        .append("collection varchar,")
                        .append("collect_time integer,")
                        .append("status TINYINT")
                        .append(");");
                db.execSQL(builder.toString());
                // Because the INSERT names no target columns, the twelve selected columns must
                // follow the same order as the CREATE above.
                db.execSQL("INSERT INTO " + tableName + " SELECT " +
                        "video_id,video_type_id,type_name,area,remarks,video_type_pid," +
                        "video_name,video_image,process,collection,collect_time," +
                        "status FROM user_collection");
                db.execSQL("DROP TABLE user_collection;");
                db.execSQL("ALTER TABLE " + tableName + " RENAME TO user_collection;");

                break;
        }
    }
}
