package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.video.IQIYIVideo;
import com.welsalio.app.api.pojo.video.MangoData;
import com.welsalio.app.api.pojo.video.MangoDatas;
import com.welsalio.app.api.pojo.video.TencentVideo;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.api.pojo.video.YoukuVideo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Play-URL resolution ("analysis"): the parse request, the follow-up requests to the video sites
 * it points at (full URLs with the headers the parse reply gives), an IP location lookup and a
 * video detail request by full URL.
 */
public interface AnalysisNetWorkService {

    /**
     * parse is a full URL: a parse address of the play source with the episode URL appended.
     */
    @GET
    Call<Result<VideoAnalysis>> getVideoAnalysis(@Url String parse);

    @GET
    Call<IQIYIVideo> reIQIYVRequest(@Url String url, @HeaderMap Map<String, String> header);

    @GET
    Call<TencentVideo> reTencentVideoRequest(@Url String url, @HeaderMap Map<String, String> header);

    @GET
    Call<YoukuVideo> reRequest(@Url String url, @HeaderMap Map<String, String> header);

    @GET
    Call<MangoData> reMangoVideoRequest(@Url String url, @HeaderMap Map<String, String> header);

    @GET
    Call<MangoDatas> requestMangoPlayUrl(@Url String url);

    /**
     * Location of an IP: data holds "country", "province", "city", "districts" and, when found,
     * "locations".
     */
    @FormUrlEncoded
    @POST("api.php/provide/ip_address")
    Call<Result<Map<String, Object>>> getIpAddress(@Field("ip") String ip);

    /**
     * Detail of a video at a full URL (a room's "path?ids=ID" on the API base).
     */
    @FormUrlEncoded
    @POST
    Call<Result<VideoInformation>> requestVideo(@Url String url, @Field("vod_id") Integer vod_id);
}
