/*
 * Room DAO contract for `VideoLanguage` rows: insert a row, look one up by video and position, and
 * rewrite a row matched by its `id`.
 */
package com.welsalio.sql.video_language;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface VideoLanguageDao {
     @Insert
    void addVideoLanguage(VideoLanguage language);

    /**
     * Returns null when no row matches. If several rows match, only one of them is returned.
     */
    @Query("select * from video_language where vod_id =:vod_id AND position = :position")
    VideoLanguage query(Integer vod_id,Integer position);

    @Update
    void update(VideoLanguage language);




}
