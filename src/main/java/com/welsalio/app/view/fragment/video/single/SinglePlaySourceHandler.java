/*
 * Resolves one play source into playable video data by trying its parse prefixes in order. play
 * builds a request URL from the current prefix and the chosen source entry, and sends it
 * asynchronously with OkHttp. The result is handed back through ThreadUtils.post, decrypted when a
 * response header asks for it, then deserialized as Result<VideoAnalysis> and passed to the
 * listener. A failure of the still-current request moves parseIndex to the next prefix and retries
 * the same source until the last prefix fails, which reports error. The sourceIndex and parseIndex
 * fields carry that position between calls, and reset returns to the first prefix.
 */
package com.welsalio.app.view.fragment.video.single;

import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.welsalio.app.api.intercapter.HeaderInterceptor;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.global.ThreadUtils;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;
import com.welsalio.http.GsonSingleton;
import com.welsalio.player.components.app_videoview.PlayDebugInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import xiaowei.encrypt.CryptoUtil;

public class SinglePlaySourceHandler {
    /**
     * One client per handler; every request goes through HeaderInterceptor and the 10-second
     * write, read and connect timeouts set in the constructor.
     */
    private OkHttpClient httpClient;
    private PlaySources playSources;
    /**
     * Source entry of the latest request, kept so switchAnalysis can retry the same entry with
     * another prefix.
     */
    private int sourceIndex;
    /**
     * Position in playSources.parse; it persists across play calls until reset or a switch changes
     * it.
     */
    private int parseIndex;
    private OnRequestStateListener listener;

    public SinglePlaySourceHandler(DetailsFragment context, PlaySources playSources){
        this.fragment = context;
        this.playSources=playSources;

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor());

        // 设置超时时间
        builder.writeTimeout(10, TimeUnit.SECONDS);
        //设置读取超时时间为10秒
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);// 设置连接超时时间

        httpClient = builder.build();
    }


    /**
     * Used for flow logging, the parse result list, the run check and the activity's loading view
     * and flags.
     */
    private DetailsFragment fragment;
    /**
     * 判断当前请求是否为最新请求。
     *
     * @param _sourceIndex 剧集的来源索引。
     * @param _parseIndex 请求的解析索引。
     * @return 如果传入的剧集来源索引和解析索引与当前属性匹配，则返回true；否则返回false。
     */
    private boolean isCurrentRequest(int _sourceIndex, int _parseIndex){
        // For example, a late failure from request (2, 0) after a switch has set parseIndex to 1
        // gives false, so it cannot trigger a second switch.
        return _sourceIndex == sourceIndex && _parseIndex == parseIndex;
    }

    /**
     * 请求视频解析。
     *
     * 该方法首先更新视频来源索引，然后构造请求URL，发起网络请求，并处理成功或失败的回调。
     * 成功时，解析视频信息，并通知监听器；失败时，记录错误日志，更新解析状态，并尝试切换到其他解析方案。
     *
     * @param sourceIndex 视频源索引。
     * @param parseIndex 当前解析索引。
     */
    private void requestAnalysis(int sourceIndex, int parseIndex){
        // Only sourceIndex is stored here; parseIndex is already the field value passed in by
        // play.
        this.sourceIndex=sourceIndex;

        String currentUrl=playSources.data.get(sourceIndex).url;

        // No separator is inserted between prefix and source URL, and the extra parameters begin
        // with '&'.
        String url= playSources.parse.get(parseIndex) + currentUrl+
                "&version=1.0.4&user_name=" + DeviceDataUtils.generateAliasName(AppContextHolder.context);

        // A screen-projection session adds projection=1 to the same request.
        if (fragment.activity.isScreen){
            url+="&projection=1";
        }

        //记录日志
        fragment.addFlowMsg("视频解析-播放线路："+playSources.name+"(第1个)的"+"第"+(parseIndex+1)+"条线路："+url);

        // 更新调试信息
        PlayDebugInfo.sourceName=playSources.name+"(第1个)";
        // Debug sequence is 1-based, so parseIndex 0 shows as 1.
        PlayDebugInfo.sequence=parseIndex+1;
        PlayDebugInfo.urlPrefix=playSources.parse.get(parseIndex);
        PlayDebugInfo.parseRoute="第"+(parseIndex+1)+"条线路"+"("+playSources.parse.get(parseIndex)+currentUrl+")";
        PlayDebugInfo.urlSuffix=currentUrl;
        // Called after every debug field is set so the display shows this request as a whole.
        fragment.activity.updateDebug();

        Request request = new Request.Builder()
                .url(url)
                .build();
        // url is reassigned above, so the callback needs this effectively final copy.
        String finalUrl=url;
        // enqueue returns at once; the outcome arrives later in one of the two callbacks below.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Failure handling is reposted through ThreadUtils.post, like the success path.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        handleFailure("解析onFailure异常，错误信息："+e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                // The whole body is read here on OkHttp's callback thread, so the posted runnable
                // only handles a String.
                String body = response.body().string();
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        //页面仍在运行时才处理结果
                        if (fragment != null && fragment.isRun()) {
                            // Any exception from decryption or Gson parsing ends up in
                            // handleFailure with its message.
                            try {
                                if (response.isSuccessful()) {

                                    String analysis_type = response.headers().get("analysis_type");
                                    // Only the exact header value "encryption" selects decryption;
                                    // a missing header means a plain JSON body.
                                    if (!StringUtils.isEmpty(analysis_type) && "encryption".equals(analysis_type)) {
                                        String decipher = CryptoUtil.decryptVideo(body);
                                        // An empty decryption result counts as failure, and the
                                        // ciphertext is logged.
                                        if (!StringUtils.isEmpty(decipher)) {
                                         handleSuccess(decipher);
                                        } else {
                                            handleFailure("数据解密失败，密文：" + body);
                                        }
                                    } else {

                                        handleSuccess(body);
                                    }
                                } else {
                                    // Non-2xx status codes fail without reading the body.
                                    handleFailure("请求解析失败，code=" + response.code());
                                }
                            } catch (Exception e) {
                                handleFailure(e.getMessage());
                            }
                        }
                    }
                });
            }

            private void handleSuccess(String body){
                // TypeToken keeps the generic Result<VideoAnalysis> type, which a plain class
                // literal would lose.
                Type type = new TypeToken<Result<VideoAnalysis>>(){}.getType();
                // 使用Gson对象进行反序列化
                Result<VideoAnalysis> result = GsonSingleton.getInstance().fromJson(body, type);
                // Valid JSON that lacks data still counts as a failure.
                if (result != null && result.data != null) {
                    fragment.addFlowMsg("解析信息：" + result.data.toString());
                    if (listener != null){
                        // The listener receives the full request URL, including the query
                        // parameters added above.
                        listener.success(result.data,finalUrl);
                    }
                }else {
                    handleFailure("GSON转换失败，源字符串："+body);
                }
            }
            private void handleFailure(String msg){
                if (fragment.isRun()){
                    // 记录日志并添加失败信息
                    fragment.addFlowMsg("4k解析-解析失败：" + msg);
                    // A 500 entry is recorded for every failure, including stale ones, before the
                    // current-request check.
                    fragment.parseSuccessList.add(new DetailsFragment.ParseSuccessItem(500,finalUrl));

                    // sourceIndex and parseIndex here are this request's captured parameters, not
                    // the fields, so the check compares them with the latest state.
                    if (isCurrentRequest(sourceIndex, parseIndex)){
                        fragment.activity.load.dismiss();

                        //尝试切换解析方案
                        switchAnalysis();
                    }
                }
            }
        });
    }

    /**
     * 播放指定索引的视频。
     *
     * @param index 视频的索引位置。
     */
    public void play(int index){
        // Uses the stored parseIndex, so a prefix chosen by earlier switches is kept for the next
        // entry.
        requestAnalysis(index,parseIndex);
    }

    public void reset(){
        this.parseIndex=0;

        // reset reads parse.get(0), so the parse list needs at least one entry.
        PlayDebugInfo.parseRoute="第"+(parseIndex+1)+"条线路"+"("+playSources.parse.get(parseIndex)+")";
    }
    public void setOnRequestStateListener(OnRequestStateListener listener){
        this.listener = listener;
    }
    /**
     * 更新解析方案，切换到下一个解析选项，并重新请求播放。
     *
     * 如果当前解析方案不是最后一个选项，则切换到下一个解析方案并重新请求播放；
     * 如果当前已经是最后一个解析方案，则通过监听器通知错误。
     *
     */
    public void switchAnalysis(){
        // Clears isPlay before either branch.
        fragment.addFlowMsg("切换解析-4k");

        fragment.activity.isPlay=false;
        // With three prefixes, parseIndex 2 is the last one, so the listener gets error and no
        // request is made.
        if (parseIndex == playSources.parse.size()-1){
                if (listener != null){
                    listener.error();
                }
            }else {
                parseIndex+=1;


            PlayDebugInfo.parseRoute="第"+(parseIndex+1)+"条线路"+"("+playSources.parse.get(parseIndex)+")";

            // Retries the stored source entry, now with the next prefix.
            play(sourceIndex);
        }
    }

    /**
     * Same stepping as switchAnalysis, but plays the given entry and leaves the log and debug
     * route unchanged.
     */
    public void updateAnalysisAndPlay(int sourceIndex){
        fragment.activity.isPlay=false;
        if (parseIndex == playSources.parse.size()-1){
            if (listener != null){
                listener.error();
            }
        }else {
            parseIndex+=1;

            play(sourceIndex);
        }
    }

    /**
     * success carries the parsed data and request URL; error comes only after the last prefix has
     * failed.
     */
    public interface OnRequestStateListener{
        void success(VideoAnalysis videoAnalysis,String url);
        void error();
    }
}
