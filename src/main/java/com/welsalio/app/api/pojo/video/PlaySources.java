/*
 * Describes one playback source of a video: its identity, many per-source int flags, a list of
 * parse URL prefixes, the episode list, covers and IJK option config. Three constructors build
 * sources by hand with fewer fields set. getIJKPlayerInfo flattens the option categories into
 * typed IjkInfo entries, and getPlayer maps player_core to a PlayerFactory through PlayerProvider.
 * equals and hashCode compare only a subset of the fields.
 */
package com.welsalio.app.api.pojo.video;

import com.welsalio.PlayerProvider;
import com.welsalio.videoplayer.player.AbstractPlayer;
import com.welsalio.videoplayer.player.PlayerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlaySources implements Serializable {
    public String id;
    public String name;
    public String icon;
    public int sort;
    public int duration;

    public int skip_duration;
    public int super_buffer;
    public int is_screen;
    public int is_grayscale;
    public int res_4k;
    public int picture_quality;
    public int buffer_size;
    public int url_jump;
    public int is_download;
    public String player_core;
    public int local_priority;
    /**
     * DownloadOriginal treats 1 as sniffing the episode URL instead of using a parse prefix.
     */
    public int is_sniffing;
    public int is_filter_ts;
    /**
     * Copied, together with is_filter_ts, into each download entity.
     */
    public List<String> ts_filter_list;
    public String sniffing_rule;
    public String sniffing_ua;
    public IJKPlayerInfo player_core_config;
    /**
     * Prefixes tried in list order by DownloadOriginal, each with the episode URL appended.
     */
    public List<String> parse;
    /**
     * Episodes, indexed by the episode position used elsewhere.
     */
    public List<SetNumber> data;
    public List<SetNumber> maxPlaySourceSetNumber;
    public List<VideoCover> cover_list;
    public boolean isActivate;
    public boolean isVisibility;
    public int danmuku_status;

    public int last_updated_quantity;

    public PlaySources() {
    }

    public PlaySources(String id, String name, String icon, int sort, List<String> parse, List<SetNumber> data) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.sort = sort;
        this.parse = parse;
        this.data = data;
    }

    public PlaySources(String id, String name, String icon, List<String> parse, List<SetNumber> data) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.parse = parse;
        this.data = data;
    }

    /**
     * Leaves id, parse and every flag at their defaults; a null id matches no local transition in
     * DownloadOriginal.
     */
    public PlaySources(String name, String icon, List<SetNumber> data) {
        this.name = name;
        this.icon = icon;
        this.data = data;
    }

    /**
     * Appends one IjkInfo per option in list order, all tagged with the given category number; a
     * null list adds nothing.
     */
    private void fillOption(int type, List<IJKPlayerOption> options, List<AbstractPlayer.PlayerInfo.IjkInfo> list) {
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                IJKPlayerOption option = options.get(i);
                list.add(new AbstractPlayer.PlayerInfo.IjkInfo(type, option.name, option.value));
            }
        }
    }

    /**
     * Static lookup shared with the instance getPlayer, which passes this source's player_core.
     */
    public static PlayerFactory getPlayer(String player_core) {
        return PlayerProvider.getPlayer(player_core);
    }


    /**
     * Compares duration, skip_duration, id, name, icon, sort, parse and data only, so sources that
     * differ just in flags, player_core or covers are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlaySources that = (PlaySources) o;
        return duration == that.duration &&
                skip_duration == that.skip_duration &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(icon, that.icon) &&
                Objects.equals(sort, that.sort) &&
                Objects.equals(parse, that.parse) &&
                Objects.equals(data, that.data);
    }

    /**
     * Config on the video takes precedence over the source's own, and with neither the list is
     * empty. Categories are numbered FORMAT 1, CODEC 2, SWS 3, PLAYER 4, SWR 5 and emitted in that
     * order.
     */
    public List<AbstractPlayer.PlayerInfo.IjkInfo> getIJKPlayerInfo(VideoInformation data) {
        IJKPlayerInfo info = null;
        if (data != null) {
            info = data.player_core_config;
        }
        if (info == null) {
            info = player_core_config;
        }
        List<AbstractPlayer.PlayerInfo.IjkInfo> list = new ArrayList<>();
        if (info != null) {
            fillOption(1, info.OPT_CATEGORY_FORMAT, list);
            fillOption(2, info.OPT_CATEGORY_CODEC, list);
            fillOption(3, info.OPT_CATEGORY_SWS, list);
            fillOption(4, info.OPT_CATEGORY_PLAYER, list);
            fillOption(5, info.OPT_CATEGORY_SWR, list);
        }
        return list;
    }

    public PlayerFactory getPlayer() {
        return getPlayer(player_core);
    }

    /**
     * Hashes the same eight fields that equals compares, so equal sources hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, icon, sort, duration, skip_duration, parse, data);
    }

    /**
     * Only id, name and local_priority are printed.
     */
    @Override
    public String toString() {
        return "PlaySources{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", local_priority=" + local_priority  +
                '}';
    }


}
