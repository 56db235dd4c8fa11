/*
 * Declares Retrofit POST endpoints for rooms: creating, listing, paging, random pick, lookup, and
 * removing rooms or members. Each method returns a Call whose body is parsed into Result, and
 * nothing is sent until the caller executes or enqueues it. Paths have no leading slash, so they
 * resolve under the base URL's path.
 */
package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.user.RoomUser;
import com.welsalio.app.api.pojo.video.Room;
import com.welsalio.app.api.pojo.video.RoomListData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RoomService {

    /**
     * Sends no form fields; the overload further down posts to the same path with room fields.
     */
    @POST("room/create")
    Call<Result<Room>> createRoom();

    @POST("room/roomList")
    Call<Result<List<Room>>> getRoomList();

    @POST("room/randomRoom")
    Call<Result<Room>> randomRoom();

    @FormUrlEncoded
    @POST("room/getAllRoom")
    Call<Result<RoomListData>> getRoomAll(@Field("key")String key,@Field("dev_Key")String dev_Key);

    @FormUrlEncoded
    @POST("room/roomListPage")
    Call<Result<RoomListData>> pageRoomList(@Field("page")int page);


    @FormUrlEncoded
    @POST("room/remove_room")
    Call<Result> removeRoom(@Field("room_id")String room_id);

    @FormUrlEncoded
    @POST("room/remove_room_user")
    Call<Result<String>> removeRoomUser(@Field("room_id")String room_id,@Field("user_id")String user_id,@Field("remove_id")String remove_id);

    @FormUrlEncoded
    @POST("room/getRoomUserList")
    Call<Result<List<RoomUser>>> getRoomUserList(@Field("room_id")String room_id,@Field("user_id")String user_id);

    /**
     * Despite its name, this posts only the room id to room/intoRoom and parses a single Room.
     */
    @FormUrlEncoded
    @POST("room/intoRoom")
    Call<Result<Room>> searchRoom(@Field("room_id")String room_id);


    /**
     * Every room field travels as a form field; room_type is an int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("room/create")
    Call<Result<Room>> createRoom(@Field("room_name")String room_name,@Field("user_id")String user_id,
                                  @Field("room_type")int room_type,@Field("room_image")String room_image,@Field("vod_id")String vod_id);

}
