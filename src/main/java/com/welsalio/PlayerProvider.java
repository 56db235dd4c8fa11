package com.welsalio;

import com.welsalio.player.aliyun.AliPlayerFactory;
import com.welsalio.player.tencent.TencentPlayerFactory;
import com.welsalio.videoplayer.exo.ExoMediaPlayerFactory;
import com.welsalio.videoplayer.ijk.IjkPlayerFactory;
import com.welsalio.videoplayer.player.AndroidMediaPlayerFactory;
import com.welsalio.videoplayer.player.PlayerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The player engines a user or a play source can choose, by id: "ijk", "exo", "media",
 * "aliyun", "tencent".
 */
public final class PlayerProvider {

    private PlayerProvider() {
    }

    /** The factory of an engine id; a null or unknown id gives ijkplayer. */
    public static PlayerFactory getPlayer(String id) {
        if ("exo".equals(id)) {
            return ExoMediaPlayerFactory.create();
        } else if ("media".equals(id)) {
            return AndroidMediaPlayerFactory.create();
        } else if ("aliyun".equals(id)) {
            return AliPlayerFactory.create();
        } else if ("tencent".equals(id)) {
            return TencentPlayerFactory.create();
        }
        return IjkPlayerFactory.create();
    }

    /** The rows of the engine picker. */
    public static List<PlayerInfo> getPlayerList() {
        List<PlayerInfo> list = new ArrayList<>();
        for (String id : new String[]{"ijk", "exo", "media", "aliyun", "tencent"}) {
            list.add(new PlayerInfo(id, getPlayer(id).getName()));
        }
        return list;
    }

    public static class PlayerInfo {
        public String id;
        public String name;

        public PlayerInfo(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
