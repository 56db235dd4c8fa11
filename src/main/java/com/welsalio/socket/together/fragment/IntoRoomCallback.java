/*
 * Handles the server's reply to a join-room request made by RoomFragment: on failure it hides the
 * fragment's loader, and on success it reads the session token and requests the room's video
 * details, handing the token on to VideoDetailCallback.
 */
package com.welsalio.socket.together.fragment;

import android.content.Context;

import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.entry.Room;

import java.util.Map;

class IntoRoomCallback extends CXServerCallback<Map<String, Object>> {

    final RoomFragment fragment;
    final Room room;

    IntoRoomCallback(RoomFragment roomFragment, Context context, Room room) {
        super(context);
        this.fragment = roomFragment;
        this.room = room;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        fragment.loader.dismiss();
    }

    @Override
    public void onSuccess(Map<String, Object> data) {
        String token = (String) data.get("token");
        // The loader stays visible here; VideoDetailCallback dismisses it once the video details
        // come back or fail.
        fragment.videoApi.getVideoDetailedData(room.videoData.vod_id, DeviceDataUtils.getDeviceId(fragment.getContext())).enqueue(new VideoDetailCallback(this, token));
    }

}
