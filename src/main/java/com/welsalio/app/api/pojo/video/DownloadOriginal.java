/*
 * Downloads one episode of the video shown in a DetailsFragment by resolving its page URL into a
 * playable URL and handing a VideoDownEntity to AriaFileDownload. downLoad either asks the
 * fragment to sniff the URL or sends it through the current parse prefix via the API. An answer of
 * type HTTP first goes through a per-site DataTransition; startDownLoad then resolves m3u8
 * playlists, and tryDownload builds and submits the entity. Failures at these stages call
 * switchAnalysis, which moves to the next parse prefix and calls downLoad again until the list
 * runs out, while each step appends a line to flowBuilder for getInfo.
 */
package com.welsalio.app.api.pojo.video;

import com.downloader.core.AriaFileDownload;
import com.downloader.entry.VideoDownEntity;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.interfaces.DataTransition;
import com.welsalio.app.api.pojo.transition.IQIYITransition;
import com.welsalio.app.api.pojo.transition.MangoTransition;
import com.welsalio.app.api.pojo.transition.TencentTransition;
import com.welsalio.app.api.pojo.transition.YouKuTransition;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.http.GsonSingleton;
import com.welsalio.player.m3u8.SeekM3U8RealURLHandler;

import java.util.ArrayList;
import java.util.List;

public class DownloadOriginal {
    /**
     * Static, so it is shared by every instance and overwritten by each constructor with the
     * fragment's service.
     */
    public static AnalysisNetWorkService api;
    private DetailsFragment df;
    /**
     * Episode index into downloadSource.data; it also picks the danmaku entries and forms part of
     * the entity id.
     */
    private int position;
    private PlaySources downloadSource;
    private int selectSourceIndex;
    /**
     * Index of the parse prefix in use; only switchAnalysis advances it, and nothing resets it
     * within an instance.
     */
    private int selectAnalysisIndex;
    private String sourceURL;
    private String downloadURL;
    /**
     * Notified when a resolved URL reaches startDownLoad, before that URL is checked.
     */
    private OnRequestURLListener onRequestURLListener;
    /**
     * Outer listener; it receives forwarded progress events, and onTaskFail only after every parse
     * prefix has been tried.
     */
    private AriaFileDownload.OnDownloadStateListener onDownloadStateListener;
    /**
     * Log of the attempt in event order, one line per entry, read through getInfo.
     */
    private StringBuilder flowBuilder;
    private String player_core;

    public DownloadOriginal(DetailsFragment df, int position, String player_core) {
        this.df = df;
        this.downloadSource = df.getSource();
        this.position = position;
        this.player_core = player_core;
        this.flowBuilder = new StringBuilder();
        api = df.analysisNetWorkService;
        // Falls back to the fragment's largest source when the chosen one has too few episodes,
        // e.g. position 12 on a 10-episode source; the replacement is not rechecked here.
        if(downloadSource.data.size()<=position){
            downloadSource =  df.getMaxSources();
        }
    }

    private void _addInfo(String msg){
        flowBuilder.append(msg+"\n");
    }

    /**
     * Turns an analysis result of type HTTP into a direct URL with a transition picked by the
     * source id; an unmatched id, a transition error or an empty URL all move on to the next
     * parse.
     */
    private void localRequest(final VideoAnalysis data){
        _addInfo("该线路需要使用本地解析");
        DataTransition transition = null;
        if ("youku".equals(downloadSource.id)) {
            transition = new YouKuTransition(api);

        } else if ("qq".equals(downloadSource.id)) {
            transition = new TencentTransition(api);
        }else if ("qiyi".equals(downloadSource.id)) {
            transition = new IQIYITransition(api);
        }else if ("mgtv".equals(downloadSource.id)) {
            transition = new MangoTransition(api);
        }
        if(transition!=null){
            transition.transition(sourceURL, data.url, data.header, new DataTransition.TransitionListener() {
                @Override
                public void error(String msg) {
                    switchAnalysis();
                }

                @Override
                public void success(String url, List<PictureQualityProperties> support) {
                    // The quality list passed alongside is not used; only the single URL replaces
                    // data.url before download.
                    if (!StringUtils.isEmpty(url)) {
                        data.url = url;
                        startDownLoad(data);
                    }else{
                        switchAnalysis();
                    }
                }
            });
        }else{
            switchAnalysis();
        }
    }


    /**
     * Does nothing when there is no fragment; otherwise it fires onRequestURLListener on every
     * call, including attempts that then switch parse.
     */
    private void startDownLoad(VideoAnalysis analysisData) {
        if (df == null) {
            return;
        }
        if(onRequestURLListener!=null){
            onRequestURLListener.onSuccess();
        }
        // Only URLs beginning with http, which covers https, go on; a null result or any other
        // scheme counts as a failed parse.
        if (analysisData != null && analysisData.url.startsWith("http")) {
            // A plain substring test, so m3u8 anywhere in the URL, even in the query, sends it
            // through SeekM3U8RealURLHandler to find the real playlist URL first.
            if (analysisData.url.contains("m3u8")) {
                SeekM3U8RealURLHandler.real(analysisData.url, analysisData.header, new SeekM3U8RealURLHandler.OnListener() {
                    @Override
                    public void onError() {
                        switchAnalysis();
                    }

                    @Override
                    public void realURL(String url) {
                        analysisData.url = url;
                        tryDownload(analysisData);
                    }
                });
            } else {
                tryDownload(analysisData);
            }
        }else{
            switchAnalysis();
        }
    }



    private void tryDownload(VideoAnalysis analysisData) {
        VideoInformation v = df.data;

        String name;
        // When either type id is 1 or 3 the episode's own name is used; otherwise the label is the
        // 1-based episode number, so position 0 gives 第1集.
        if (v.type_id == 1 || v.type_id_1 == 1 || v.type_id == 3 || v.type_id_1 == 3) {
            name = df.data.vod_name + " (" + downloadSource.data.get(position).name + ")";
        } else {
            name = df.data.vod_name + " (第" + (position + 1) + "集)";
        }
        VideoDownEntity downEntity = new VideoDownEntity();
        // Joins the video id and episode index, e.g. vod_id 42 at position 3 gives 42-3, so each
        // episode of a video gets its own id.
        downEntity.setVideoId(df.data.vod_id + "-" + position);
        downEntity.setTypeId(df.data.type_id);
        downEntity.setParentTypeId(df.data.type_id_1);
        downEntity.setTypeName(df.data.type_name);
        downEntity.setName(name);

       downEntity.setOriginalUrl(sourceURL);
        downEntity.setDownloadUrl(analysisData.url);
        // Prefers the slide picture and falls back to vod_pic when it is empty.
        String url = StringUtils.isEmpty(df.data.vod_pic_slide) ? df.data.vod_pic : df.data.vod_pic_slide;
        downEntity.setPictureUrl(url);
        downEntity.setHeader(analysisData.header);
        downEntity.setPosition(position);
        downEntity.setSourceId(downloadSource.id);
        downEntity.setPlayer_core(player_core);
        downEntity.setTsFilter(downloadSource.ts_filter_list);
        downEntity.setIsTsFilter(downloadSource.is_filter_ts);
        // Records the parse prefix in use; a missing list or an index beyond it leaves the field
        // unset.
        if (downloadSource.parse != null && selectAnalysisIndex < downloadSource.parse.size()) {
            downEntity.setAnalysisUrl(downloadSource.parse.get(selectAnalysisIndex));
        }

        // Video covers are filtered to those whose player matches this source id, and if none
        // match the stored JSON is an empty array; the source's own covers are used only when the
        // video has no cover list at all.
        if (df != null && df.data != null && df.data.cover_list != null && df.data.cover_list.size() > 0) {
            ArrayList<VideoCover> covers = new ArrayList<>();
            for (int i = 0; i < df.data.cover_list.size(); i++) {
                VideoCover cover = df.data.cover_list.get(i);
                if (cover.player != null && cover.player.equals(downloadSource.id)) {
                    covers.add(cover);
                }
            }
            String json = GsonSingleton.getInstance().toJson(covers);
            downEntity.setCover(json);
        }else{
            if(downloadSource.cover_list!=null&&!downloadSource.cover_list.isEmpty()){
                String json = GsonSingleton.getInstance().toJson(downloadSource.cover_list);
                downEntity.setCover(json);
            }else{
                downEntity.setCover("");
            }
        }

        // Joins the URL at this episode index from each danmaku source with commas, e.g. two
        // sources give u1,u2; every returned source must have an entry at position.
        List<PlaySources> danmakuSource = df.getDanmakuSource(position);
        if(danmakuSource!=null&&!danmakuSource.isEmpty()){
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < danmakuSource.size(); i++) {

                builder.append(danmakuSource.get(i).data.get(position).url+",");
            }
            // The list is non-empty, so the builder always ends in a comma here and this strips
            // it.
            if(builder.charAt(builder.length()-1)==','){
                builder.deleteCharAt(builder.length()-1);
            }
            downEntity.setDanmukus(builder.toString());
        }


        _download(downEntity);

    }

    /**
     * Submits the entity and relays its callbacks to the outer listener, except task failure,
     * which retries with the next parse instead of being forwarded.
     */
    public void _download(VideoDownEntity d) {
        if (d != null) {
            _addInfo(d.toString());
            AriaFileDownload.download(d, new AriaFileDownload.OnDownloadStateListener() {

                @Override
                public void onComplete(VideoDownEntity videoDownEntity) {
                    if (onDownloadStateListener != null) {
                        onDownloadStateListener.onComplete(videoDownEntity);
                    }
                }

                @Override
                public void onPre() {
                    if (onDownloadStateListener != null) {
                        onDownloadStateListener.onPre();
                    }
                }

                @Override
                public void onTaskFail(VideoDownEntity videoDownEntity) {
                    switchAnalysis();
                }

                @Override
                public void onTaskRunning(VideoDownEntity videoDownEntity) {
                    if (onDownloadStateListener != null) {
                        onDownloadStateListener.onTaskRunning(videoDownEntity);
                    }
                }

                @Override
                public void onTaskStop(VideoDownEntity videoDownEntity) {
                    if (onDownloadStateListener != null) {
                        onDownloadStateListener.onTaskStop(videoDownEntity);
                    }

                }
            });
        }
    }


    /**
     * Entry point; set both listeners before calling, since callbacks arrive asynchronously and
     * read them when they fire.
     */
    public void downLoad() {
        // Every attempt, retries included, re-reads the episode URL from the current source at
        // position.
        sourceURL = downloadSource.data.get(position).url;
        // A sniffing source skips the parse API and returns after starting the sniff; a failed
        // sniff still goes through switchAnalysis, so retries are bounded by the size of parse,
        // and a null parse ends them at once.
        if (downloadSource.is_sniffing == 1) {
            _addInfo("开始嗅探下载，嗅探地址："+sourceURL);
            if (df != null) {
                df.executeStealParsing(sourceURL, downloadSource, new DetailsFragment.OnStealListener() {
                    @Override
                    public void onError() {
                        _addInfo("嗅探失败");
                        switchAnalysis();
                    }

                    @Override
                    public void onSuccess(String url) {
                        VideoAnalysis analysis = new VideoAnalysis();
                        analysis.url = url;
                        startDownLoad(analysis);
                    }
                });
            }
            return;
        }
        // The parse entry is a prefix: the episode URL is appended to it verbatim, with no
        // encoding.
        String parse = downloadSource.parse.get(selectAnalysisIndex) + sourceURL;

        _addInfo("下载线路："+downloadSource.name+",总解析："+downloadSource.parse.size()+",当前使用第："+(selectAnalysisIndex+1)+"条解析");
        _addInfo("解析地址："+parse);
        api.getVideoAnalysis(parse).enqueue(new ResultCallback<VideoAnalysis>() {
            @Override
            public void error(String msg) {
                switchAnalysis();
            }

            @Override
            public void success(final VideoAnalysis data) {
                // An empty URL counts as failure; a non-empty one of type HTTP needs the local
                // transition, and any other type is downloaded as is.
                if (data != null && !StringUtils.isEmpty(data.url)) {
                    //本地解析
                    if ("HTTP".equals(data.type)) {
                        localRequest(data);
                    } else {
                        //提交下载
                        startDownLoad(data);
                    }
                } else {
                    switchAnalysis();
                }
            }
        });
    }

    /**
     * Returns the whole log so far, each entry ending in a newline.
     */
    public String getInfo(){
        return flowBuilder.toString();
    }

    public int getPosition() {
        return position;
    }


    public void setOnDownLoadVideoStatusListener(AriaFileDownload.OnDownloadStateListener onDownloadStateListener) {
        this.onDownloadStateListener = onDownloadStateListener;
    }

    public void setOnRequestURLListener(OnRequestURLListener onRequestURLListener) {
        this.onRequestURLListener = onRequestURLListener;
    }

    public static interface OnRequestURLListener {
        public void onSuccess();
    }

    /**
     * Moves to the next parse prefix and restarts downLoad; with three prefixes, indexes 0, 1 and
     * 2 are tried, and once the index reaches size minus one the outer listener gets
     * onTaskFail(null).
     */
    public void switchAnalysis() {
        _addInfo("切换解析");
        if (downloadSource.parse == null || selectAnalysisIndex >= downloadSource.parse.size() - 1) {
            _addInfo("解析已全部切换完，下载失败");
            if (onDownloadStateListener != null) {
                onDownloadStateListener.onTaskFail(null);
            }
        } else {
            selectAnalysisIndex++;
            downLoad();
        }
    }
}
