/*
 * Opens a SQLite database at the path in AppConfig.searchPath, schema version 1, holding the
 * user_search table of past search terms. Each term is unique, with an auto-incremented id and a
 * time string. Upgrades are a no-op, and a downgrade to version 1 rebuilds the table.
 */
package com.welsalio.app.view.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.welsalio.app.AppConfig;

public class SearchSqlLiteOpenHelper extends SQLiteOpenHelper {

    public SearchSqlLiteOpenHelper(@Nullable Context context) {
        super(context, AppConfig.searchPath, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique constraint on search_content makes a second insert of the same term fail
        // unless the caller chooses a conflict strategy.
        db.execSQL("create table user_search(search_id integer primary key autoincrement,"
                + "search_content varchar unique," + "search_time varchar" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String tableName = "user_search_test";
        StringBuilder builder = new StringBuilder();
        builder.append("create table ").append(tableName).append("(");
        // The rebuilt table declares search_id as a plain integer primary key and search_content
        // without unique. Existing ids and terms are copied unchanged before the drop and rename.
        if (newVersion == 1) {
            builder.append("search_id integer primary key,").append("search_content varchar,").append("search_time varchar").append(");");
            db.execSQL(builder.toString());
            db.execSQL("INSERT INTO " + tableName + " SELECT " + "search_id,search_content,search_time FROM user_search");
            db.execSQL("DROP TABLE user_search;");
            db.execSQL("ALTER TABLE " + tableName + " RENAME TO user_search;");
        }
    }
}
