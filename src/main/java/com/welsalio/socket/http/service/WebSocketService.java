/*
 * Retrofit declarations for the room endpoints. Every one is POST, so when built through
 * ServiceFactory each request body is encrypted and each response goes through the decrypting step
 * of EncryptionInterceptor. Each returns Call<Result<T>>, which fits CXServerCallback.
 */
package com.welsalio.socket.http.service;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.room.ResponseRoomListEntry;
import com.welsalio.app.api.pojo.room.RoomUserData;
import com.welsalio.socket.http.entry.Room;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebSocketService {


    @POST("/room/random_room_number")
    Call<Result<String>> randomRoomNumber(@Body Map<String, Object> map);

    /**
     * The whole Room is serialized by Gson into JSON, which the interceptor then parses back into
     * one object before encrypting it.
     */
    @POST("/room/create_room")
    Call<Result<Room>> createRoom(@Body Room paramRoom);

    @POST("/room/intoRoom")
    Call<Result<Map<String, Object>>> intoRoom(@Body Map<String, Object> paramMap);

    @POST("/room/getUserList")
    Call<Result<RoomUserData>> getUserList(@Body Map<String, Object> paramMap);

    /**
     * The only form-encoded call: the three ints arrive as a FormBody, so the interceptor copies
     * them field by field into the encrypted JSON instead of parsing a JSON body.
     */
    @FormUrlEncoded
    @POST("/room/getTypeRoom")
    Call<Result<ResponseRoomListEntry>> getRoomList(@Field("type_pid") int typePid,
                                                    @Field("type_id") int typeId,
                                                    @Field("page") int page);
}
