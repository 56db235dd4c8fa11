/*
 * Room entity mapped to the `video_language` table, with one row per saved subtitle and audio
 * track choice for a `vod_id` and `position` pair. The generated DAO reads and writes these public
 * fields directly.
 */
package com.welsalio.sql.video_language;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "video_language")
public class VideoLanguage {
    // 主键ID
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Together with `position`, this is the lookup key for `query`. No unique constraint enforces
     * the pair.
     */
    public int vod_id;
    public int position;
    public String subtitle_language;
    public int subtitle_index;
    public String subtitle_name;
    public String audio_language;
    public int audio_index;
    public String audio_name;

    @Override
    public String toString() {
        return "VideoLanguage{" +
                "id=" + id +
                ", vod_id=" + vod_id +
                ", position=" + position +
                ", subtitle_language='" + subtitle_language + '\'' +
                ", subtitle_index=" + subtitle_index +
                ", audio_language='" + audio_language + '\'' +
                ", audio_index=" + audio_index +
                '}';
    }
}
