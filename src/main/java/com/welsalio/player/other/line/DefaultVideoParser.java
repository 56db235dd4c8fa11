/*
 * Resolves a playable URL for one episode. It tries each analysis entry of the current play
 * source, then each later source, until one succeeds or none remain. parserPosition either sniffs
 * the episode page inside the container or asks the local server, with the analysis entry prefixed
 * to the episode URL, and some replies are converted by a per-source DataTransition. Every
 * asynchronous callback checks isCurrentPosition first, so results for an episode, source or
 * analysis already left are dropped, and failures go to tryNextAnalysis.
 */
package com.welsalio.player.other.line;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.interfaces.DataTransition;
import com.welsalio.app.api.pojo.transition.IQIYITransition;
import com.welsalio.app.api.pojo.transition.MangoTransition;
import com.welsalio.app.api.pojo.transition.TencentTransition;
import com.welsalio.app.api.pojo.transition.YouKuTransition;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.player.m3u8.M3U8FragmentFilter;
import com.welsalio.player.steal.WebStealHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 视频解析器
 */
public class DefaultVideoParser extends BaseVideoParser {
    private Context context;
    private VideoInformation videoInformation;

    private List<PlaySources> playSources;
    private AnalysisNetWorkService analysisService;

    /**
     * Compares the indices captured when a request started with the live ones; any difference
     * means the user or a fallback has moved on, so the caller ignores its result. The argument
     * order is episode, analysis, source.
     */
    private boolean isCurrentPosition(int currentSetNumberIndex, int analysisIndex, int playSourcesIndex) {
        return currentSetNumberIndex == setNumberIndex && analysisIndex == this.analysisIndex && playSourcesIndex == playSourceIndex;// 未被用户手动切换
    }

    /**
     * Builds the Retrofit service against AppConfig.localServerUrl with 10-second connect, read
     * and write timeouts; init and setSources both call it and replace any earlier service.
     */
    private void initNetworkService() {//初始化服务
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.writeTimeout(10L, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(10L, TimeUnit.SECONDS);
        okHttpBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = okHttpBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.localServerUrl)
                .client(okHttpClient)//设置客户端 防止超时
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        analysisService = retrofit.create(AnalysisNetWorkService.class);
    }

    /**
     * Used when the current source lacks the requested episode: it finds the given source by
     * equals and re-parses the unchanged setNumberIndex there from analysis entry 0, or reports an
     * error if the source is not in the list.
     */
    private void selectPlaySource(PlaySources select) {//选择播放源
        analysisIndex = 0;
        for (int i = 0; i < playSources.size(); i++) {
            if (playSources.get(i).equals(select)) {
                playSourceAt(i);
                return;
            }
        }
        stateListener.error("找不到该播放源");
    }

    /**
     * Sorts playSources in place by the sort field, with the highest value first when reverse is
     * true; since init passes the list taken from VideoInformation, that list is reordered too.
     */
    private void sortSources(boolean reverse) {//对源进行排序
        if (reverse) {
            //降序
            Collections.sort(playSources, (o1, o2) -> o2.sort - o1.sort);
        } else {
            //升序
            Collections.sort(playSources, (o1, o2) -> o1.sort - o2.sort);
        }
    }

    /**
     * Fills maxPlaySourceSetNumber for each source and stamps every episode with its position
     * through setCollectIndex. When increment is set and type_id is not 1, shorter sources are
     * padded with the longest source's later episodes; otherwise each source keeps its own list.
     */
    private void alignSetNumbers() {
        // 各播放源对齐最多播放源的集数,保证能看到最新的一集
        if (increment && videoInformation.type_id != 1) {
            PlaySources maxPlaySource = getMaxPlaySource();
            maxPlaySource.maxPlaySourceSetNumber = maxPlaySource.data;
            for (int i = 0; i < playSources.size(); i++) {
                PlaySources source = playSources.get(i);
                // Sources with the same name as the longest one are skipped and keep whatever list
                // they had, possibly null, which the stamping loop below tolerates.
                if (source.name.equals(maxPlaySource.name)) {// 最大播放源对其本身的队列计数不在特殊处理
                    continue;
                }
                // Example: this source has 10 episodes and the longest has 12, so its list becomes
                // its own 10 followed by the longest source's episodes at indices 10 and 11.
                if (source.data.size() != maxPlaySource.data.size()) { // 当前源的播放集数不等于最大播放源,做特殊对其处理,以最大播放源的集数为主
                    source.maxPlaySourceSetNumber = new ArrayList<>();
                    int n = 0;
                    for (; n < source.data.size(); n++) {
                        source.maxPlaySourceSetNumber.add(source.data.get(n));
                    }
                    for (; n < maxPlaySource.data.size(); n++) {
                        source.maxPlaySourceSetNumber.add(maxPlaySource.data.get(n));
                    }
                } else {
                    source.maxPlaySourceSetNumber = source.data;
                }
            }
            //初始化集数
            for (int i = 0; i < playSources.size(); i++) {
                List<SetNumber> list = playSources.get(i).maxPlaySourceSetNumber;
                if (list == null) {
                    continue;
                }
                for (int n = 0; n < list.size(); n++) {
                    SetNumber setNumber = list.get(n);
                    setNumber.setCollectIndex(n);
                }
            }
        }else { // 直接按数组从开始到最后一个集数播放
            for (int i = 0; i < playSources.size(); i++) {
                PlaySources source = playSources.get(i);
                for (int n = 0; n < source.data.size(); n++) {
                    SetNumber setNumber = source.data.get(n);
                    setNumber.setCollectIndex(n);
                }
                source.maxPlaySourceSetNumber = source.data;
            }
        }
    }

    /**
     * Advances to the next analysis entry of the current source and re-parses the same episode;
     * once the entries run out, including when parse is null, it moves on to the next source.
     */
    private void tryNextAnalysis() {
        if (!isNextAnalysis()) // 没解析了
        {
            tryNextSource(); // 尝试播放下一个源
            return;
        }
        setAnalysis(++analysisIndex);
        parser();
    }

    /**
     * Moves to the following source at analysis entry 0 and re-parses; after the last source it
     * reports an error, which ends the fallback chain.
     */
    private void tryNextSource() {
        if (!isNextSource()) {
            stateListener.error("已经没有播放源了！");
            return;
        }
        switchPlaySource(++playSourceIndex, false);
        parser();
    }

    private void playSourceAt(int index) {
        if (index >= playSources.size()) {
            stateListener.error("超出播放源个数");
            return;
        }
        switchPlaySource(index, false);
        parser();
    }

    /**
     * 切换播放源
     */
    protected void switchPlaySource(int index, boolean manual) {
        // Sets the source index and resets the analysis entry to 0 through setAnalysis, which
        // notifies the analysis listener, then notifies the source listener. It starts no request;
        // callers that need one call parser() afterwards.
        if (index >= playSources.size()) {
            stateListener.error("超出播放源");
            return;
        }
        playSourceIndex = index;
        setAnalysis(0);
        if (updatePlaySourceListener != null) {
            updatePlaySourceListener.onUpdate(getCurrentPlaySource(), playSourceIndex, manual);
        }
    }

    @Override
    public String getAnalysis() {
        // parserPosition prepends this entry, with no separator, to the episode URL to form the
        // server request.
        return getCurrentPlaySource().parse.get(analysisIndex);
    }

    @Override
    public int getCurrentAnalysisIndex() {
        return analysisIndex;
    }


    @Override
    public SetNumber getCurrentNumber() {
        // Reads from the current source's own data list, not the padded one, so it throws if
        // setNumberIndex is past that source's length; parserPosition checks this before calling
        // it.
        return playSources.get(playSourceIndex).data.get(setNumberIndex);
    }

    @Override
    public PlaySources getCurrentPlaySource() {
        return playSources.get(playSourceIndex);
    }

    @Override
    public int getCurrentPlaySourcesIndex() {
        return playSourceIndex;
    }

    @Override
    public int getCurrentSetNumberIndex() {
        return setNumberIndex;
    }

    @Override
    public PlaySources getMaxPlaySource() {
        // Picks the first source with the largest data list, so on a tie the earlier source wins.
        // An empty list makes get(0) throw, so callers should check isAvailable first.
        PlaySources temp = playSources.get(0);
        for (int i = 1; i < playSources.size(); i++) {
            if (temp.data.size() < playSources.get(i).data.size()) {
                temp = playSources.get(i);
            }
        }
        return temp;
    }

    @Override
    public PlaySources getMinPlaySource() {
        PlaySources temp = playSources.get(0);
        for (int i = 1; i < playSources.size(); i++) {
            if (temp.data.size() > playSources.get(i).data.size()) {
                temp = playSources.get(i);
            }
        }
        return temp;
    }

    @Override
    public List<PlaySources> getPlaySourceList() {
        return playSources;
    }

    @Override
    public void init(Context context, VideoInformation videoInformation) {
        this.videoInformation = videoInformation;
        this.context = context;
        initNetworkService();
        playSources = videoInformation.vod_play_url;
        sortSources(true);
        alignSetNumbers();
    }

    @Override
    public boolean isAvailable() {
        return playSources != null && playSources.size() > 0;
    }

    @Override
    public boolean isNext() {
        // True while the longest source has another episode, even if the current source does not;
        // in that case parserPosition moves playback to the longest source.
        return setNumberIndex + 1 < getMaxPlaySource().data.size();
    }

    @Override
    public boolean isNextAnalysis() {
        PlaySources playSource = getCurrentPlaySource();
        return playSource.parse != null && getCurrentAnalysisIndex() < playSource.parse.size() - 1;
    }

    @Override
    public boolean isNextSource() {
        return getCurrentPlaySourcesIndex() < playSources.size() - 1;
    }

    @Override
    public void next() {
        parserPosition(getCurrentSetNumberIndex() + 1);
    }

    @Override
    public void parser() {
        parserPosition(getCurrentSetNumberIndex());
    }

    @Override
    public void parserPosition(int position) {
        PlaySources currentData = getCurrentPlaySource();
        // setNumberIndex is set before any check, so it keeps the new position even when an error
        // is reported. cs and ca capture the source and analysis in use, for the callbacks'
        // staleness checks.
        setNumberIndex = position;
        int cs = playSourceIndex;
        int ca = analysisIndex;
        Log.i("视频测试-信息", "播放源个数：" + getPlaySourceList().size() + ",当前使用到第" + (getCurrentPlaySourcesIndex() + 1) + "个播放源，名称为：" + currentData.name + ",该源解析个数：" + (currentData.parse == null ? 0 : currentData.parse.size()) + ",当前使用到第" + (getCurrentAnalysisIndex() + 1) + "条解析," + "视频集数：" + (getCurrentSetNumberIndex() + 1));
        // Example: the current source has 10 episodes and the longest has 12. Position 10 switches
        // to the longest source and re-parses there, while position 12 reports an error.
        if (position >= currentData.data.size()) {
            if (position >= getMaxPlaySource().data.size()) {
                stateListener.error("超过最大播放源的集数");
                return;
            }
            selectPlaySource(getMaxPlaySource());
            return;
        }
        // The sniffing path runs only when stealing is enabled, a container is set and is_sniffing
        // equals 1. It loads the episode URL with the source's sniffing rule and user agent and
        // never uses the analysis entry.
        if (enableSteal && container != null && currentData.is_sniffing == 1) {
            container.setVisibility(View.VISIBLE);
            WebStealHandler.execute(context, getCurrentNumber().url, currentData.sniffing_rule, currentData.sniffing_ua, container, new WebStealHandler.OnStealListener() {
                @Override
                public void onError() {
                    if (isCurrentPosition(position, ca, cs)) {
                        container.setVisibility(View.GONE);
                        tryNextAnalysis();
                    }
                }

                @Override
                public void onSuccess(String path) {
                    if (isCurrentPosition(position, ca, cs)) {
                        container.setVisibility(View.GONE);
                        // Paths containing m3u8 go through M3U8FragmentFilter with the source's
                        // ts_filter_list when is_filter_ts is 1; a failure there also falls back
                        // to the next analysis entry.
                        if (path.contains("m3u8") && currentData.is_filter_ts == 1) {// 是否开启了过滤
                            M3U8FragmentFilter m3U8FragmentFilter = new M3U8FragmentFilter(context);
                            m3U8FragmentFilter.setM3u8URL(path);
                            m3U8FragmentFilter.setFilterList(currentData.ts_filter_list);
                            m3U8FragmentFilter.setOnM3U8FilterFragmentListener(new M3U8FragmentFilter.OnM3U8FilterFragmentListener() {
                                @Override
                                public void onError() {
                                    if (isCurrentPosition(position, ca, cs)) {
                                        tryNextAnalysis();
                                    }
                                }

                                @Override
                                public void onFilter(String size) {

                                }

                                @Override
                                public void onSuccess(String path) {
                                    if (isCurrentPosition(position, ca, cs)) {
                                        stateListener.success(new VideoEntry(path, null, new VideoEntry.Subtitles(null, null, null, null)));
                                    }
                                }
                            });
                            m3U8FragmentFilter.execute();
                        } else {
                            stateListener.success(new VideoEntry(path, null, new VideoEntry.Subtitles(null, null, null, null)));
                        }
                    }
                }
            });
            return;
        }
        String url = getAnalysis() + getCurrentNumber().url;
        // A server failure and a null body both fall back to the next analysis entry, but only
        // while this request is still current.
        analysisService.getVideoAnalysis(url).enqueue(new ResultCallback<VideoAnalysis>() {
            @Override
            public void error(String message) {
                if (isCurrentPosition(position, ca, cs)) {// 未被用户手动切换
                    Log.i("视频测试-请求结果", "error");
                    tryNextAnalysis();
                }
            }

            @Override
            public void success(VideoAnalysis data) {
                if (isCurrentPosition(position, ca, cs)) {// 未被用户手动切换
                    if (data != null) {
                        // An empty or missing url is replaced with the text null before any use.
                        if ("".equals(data.url) || data.url == null) {
                            data.url = "null";
                        }
                        if (data.type != null) {
                            // A type of HTTP means the reply is converted locally. A
                            // DataTransition chosen by the source id turns the episode URL, the
                            // returned URL and the headers into the final URL, and an unknown id
                            // falls back to the next analysis entry.
                            if ("HTTP".equals(data.type)) {
                                // 本地解析
                                DataTransition.TransitionListener listener = new DataTransition.TransitionListener() {
                                    @Override
                                    public void error(String message) {
                                        if (isCurrentPosition(position, ca, cs)) {
                                            Log.i("视频测试-请求结果", "本地解析-error");
                                            tryNextAnalysis();
                                        }
                                    }

                                    @Override
                                    public void success(String url, List<PictureQualityProperties> pictureQualityProperties) {
                                        if (!isCurrentPosition(position, ca, cs)) {
                                            return;
                                        }
                                        Log.i("视频测试-请求结果", "本地解析-success");
                                        // The quality list from the conversion is unused; headers,
                                        // subtitles and the raw reply come from the server
                                        // response.
                                        stateListener.success(new VideoEntry(url, data.header, new VideoEntry.Subtitles(data.key, data.appid, data.zm_url, data.zm_url_top), data));
                                    }

                                };
                                DataTransition dataTransition;
                                if ("youku".equals(currentData.id)) {// 优酷
                                    dataTransition = new YouKuTransition(analysisService);
                                } else if ("qq".equals(currentData.id)) {// 腾讯
                                    dataTransition = new TencentTransition(analysisService);
                                } else if ("qiyi".equals(currentData.id)) {// 爱奇艺
                                    dataTransition = new IQIYITransition(analysisService);
                                } else if ("mgtv".equals(currentData.id)) {// 芒果
                                    dataTransition = new MangoTransition(analysisService);
                                } else { // 不支持的
                                    tryNextAnalysis();
                                    return;
                                }
                                dataTransition.transition(getCurrentNumber().url, data.url, data.header, listener);
                                return;
                            }
                        }
                        stateListener.success(new VideoEntry(data.url, data.header, new VideoEntry.Subtitles(data.key, data.appid, data.zm_url, data.zm_url_top), data));
                    } else {
                        Log.i("视频测试-请求结果", "data == null");
                        tryNextAnalysis();
                    }
                }
            }
        });
    }

    @Override
    public void reset() {//重置播放状态
        // Zeroes all three indices without touching source order, listeners or any request in
        // flight; a pending callback still fires if its captured indices match the new ones.
        playSourceIndex = 0;
        analysisIndex = 0;
        setNumberIndex = 0;
    }

    @Override
    public void resetExchange() {
        // Moves the working combination to the front. The current source is swapped with the
        // first, then its current analysis entry with its first, and both indices become 0.
        // Example: sources [A,B,C] at index 2 and C's entries [p0,p1,p2] at index 1 become [C,B,A]
        // and [p1,p0,p2].
        PlaySources ps = playSources.get(getCurrentPlaySourcesIndex());
        PlaySources select = playSources.get(0);
        playSources.set(0, ps);
        playSources.set(getCurrentPlaySourcesIndex(), select);
        playSourceIndex = 0;

        String parse = ps.parse.get(getCurrentAnalysisIndex());
        String temp = ps.parse.get(0);
        ps.parse.set(0, parse);
        ps.parse.set(getCurrentAnalysisIndex(), temp);
        analysisIndex = 0;
    }

    @Override
    public void setAnalysis(int analysis) {//设置解析接口
        // An index past the current source's entries moves to the next source at entry 0 instead,
        // skipping in turn over sources whose parse list is empty; past the last source only an
        // error is reported.
        if (analysis >= getCurrentPlaySource().parse.size()) {
            Log.i("播放-手动设置", "切换阿里???");
            switchPlaySource(playSourceIndex + 1, false);
        } else {
            this.analysisIndex = analysis;
            if (updateAnalysisListener != null) {
                updateAnalysisListener.onUpdate(getAnalysis(), playSourceIndex);
            }
        }
    }

    @Override
    public void setPlaySources(int playSources) {
        // The only switch flagged as manual; it starts no request.
        switchPlaySource(playSources, true);
    }

    @Override
    public void setPlaySources(String playSourceId) {//设置当前使用的播放源
        // Finds the first source whose id matches; if none matches, nothing changes.
        int index = 0;
        for (; index < playSources.size(); index++) {
            if (playSources.get(index).id.equals(playSourceId)) {
                break;
            }
        }
        if (index < playSources.size()) {// 是否已经找到了
            PlaySources playSource = playSources.get(index);
            List<PlaySources> newQueue = new ArrayList<>(playSources.size());
            newQueue.add(playSource);
            // The old list is re-sorted highest first and appended after the chosen source,
            // leaving out every source that shares its id.
            sortSources(true);
            for (int i = 0; i < playSources.size(); i++) {
                if (!playSource.id.equals(playSources.get(i).id)) {
                    newQueue.add(playSources.get(i));
                }
            }
            // After this the parser no longer holds the list from VideoInformation;
            // switchPlaySource(0) notifies listeners but does not parse.
            playSources = newQueue;
            switchPlaySource(0, false);
        }
    }

    @Override
    public void setSources(List<PlaySources> playSourcesList) {
        // Replaces the list as given, without sorting or padding episodes, and keeps the current
        // indices.
        initNetworkService();
        this.playSources = playSourcesList;
    }



}
