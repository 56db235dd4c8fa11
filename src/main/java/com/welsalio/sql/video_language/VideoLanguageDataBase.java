/*
 * Room database holding only the `video_language` table at schema version 1, exposed through one
 * lazily built process-wide instance. Callers get the DAO from that instance. With no migrations
 * and no main-thread allowance set on the builder, Room's defaults apply to both.
 */
package com.welsalio.sql.video_language;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(
      entities = {VideoLanguage.class},
    version = 1,
        exportSchema = false
)
public abstract class VideoLanguageDataBase extends RoomDatabase {
    // `volatile` makes the double-checked locking below publish a fully built instance to other
    // threads.
    private static volatile VideoLanguageDataBase INSTANCE;

    public abstract VideoLanguageDao getDao();



    // Builds the instance once under a class lock. Later calls skip the lock and ignore the passed
    // context.
    public static VideoLanguageDataBase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (VideoLanguageDataBase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the singleton does not hold a reference to
                    // the caller's context. The database file is also named `video_language`.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), VideoLanguageDataBase.class,
                                   "video_language")
                            .build();
                }
            }
        }
        return INSTANCE;
    }



}
