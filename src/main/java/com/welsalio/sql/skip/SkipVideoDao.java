/*
 * Declares the Room queries on the skip_video_record table: one reads every row, one finds a row
 * by vod_id, one inserts a new row and one updates an existing row by its id.
 */
package com.welsalio.sql.skip;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SkipVideoDao {
    @Query("SELECT * FROM skip_video_record")
    List<SkipVideoRecord> getAllUsers();

    @Query("select * from skip_video_record where vod_id =:vod_id")
    SkipVideoRecord getPeople(Integer vod_id);

    @Insert
    void insertDataOne(SkipVideoRecord data);

    @Update
    void update(SkipVideoRecord data);
}
