package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.classification.ClassificationData;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.index_data.IndexData;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.api.pojo.obj.HotfixPatchInfo;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.api.pojo.ranking.ResponseRanking;
import com.welsalio.app.api.pojo.video.FeedbackReply;
import com.welsalio.app.api.pojo.video.OpinionHistory;
import com.welsalio.app.api.pojo.video.Scheduling;
import com.welsalio.app.api.pojo.video.VideoFeedback;
import com.welsalio.app.api.pojo.video.VideoInformation;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Main content API: video lists, categories, rankings, schedule, topics, search, details,
 * feedback, version check and ad statistics. Pages start at 1.
 */
public interface NetWorkService {

    /**
     * Videos of a category, one page.
     */
    @FormUrlEncoded
    @POST("api.php/provide/vod_list")
    Call<Result<List<VideoData>>> getVideoData(@Field("type_id") int type_id, @Field("page") int page);

    /**
     * Every video category; top categories have type_pid 0.
     */
    @POST("api.php/provide/getTypeAll")
    Call<Result<List<IndexClassificationObj>>> getTypeAll();

    /**
     * The home page of a category (type_id 0: the recommend page): banner titles and
     * sub-category blocks.
     */
    @FormUrlEncoded
    @POST("api.php/provide/index")
    Call<Result<IndexData>> getIndexData(@Field("type_id") int type_id);

    /**
     * The announcements, newest first.
     */
    @POST("api.php/settings/notice")
    Call<Result<List<Notice>>> getNotice();

    /**
     * The videos of one home page block (title names the block), one page.
     */
    @FormUrlEncoded
    @POST("api.php/provide/more")
    Call<Result<List<VideoData>>> getIndexMoreData(@Field("type_id") int type_id, @Field("page") int page,
                                                   @Field("title") String title);

    /**
     * Videos of a category filtered by type, area and year labels ("" for all), sorted by the
     * field named in by ("vod_time" or "vod_hits_month"); the reply also holds the labels.
     */
    @FormUrlEncoded
    @POST("api.php/provide/type_filter")
    Call<Result<ClassificationData>> getClassificationLabel(@Field("type_id") int type_id, @Field("type") String type,
                                                            @Field("area") String area, @Field("year") String year,
                                                            @Field("by") String by, @Field("page") int page);

    /**
     * Ranking of a category (type_id 0: all) by hits.
     */
    @FormUrlEncoded
    @POST("api.php/provide/ranking")
    Call<Result<List<ResponseRanking>>> getRanKingData(@Field("page") int page, @Field("type_id") int type_id);

    /**
     * Videos of a category sorted by the field named in order.
     */
    @FormUrlEncoded
    @POST("api.php/provide/order")
    Call<Result<List<VideoData>>> getOrderData(@Field("type_id") int type_id, @Field("page") int page,
                                               @Field("order") String order);

    /**
     * The week's broadcast schedule of a category.
     */
    @FormUrlEncoded
    @POST("api.php/provide/scheduling")
    Call<Result<List<Scheduling>>> getSchedulingTable(@Field("type_id") int type_id);

    /**
     * Videos whose name, actors or director contain wd.
     */
    @FormUrlEncoded
    @POST("api.php/provide/search")
    Call<Result<List<VideoData>>> getSearchData(@Field("wd") String wd);

    /**
     * Search within a category (type_id 0: all), one page.
     */
    @FormUrlEncoded
    @POST("api.php/provide/search")
    Call<Result<List<VideoData>>> getSearchData(@Field("wd") String wd, @Field("type_id") int type_id,
                                                @Field("page") int page);

    @POST("api.php/provide/topic_list")
    Call<Result<List<ClassificationSpecial>>> getSpecialData();

    /**
     * The videos of a special topic.
     */
    @FormUrlEncoded
    @POST("api.php/provide/topic_info")
    Call<Result<List<VideoData>>> getTopicInfo(@Field("topic_id") int topic_id);

    @FormUrlEncoded
    @POST("api.php/provide/vod_detail")
    Call<Result<VideoInformation>> getVideoDetailedData(@Field("vod_id") int vod_id, @Field("device_id") String device_id);

    /**
     * Video feedback (short video report). images is left out when null.
     */
    @FormUrlEncoded
    @POST("api.php/feedback/video_submit")
    Call<Result<String>> submitFeedback(@Field("desc") String desc, @Field("content") String content,
                                        @Field("type_id") int type_id, @Field("images") String images);

    @FormUrlEncoded
    @POST("api.php/feedback/video_list")
    Call<Result<List<VideoFeedback>>> getVideoFeedbackHistory(@Field("page") int page, @Field("device_id") String device_id);

    @FormUrlEncoded
    @POST("api.php/feedback/video_reply_list")
    Call<Result<List<FeedbackReply>>> getVideoFeedbackReply(@Field("id") int id);

    @FormUrlEncoded
    @POST("api.php/feedback/video_reply")
    Call<Result<String>> replyVideoFeedback(@Field("id") int id, @Field("content") String content);

    @FormUrlEncoded
    @POST("api.php/feedback/opinion_submit")
    Call<Result<String>> submitOpinionFeedback(@Field("type_id") int type_id, @Field("content") String content);

    @FormUrlEncoded
    @POST("api.php/feedback/opinion_list")
    Call<Result<List<OpinionHistory>>> getOpinionHistory(@Field("page") int page, @Field("device_id") String device_id);

    @FormUrlEncoded
    @POST("api.php/feedback/opinion_reply_list")
    Call<Result<List<FeedbackReply>>> getOpinionFeedbackReply(@Field("id") int id);

    @FormUrlEncoded
    @POST("api.php/feedback/opinion_reply")
    Call<Result<String>> replyOpinionFeedback(@Field("id") int id, @Field("content") String content);

    /**
     * The newest version of the app.
     */
    @FormUrlEncoded
    @POST("api.php/settings/version")
    Call<Result<Version>> requestVersion(@Field("app_version") String app_version, @Field("app_id") String app_id,
                                         @Field("app_key") String app_key);

    /**
     * The description of a hotfix patch, by its version on the patch server.
     */
    @FormUrlEncoded
    @POST("api.php/hotfix/patchInfo")
    Call<Result<HotfixPatchInfo>> getPatchInfo(@Field("version") String version);

    /**
     * Counts an action (e.g. "ClickToDownload") on a version.
     */
    @FormUrlEncoded
    @POST("api.php/settings/version_count")
    Call<Result<Object>> requestVersionUpdateCount(@Field("id") int id, @Field("action") String action);

    /**
     * Counts an ad event (stat) of a supplier.
     */
    /**
     * Connection test: any data.
     */
    @POST("api.php/provide/test")
    Call<Result<Object>> get();

    @FormUrlEncoded
    @POST("api.php/provide/ad_stat")
    Call<Result<Object>> adStat(@Field("supplier_name") String supplier_name, @Field("stat") String stat,
                                @Field("device_id") String device_id);

    /**
     * The OSS config of the start: servers, contact and tips, the packages and certificates that
     * block the start, the location switch.
     */
    @POST("api.php/settings/oss")
    Call<Result<OSS>> requestOSS();

    /**
     * The backstage config: ad slots and switches, feedback types, texts.
     */
    @POST("api.php/settings/config")
    Call<Result<BackstageConfig>> requestConfig();

    /**
     * Reports the Douban record (id, score, picture; "" when unknown) of a video whose cover no
     * loader could show.
     */
    @FormUrlEncoded
    @POST("api.php/provide/douban_score")
    Call<Result<Object>> submitDouBanScore(@Field("vod_id") int vod_id, @Field("vod_name") String vod_name,
                                           @Field("douban_id") String douban_id, @Field("douban_score") String douban_score,
                                           @Field("douban_pic") String douban_pic);
}
