/*
 * Defines a parser as a cursor over three indices: a play source, an analysis entry within that
 * source and an episode, with calls that move the cursor and start resolving a playable URL.
 * Results and failures go to a ParserStateListener, while the two update listeners report source
 * and analysis changes.
 */
package com.welsalio.player.other.line;

import android.content.Context;

import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoInformation;

import java.util.List;

public interface VideoParser {
    /**
     * 当前解析接口
     */
    String getAnalysis();

    int getCurrentAnalysisIndex();


    SetNumber getCurrentNumber();

    PlaySources getCurrentPlaySource();

    int getCurrentPlaySourcesIndex();

    int getCurrentSetNumberIndex();

    PlaySources getMaxPlaySource();

    PlaySources getMinPlaySource();

    List<PlaySources> getPlaySourceList();

    /**
     * 设置播放源
     */
    void init(Context context, VideoInformation videoInformation);

    /**
     * 是否可以解析
     */
    boolean isAvailable();

    /**
     * DefaultVideoParser checks the longest source here, so this can be true even when the current
     * source has run out of episodes.
     */
    boolean isNext();

    boolean isNextAnalysis();

    boolean isNextSource();

    /**
     * 解析下一集
     */
    void next();

    /**
     * 解析当前集数
     */
    void parser();


    /**
     * 解析指定集数
     */
    void parserPosition(int position);

    void reset();

    void resetExchange();

    void setAnalysis(int analysis);

    void setPlaySources(int playSources);

    void setPlaySources(String sources);

    void setSources(List<PlaySources> playSourcesList);


    interface OnUpdateAnalysisListener {
        void onUpdate(String anasli, int playSourcesIndex);
    }

    interface OnUpdatePlaySourceListener {
        /**
         * manual is true only for switches made through setPlaySources(int).
         */
        void onUpdate(PlaySources playSources, int index, boolean manual);
    }

    interface ParserStateListener {
        void error(String msg);

        void success(VideoEntry videoEntry);
    }
}
