/*
 * Opens the SQLite file that stores short-video watch history and creates its one table the first
 * time the file is made. The version stays at 1 and the upgrade step is empty, so an existing file
 * keeps the schema it was created with.
 */
package com.welsalio.short_video.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class ShortHistorySqlHelper extends SQLiteOpenHelper {


    private static final String DATE_BASE_NAME = "short_video_history.db";

    private static final int DATA_BASE_VERSION = 1;


    public ShortHistorySqlHelper(@Nullable Context context) {
        super(context, DATE_BASE_NAME, null, DATA_BASE_VERSION);
    }

    /**
     * 创建数据库
     *
     * @param sqLiteDatabase 数据库对象
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //创建数据库sql语句
        String textTable = "create table short_video_history(" +
                "video_id integer primary key," +
                "type_id integer," +
                "type_pid integer," +
                "video_name varchar," +
                "collection varchar," +
                "position integer," +
                "progress integer," +
                "video_pic varchar," +
                "update_time integer," +
                "source_id varchar," +
                "vod_remarks varchar," +
                "status TINYINT" +
                ")";
        // video_id is the primary key, so each video holds at most one row whatever its status;
        // readers filter by status themselves.
        sqLiteDatabase.execSQL(textTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
