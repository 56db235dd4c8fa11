/*
 * Retrofit POST endpoints for accounts, VIP status, comments, invitations, sharing, cash-out and
 * error logs. Most responses are wrapped in Result, but the two code-request methods parse the
 * body straight into Verification. Paths that start with "/" resolve from the host root, while
 * "api.php/..." paths without it are appended to the base URL's path, so the two forms differ when
 * the base URL has a path segment. Each method returns a Call that sends nothing until it is
 * executed or enqueued.
 */
package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.VIP;
import com.welsalio.app.api.pojo.obj.Verification;
import com.welsalio.app.api.pojo.user.CashInfo;
import com.welsalio.app.api.pojo.user.CashRecord;
import com.welsalio.app.api.pojo.user.InvitationInfo;
import com.welsalio.app.api.pojo.user.InvitationRecord;
import com.welsalio.app.api.pojo.user.PointsRecord;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.api.pojo.user.UserShareInfo;
import com.welsalio.app.api.pojo.video.CommentNumberValue;
import com.welsalio.app.api.pojo.video.VideoComment;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserNetWorkService {

    /**
     * Phone and password go into the form body as given, and the parsed User comes back inside
     * Result.
     */
    @FormUrlEncoded
    @POST("api.php/user/login")
    Call<Result<User>> login(@Field("user_phone") String user_phone, @Field("user_pwd") String user_pwd);

    /**
     * mobile_code and verify_key are sent with the credentials; this interface does not tie their
     * values to any other call, so the caller must supply them.
     */
    @FormUrlEncoded
    @POST("api.php/user/register")
    Call<Result<String>> register(@Field("user_phone") String user_phone, @Field("user_pwd") String user_pwd,@Field("mobile_code") String mobile_code,@Field("verify_key") String verify_key);


    /**
     * Unlike most methods here, the whole body is parsed as Verification rather than Result.
     */
    @FormUrlEncoded
    @POST("api.php/user/getRetrievePwdCode")
    Call<Verification> getRetrievePwdCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api.php/user/getMobileCode")
    Call<Verification> getMobileCode(@Field("mobile") String mobile);

    @POST("/api.php/user/logout")
    Call<Result<String>> exitLogin();

    @POST("/api.php/user/getUserInfo")
    Call<Result<User>> getUserInfo();

    @FormUrlEncoded
    @POST("/api.php/user/info_update")
    Call<Result<String>> infoUpdate(@Field("user_nick_name") String user_nick_name,
                                    @Field("user_email") String user_email,
                                    @Field("user_qq") String user_qq,
                                    @Field("user_weixin") String user_weixin,
                                    @Field("user_alipay") String user_alipay,
                                    @Field("alipay_name") String alipay_name);

    /**
     * Sends the account under user_name, whereas login and register use user_phone.
     */
    @FormUrlEncoded
    @POST("/api.php/user/retrievePwd")
    Call<Result<String>> retrievePwd(@Field("user_name") String user_name,
                                    @Field("user_pwd") String user_pwd,
                                    @Field("mobile_code") String mobile_code,
                                    @Field("verify_key") String verify_key);

    @FormUrlEncoded
    @POST("/api.php/user/pwd_update")
    Call<Result<String>> pwdUpdate(@Field("old_pwd") String old_pwd,
                                    @Field("new_pwd") String new_pwd,
                                    @Field("new_pwd2") String new_pwd2);

    /**
     * Despite its name, this posts to vip_query with the device id, a long timestamp and a random
     * value, and parses VIP.
     */
    @FormUrlEncoded
    @POST("/api.php/provide/vip_query")
    Call<Result<VIP>> queryAd(@Field("device_id") String device_id,
                                @Field("timestamp") long timestamp,
                                @Field("random_value") String random_value);

    /**
     * Posts only the device id to vip_compute; the payload inside Result is untyped Object.
     */
    @FormUrlEncoded
    @POST("/api.php/provide/vip_compute")
    Call<Result<Object>> computeAd(@Field("device_id") String device_id);

    @POST("/api.php/user/pointsRecord")
    Call<Result<List<PointsRecord>>> pointsRecord();

    @FormUrlEncoded
    @POST("/api.php/user/invitation")
    Call<Result<String>> invitation(@Field("invitation_code") String invitation_code);

    @POST("/api.php/user/invitationRecord")
    Call<Result<List<InvitationRecord>>> invitationRecord();


    /**
     * sort_order is sent under the field name "order"; the int fields are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("api.php/provide/comment")
    Call<Result<VideoComment>> getVideoComment(@Field("vid") int vid, @Field("pg") int pg, @Field("pid") int pid,
                                               @Field("order") String sort_order, @Field("episodes") int episodes);

    @FormUrlEncoded
    @POST("/api.php/provide/submitComments")
    Call<Result<String>> submitComments(@Field("vid") int vid, @Field("content") String content, @Field("pid") int pid,
                                        @Field("episodes") int episodes);

    @FormUrlEncoded
    @POST("/api.php/provide/deleteComments")
    Call<Result<String>> deleteComments(@Field("vid") int vid, @Field("cid") int cid);

    /**
     * operationValue is sent under the field name "type"; the response is parsed as
     * CommentNumberValue.
     */
    @FormUrlEncoded
    @POST("/api.php/provide/commentDigg")
    Call<Result<CommentNumberValue>> operationComment(@Field("vid") int vid, @Field("cid") int cid, @Field("type") String operationValue);

    /**
     * This and the next two calls each post only share_id and differ just in path and payload
     * type.
     */
    @FormUrlEncoded
    @POST("/api.php/provide/share_list")
    Call<Result<List<InvitationInfo>>> getShareList(@Field("share_id") String share_id);

    @FormUrlEncoded
    @POST("/api.php/provide/generalization_info")
    Call<Result<UserShareInfo>> getShareInfo(@Field("share_id") String share_id);

    @FormUrlEncoded
    @POST("/api.php/provide/cash_list")
    Call<Result<List<CashInfo>>> getCashList(@Field("share_id") String share_id);

    /**
     * Posts share_id with the alipay account and nick name; the payload inside Result is untyped
     * Object.
     */
    @FormUrlEncoded //提交 提现操作
    @POST("/api.php/provide/generalization_cash")
    Call<Result<Object>> cash(@Field("share_id") String share_id, @Field("alipay") String alipay, @Field("nick_name") String nick_name);

    @POST("/api.php/user/cashRecord")
    Call<Result<List<CashRecord>>> cashRecord();


    /**
     * 上传异常
     */
    @FormUrlEncoded
    @POST("/api.php/settings/error_logs")
    Call<Result<String>> uploadException(@Field("device_info") String device_info,@Field("error_type") String error_type,@Field("remark") String remark,@Field("version") String version,@Field("device_id") String device_id,@Field("exception_name") String exception_name,@Field("text") String text,@Field("device_type") String device_type);
}
