/*
 * Settings page inside TogetherActivity that shows one of two switches depending on the viewer's
 * role. For the room owner, the switch mirrors the activity's openness flag and asks the server
 * through the activity's socket client to change it; for other users, the switch mirrors isFollow
 * and writes changes back through setFollow. onResume sets the visibility and switch states again
 * each time the page is shown.
 */
package com.welsalio.socket.together.fragment;

import android.view.View;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.audio.AudioUtils;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.socket.core.message.AndroidClientWebSocketBinaryMessage;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;
import com.welsalio.socket.core.message.SocketMessage;
import com.welsalio.socket.core.message.entry.Option;
import com.welsalio.socket.together.TogetherActivity;
import com.zcw.togglebutton.ToggleButton;

/**
 * 设置页面
 */
public class SettingsFragment extends GlobalBaseFragment {
    private TogetherActivity parentActivity;
    private AndroidClientWebSocketBinaryMessage binaryMessage;
    private AudioUtils audioUtils;
    private ToggleButton followButton;
    private ToggleButton settingRoomStatusButton;

    @Override
    public int getLayoutId() {
        return R.layout.together_setting_layout;
    }

    public void initView() {
        // Needs the host to be a TogetherActivity whose room is already set, since the room number
        // is read right here.
        parentActivity = (TogetherActivity) getActivity();
        binaryMessage = new AndroidClientWebSocketBinaryMessage();
        binaryMessage.setOption(new Option(DeviceDataUtils.getDeviceId(getContext()), parentActivity.room.room_number));
        binaryMessage.setMessageType(9002);
        audioUtils=AudioUtils.init(getContext());
        followButton = root.findViewById(R.id.follow);
        settingRoomStatusButton = root.findViewById(R.id.setting_room_status_button);
        followButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                TogetherActivity activity = (TogetherActivity) getActivity();
                // Follow is stored only in the activity; nothing is sent to the server from this
                // switch.
                activity.setFollow(on);
            }
        });
        // The owner's switch asks the server to change the room's openness; the room details that
        // come back set the activity's flag. onResume's own sync to that flag sends nothing.
        settingRoomStatusButton.setOnToggleChanged(on -> {
            // The message goes out only when the switch differs from the activity's current
            // openness flag.
            if (on != parentActivity.openness) {
                parentActivity.socketClient.send(new AndroidClientWebSocketMessage.Builder(getContext())
                        .setMessageType(9001)
                        .setOptionLevel(8002)
                        .setOptionType(3006)
                        .setBody(new SocketMessage.Builder().buildRoomInfo().setOpenness(on).build()).build());
            }
        });

    }

    @Override
    public void onInitView() {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Role and flags are read on every resume, so the switches show the activity's current
        // values rather than those of the last visit.
        if (((TogetherActivity) getActivity()).isHomeowner) {
            root.findViewById(R.id.follow_layout).setVisibility(View.GONE);
            root.findViewById(R.id.setting_room_status_layout).setVisibility(View.VISIBLE);
            if (((TogetherActivity) getActivity()).openness) {
                settingRoomStatusButton.toggleOn();
            } else {
                settingRoomStatusButton.toggleOff();
            }

        } else {
            root.findViewById(R.id.follow_layout).setVisibility(View.VISIBLE);
            root.findViewById(R.id.setting_room_status_layout).setVisibility(View.GONE);
            if (((TogetherActivity) getActivity()).isFollow) {
                followButton.toggleOn();
            } else {
                followButton.toggleOff();
            }
        }
    }
}
