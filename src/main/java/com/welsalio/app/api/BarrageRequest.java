/*
 * Loads danmaku for a video one time window at a time from the configured barrage API, and falls
 * back through a list of play sources when one fails. updateFragmentBarrage turns a playback
 * position into a window using lastStart and the queue of started positions.
 * requestFragmentBarrage then builds the URL from apiUrl, the sourceIndex entry of the first
 * source and the window, and enqueues an OkHttp call. The callback streams the JSON into
 * DanmakuData and either passes it to success, or removes that source and retries the same window
 * on the next one, calling error once the list is empty.
 */
package com.welsalio.app.api;

import androidx.annotation.NonNull;

import com.google.gson.stream.JsonReader;
import com.welsalio.app.api.pojo.danmakus.DanmakuData;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.StringUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BarrageRequest {
    private String apiUrl = AppConfig.backstageConfig.other.danmu_api_v2;
    /**
     * Sources to try in order; requests always use index 0, and failures remove entries from this
     * same list object that the constructor received.
     */
    private List<PlaySources> sources;
    private OnCallback listener;
    /**
     * Which entry of each source's data list to use; the same index still applies after falling
     * back to the next source.
     */
    private int sourceIndex;
    private String currentUrl;

    public BarrageRequest(List<PlaySources> sources,int index){
        this.sourceIndex = index;
        this.sources = sources;
        pendingStarts = new PriorityQueue<>();
    }

    public interface  OnCallback{
        void success(DanmakuData data);
        void updateBarrage(String url);
        void error();
    }
    /**
     * Start of the most recent window; forward moves within 300 of it are ignored, and backward
     * moves below it can start a new window.
     */
    private long lastStart;
    /**
     * 存储待处理的起始点
     */
    private PriorityQueue<Long> pendingStarts;
    /**
     * 检查指定的起始点是否可以发送请求
     * @param position 要检查的起始点
     * @return 如果可以发送请求，返回true；否则返回false。
     */
    private boolean isSlotFree(long position) {
        // A position is free only if it lies more than 300 past every recorded start: with starts
        // {0, 400}, 650 fails because 400 + 300 >= 650, while 701 passes.
        for (Long start : pendingStarts) {
            if (start + 300 >= position) {
                return false;
            }
        }
        return true;
    }
    /**
     * 计算当前段的结束时间
     * @param position 开始时间
     * @return 当前段的结束时间
     * 如果目标点比已经占用的点小，返回占用的点减一的结束点
     * 否则返回开始时间加300
     */
    private long computeSegmentEnd(long position) {
        long fragmentEnd = position + 300;
        // Returns one less than the first recorded start above position, met in the queue's
        // iteration order: with a start at 1000 and position 800 the end is 999; with no start
        // above it, position 800 gives 1100.
        for (Long pendingPosition : pendingStarts) {
            // 如果目标点比已经占用的点小，返回占用的点减一的结束点
            if (position < pendingPosition) {
                return pendingPosition - 1;
            }
        }
        return fragmentEnd;
    }
    /**
     * 请求弹幕
     * @param start 开始时间
     * @param end 结束时间
     * @param total_video_length 视频总时长
     */
    public synchronized void requestFragmentBarrage(long start,long end,long total_video_length){
        // An unset or non-HTTP apiUrl, or an empty source list, ends in error before anything is
        // recorded.
        if (StringUtils.isEmpty(apiUrl) ||
                !(apiUrl.startsWith("http://") || apiUrl.startsWith("https://"))){
            listener.error();
            return;
        }
        if (sources == null || sources.isEmpty()){
            listener.error();
            return;
        }
        // A source with too few entries for sourceIndex is dropped and the call repeats on the
        // next one; the repetition ends at the empty-list check above when no source fits.
        if (sourceIndex>=sources.get(0).data.size()){
            sources.remove(0);
            requestFragmentBarrage(start,end,total_video_length);
            return;
        }
        // The window is recorded before the URL is checked, so a window that ends in error below
        // still counts as started for lastStart and isSlotFree.
        lastStart = start;
        pendingStarts.offer(start);
        // A failed answer drops this source only, even if another segment's failure already has.
        final PlaySources source = sources.get(0);
        currentUrl = source.data.get(sourceIndex).url;
        // currentUrl is appended as is, with no encoding, and the window follows as '&'
        // parameters, e.g. start 0, end 300, total 1440 gives
        // ...&start=0&end=300&total_video_length=1440.
        String url = apiUrl + currentUrl + "&start="+start+"&end="+end+"&total_video_length="+total_video_length;
        // The listener receives the URL even when currentUrl is empty and the request is abandoned
        // just below.
        listener.updateBarrage(url);
        if (StringUtils.isEmpty(currentUrl)){
            listener.error();
            return;
        }
        // A new client is built for each window.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        //加载弹幕文本
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // OkHttp calls back on its own thread, so the source list is changed under the
                // same lock as the public methods; the retry re-enters requestFragmentBarrage on
                // this lock, which Java's reentrant monitors allow.
                synchronized (BarrageRequest.this) {
                    if (sources.isEmpty() ){
                        listener.error();
                    }else{
                        // Any exception from the removal or the retried request ends in error
                        // instead of escaping the callback.
                        try {
                            sources.remove(source);
                            requestFragmentBarrage(start,end,total_video_length);
                        }catch (Exception e1){
                            listener.error();
                        }
                    }
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-2xx status or a missing body is handled like a network failure; the
                // response is closed first so its connection is released before the retry.
                if (response == null || !response.isSuccessful() || response.body() == null){
                    if (response != null) {
                        response.close();
                    }
                    synchronized (BarrageRequest.this) {
                        if (sources.isEmpty()){
                            listener.error();
                        }else{
                            sources.remove(source);
                            requestFragmentBarrage(start,end,total_video_length);
                        }
                    }
                    return;
                }
                DanmakuData data = new DanmakuData();
                data.danmuku = new ArrayList<>();
                JsonReader reader = null;
                try {
                    // Parses the body as a UTF-8 stream instead of reading it into one string;
                    // keys other than the four handled are skipped.
                    reader = new JsonReader(new InputStreamReader(response.body().byteStream(), "UTF-8"));
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        switch (name) {
                            case "code":
                                data.code = reader.nextInt();
                                break;
                            case "danum":
                                data.danum = reader.nextInt();
                                break;
                            case "name":
                                data.name = reader.nextString();
                                break;
                            case "danmuku":
                                // 手动解析弹幕数组（使用流式读取）
                                data.danmuku = data.readDanmukuArray(reader);
                                break;
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    //成功获取
                    synchronized (BarrageRequest.this) {
                        // Only code 23 with a comment list counts as success; any other code, e.g.
                        // 200, drops the source and retries the window. danmuku starts as an empty
                        // list, so it can be null here only if readDanmukuArray returned null.
                        if (data.code == 23 && data.danmuku != null){
                            listener.success(data);
                        }else if (!sources.isEmpty()){
                            sources.remove(source);
                            requestFragmentBarrage(start,end,total_video_length);
                        }else{
                            listener.error();
                        }
                    }
                }catch (Exception e){
                    // Malformed JSON or a value of the wrong type lands here and is handled like a
                    // failed response.
                    synchronized (BarrageRequest.this) {
                        if (!sources.isEmpty()){
                            sources.remove(source);
                            requestFragmentBarrage(start,end,total_video_length);
                        }else{
                            listener.error();
                        }
                    }
                } finally {
                    // Closing the reader also closes the body stream beneath it.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }
    /**
     * Must be set before the first request, since every outcome of requestFragmentBarrage calls
     * the listener.
     */
    public void setOnCallback(OnCallback listener){
        this.listener = listener;
    }

    /**
     * 更新从该位置的弹幕数据
     * @param newPosition 新的位置
     * @param total_video_length 视频总时长
     * 当新的位置小于当前位置时，进行前面弹幕的请求
     * 当新的位置大于当前位置时，进行后面弹幕的请求
     * 当新的位置等于当前位置时，不进行请求
     * 请求的起始点之间至少间隔300
     */
    public synchronized void updateFragmentBarrage(long newPosition,long total_video_length) {
        // Seeking back before lastStart; lastStart moves back even when no request follows.
        if (newPosition < lastStart) {
            lastStart = newPosition;

            boolean shouldRequest = false;
            long end = 0;

            if (pendingStarts.isEmpty()) {
                shouldRequest = true;
                end = newPosition + 300;
            } else {
                // peek returns the smallest recorded start, so a position before it gets a window
                // ending just before it, e.g. earliest 600 and new 200 give 200 to 599.
                Long firstPending = pendingStarts.peek();
                if (newPosition < firstPending) {
                    shouldRequest = true;
                    end = firstPending - 1;
                } else if (isSlotFree(newPosition)) {
                    shouldRequest = true;
                    end = computeSegmentEnd(newPosition);
                }
            }
            if (shouldRequest) {
                requestFragmentBarrage(newPosition,end,total_video_length);
            }
        } else {
            // 如果新位置在lastStart+300范围内，直接返回
            if (newPosition <= lastStart+300){
                return;
            }
            // 如果新位置不在lastStart+300范围内，且该位置空闲，去请求该数据
            if (isSlotFree(newPosition)){
                long end = computeSegmentEnd(newPosition);
                requestFragmentBarrage(newPosition,end,total_video_length);
            }
        }
    }
}
