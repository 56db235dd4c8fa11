package com.welsalio.app.api.pojo.video;

import java.io.Serializable;
import java.util.List;

/**
 * Full detail of one video for the play page.
 */
public class VideoInformation implements Serializable {
    public int vod_id;
    public int type_id;
    public int type_id_1;
    public String type_name;
    public String vod_name;
    public String vod_pic;
    public String vod_pic_slide;
    public String vod_area;
    public String vod_remarks;
    public String vod_director;
    public String vod_actor;
    public String vod_year;
    public String vod_blurb;
    public String vod_score;
    public String player_core;
    public IJKPlayerInfo player_core_config;
    public List<PlaySources> vod_play_url;
    public List<VideoCover> cover_list;

    /**
     * True when there is at least one play source.
     */
    public boolean isFill() {
        return vod_play_url != null && !vod_play_url.isEmpty();
    }

    /**
     * The play source with the most episodes (the first of equals), or null without sources.
     */
    public PlaySources getMaxSource() {
        PlaySources max = null;
        int maxSize = -1;
        if (vod_play_url != null) {
            for (PlaySources source : vod_play_url) {
                int size = source.data == null ? 0 : source.data.size();
                if (size > maxSize) {
                    max = source;
                    maxSize = size;
                }
            }
        }
        return max;
    }
}
