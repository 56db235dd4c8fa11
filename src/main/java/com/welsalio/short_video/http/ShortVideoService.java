/*
 * Retrofit interface for the short video endpoints, all sent as POST. Each method only builds a
 * Call, which the caller must execute or enqueue. Methods marked FormUrlEncoded send their
 * arguments as form fields. The two getShortList overloads differ in that one sends a page number
 * "pg" and returns ShortVideo items, while the other takes no arguments and returns random
 * VideoInformation items.
 */
package com.welsalio.short_video.http;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.short_video.http.entry.ShortVideo;
import com.welsalio.short_video.request.network_request.entry.VideoUpEntry;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In Retrofit, a path that starts with "/" resolves from the host root, while the search path has
 * no leading slash and is resolved relative to the base URL.
 */
public interface ShortVideoService {


    /**
     * 搜索短视频
     */
    @FormUrlEncoded
    @POST("api.php/provide/short_play_search")
    Call<Result<List<VideoData>>> getSearchData(@Field("wd") String wd);


    /**
     * 点赞
     *
     * @param vid      视频id
     * @param episodes 选集id
     */
    @FormUrlEncoded
    @POST("/api.php/provide/videoDigg")
    Call<Result<VideoUpEntry>> videoUp(@Field("vid") int vid, @Field("episodes") int episodes);


    /**
     * 请求全部分类
     */
    @POST("/api.php/provide/getTypeAll")
    Call<Result<List<IndexClassificationObj>>> getTypeAll();


    /**
     * 获取随机短视频
     *
     * @return 视频信息
     */
    @POST("/api.php/provide/random_short_play")
    Call<Result<List<VideoInformation>>> getShortList();


    /**
     * 获取短视频分页数据
     *
     * @param pg 页码
     */
    @FormUrlEncoded
    @POST("/api.php/provide/short_plays")
    Call<Result<List<ShortVideo>>> getShortList(@Field("pg") int pg);

    /**
     * 获取排行
     */
    @POST("/api.php/provide/top_k")
    Call<Result<List<VideoData>>> getTopK();
}
