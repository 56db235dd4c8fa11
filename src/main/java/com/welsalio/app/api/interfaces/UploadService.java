/*
 * Two upload endpoints: a multipart image upload that returns a string inside Result, and a form
 * post of device text whose response stays untyped as Object.
 */
package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.Result;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadService {


    /**
     * The file goes in the multipart body, while app_name and roomId are added to the URL as query
     * parameters.
     */
    @Multipart
    @POST("file/upload/image")
    Call<Result<String>> uploadImages(@Part MultipartBody.Part file,
                                        @Query("app_name")String app_id,
                                        @Query("roomId") String room_id
    );


    @FormUrlEncoded
    @POST("api.php/provide/start_the_process")
    Call<Object> uploadInfo(@Field("device_id") String deviceID, @Field("text") String text,@Field("type") String type);
}
