/*
 * Lets the user name and create a watch-together room for the video described by the launching
 * Intent, then joins it and opens TogetherActivity. onInitView fills in the default name from
 * vod_name, creates the WebSocketService API and fills the room-type spinner, whose selected
 * position is kept in roomTypeId. create(View) builds a Room from the name field and the Intent
 * extras and calls createRoom. Only when that succeeds does it call intoRoom with the returned
 * room_number and the device id. The resulting token and the created Room are then handed to
 * TogetherActivity, and each of the four request callbacks dismisses the LoadView shown before the
 * requests.
 */
package com.welsalio.socket.together;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.ParamsBuilder;
import com.welsalio.socket.http.ServiceFactory;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.http.service.WebSocketService;

import es.dmoral.toasty.Toasty;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

public class CreateRoomActivity extends GlobalBaseActivity {
    /**
     * Created in onInitView, so create must not run before onInitView has finished.
     */
    private WebSocketService api;

    private NiceSpinner roomList;
    private LinearLayout codeLayout;
    private LoadView loading;

    /**
     * Spinner position of the chosen room type, sent as Room.status; stays 0 until the user
     * selects an item.
     */
    private int roomTypeId;

    /**
     * Labels for the spinner; a label's index in this array is the position that the listener
     * stores in roomTypeId.
     */
    private String[] roomType = new String[]{"公开房间", "私有房间"};

    public void create(View view) {
        EditText editText = findViewById(R.id.input_room_name);
        String name = editText.getText().toString();
        // Only an exactly empty name is rejected; a name of spaces passes this check.
        if ("".equals(name)) {
            Toasty.error(this, "房间名为空").show();
            return;
        }
        loading.showLoad();
        // 创建房间
        Room room = new Room();
        room.room_name = name;
        room.type_pid = 0;
        // type_id is read from the Intent here for the room and again below for VideoData, with 0
        // when the extra is missing; type_pid on the room is fixed at 0, while VideoData gets the
        // type_pid extra.
        room.type_id = getIntent().getIntExtra("type_id", 0);
        room.status = roomTypeId;
        // The owner is identified by the device id, the same value that is later sent as user_id
        // when joining the room.
        room.homeowner = new Room.User(DeviceDataUtils.getDeviceId(this));

        Intent intent = getIntent();
        int index = intent.getIntExtra("index", 0);
        int vodId = intent.getIntExtra("vod_id", 0);
        int typeId = intent.getIntExtra("type_id", 0);
        int typePid = intent.getIntExtra("type_pid", 0);
        String image = intent.getStringExtra("pic");
        String slide = intent.getStringExtra("pic_slide");
        String vodName = intent.getStringExtra("vod_name");
        int total = intent.getIntExtra("total", 0);

        room.videoData = new Room.VideoData(vodId, typeId, typePid, image, slide, vodName, total);
        // currentIndex and sourceId are not passed to the constructor, so they are set afterwards;
        // the index defaults to 0 when absent.
        room.videoData.currentIndex = getIntent().getIntExtra("index", 0);
        room.videoData.sourceId = getIntent().getStringExtra("sourceId");

        // For status 2 an authorization code is required: if StringUtils.isEmpty finds none, an
        // error toast is shown and creation stops; otherwise the code goes into Room.info under
        // AUTHORIZE_CODE.
        if (room.status == 2) {
            Map<String, String> info = new HashMap<>();
            EditText code = findViewById(R.id.code_input);
            String codeInput = code.getText().toString();
            if (StringUtils.isEmpty(codeInput)) {
                Toasty.error(this, "请输入授权码").show();
                return;
            }
            info.put("AUTHORIZE_CODE", codeInput);
            room.info = info;
        }


        // The two requests are chained: joining happens only inside createRoom's success callback
        // because it needs the room_number the server returns.
        api.createRoom(room).enqueue(new CXServerCallback<Room>(this) {
            @Override
            public void onError(String msg) {
                loading.dismiss();
                // The server's message is replaced by a fixed text, which is passed to the base
                // handler.
                super.onError("创建房间失败，请稍后重试");
            }

            @Override
            public void onSuccess(Room data) {
                loading.dismiss();
                //进入房间
                api.intoRoom(
                        ParamsBuilder.get().put("room_number", data.room_number)
                                .put("user_id", DeviceDataUtils.getDeviceId(CreateRoomActivity.this))
                                .build()
                ).enqueue(new CXServerCallback<Map<String, Object>>(CreateRoomActivity.this) {
                    @Override
                    public void onError(String msg) {
                        super.onError("进入房间失败，请稍后重试");
                        loading.dismiss();
                    }

                    @Override
                    public void onSuccess(Map<String, Object> data1) {
                        loading.dismiss();

                        // The value is cast straight to String, so the response map must hold a
                        // String or null under token, or a ClassCastException is thrown.
                        String token = (String) data1.get("token");

                        Intent toIntent = new Intent(CreateRoomActivity.this, TogetherActivity.class);
                        // data is the Room from the outer callback, so the created room goes to
                        // TogetherActivity along with the join token.
                        toIntent.putExtra("room", data);
                        toIntent.putExtra("token", token);
                        toIntent.putExtra("vod_id", getIntent().getIntExtra("vod_id", 0));
                        startActivity(toIntent);
                    }
                });
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_create_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());

        loading = new LoadView(this);
        loading.setLoadText("创建房间中...");

        Intent intent = getIntent();
        String vod_name = intent.getStringExtra("vod_name");
        EditText edt = findViewById(R.id.input_room_name);
        // If the vod_name extra is missing, Java string concatenation makes the default name start
        // with the literal text null.
        edt.setText(vod_name + "的房间");
        TextView videoTitle = findViewById(R.id.video_name);
        videoTitle.setText(vod_name);
        api = ServiceFactory.create(WebSocketService.class);
        codeLayout = findViewById(R.id.code_layout);
        roomList = findViewById(R.id.room_list);

        List<String> data = Arrays.asList(roomType);
        roomList.attachDataSource(data);

        // Stores the position and shows the authorization-code input only for position 2; any
        // other position hides it.
        roomList.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            roomTypeId = position;
            if (position == 2) {
                codeLayout.setVisibility(View.VISIBLE);
            } else {
                codeLayout.setVisibility(View.GONE);
            }
        });
    }
}
