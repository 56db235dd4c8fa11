/*
 * Declares the Room database that holds the skip_video_record table at schema version 1, and hands
 * out one shared instance stored in the file skip_video_data.
 */
package com.welsalio.sql.skip;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities={SkipVideoRecord.class},version=1,exportSchema = false)
public abstract class SkipVideoDataBase extends RoomDatabase {
    private static volatile SkipVideoDataBase INSTANCE;

    // Double-checked locking on the volatile field builds the database once. The application
    // context is used so the singleton keeps no shorter-lived context.
    public static SkipVideoDataBase getInstance(Context context){
        if(INSTANCE==null){
            synchronized (SkipVideoDataBase.class){
                if(INSTANCE==null){
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            SkipVideoDataBase.class,"skip_video_data")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract SkipVideoDao getDao();
}
