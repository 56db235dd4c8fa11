/*
 * Last step of RoomFragment's join chain: takes the fetched video details and, with the token it
 * was given and the room held by its IntoRoomCallback, opens TogetherActivity through
 * startTogether; on failure it shows the message as an error toast.
 */
package com.welsalio.socket.together.fragment;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.pojo.video.VideoInformation;

import es.dmoral.toasty.Toasty;

class VideoDetailCallback extends ResultCallback<VideoInformation> {
    final IntoRoomCallback intoRoomCallback;
    final String token;

    VideoDetailCallback(IntoRoomCallback intoRoomCallback, String token) {
        this.intoRoomCallback = intoRoomCallback;
        this.token = token;
    }

    @Override
    public void error(String msg) {
        // Both outcomes dismiss the loader shown by intoRoom first.
        intoRoomCallback.fragment.loader.dismiss();
        Toasty.error(intoRoomCallback.fragment.getContext(), msg).show();
    }

    @Override
    public void success(VideoInformation data) {
        intoRoomCallback.fragment.loader.dismiss();
        intoRoomCallback.fragment.startTogether(intoRoomCallback.room, data, token);
    }
}
