/*
 * Test screen that, on creation, builds a room owned by this device and sends it to the server's
 * create-room endpoint, then logs the returned room. An authorization code from the code_input
 * field is attached only for rooms with status 2, and an empty code stops the request with an
 * error toast. reConnect asks the socket client to reconnect only when a client exists.
 */
package com.welsalio.socket;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.socket.core.AndroidWebSocketClient;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.ServiceFactory;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.http.service.WebSocketService;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class WebSocketTestActivity extends AppCompatActivity {

    private String URL = com.welsalio.app.AppConfig.SERVER_URL;
    private AndroidWebSocketClient client;

    private WebSocketService api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_socket_test);
        api = ServiceFactory.create(WebSocketService.class);

        Room room = new Room();
        room.room_name = "测试房间";
        room.type_pid = 0;
        room.type_id = 1;
        room.status = 0;
        // The device id identifies the room owner, so repeated runs on one device create rooms
        // under the same owner.
        room.homeowner = new Room.User(DeviceDataUtils.getDeviceId(this));
        room.videoData = new Room.VideoData(null);


        // status is set to 0 above, so as written this branch is skipped; with status 2 the code
        // is sent in room.info under the AUTHORIZE_CODE key.
        if (room.status == 2) {
            Map<String, String> map = new HashMap<>();
            String code = ((EditText) findViewById(R.id.code_input)).getText().toString();
            if (StringUtils.isEmpty(code)) {
                Toasty.error(this, "请输入授权码").show();
                return;
            }
            map.put("AUTHORIZE_CODE", code);
            room.info = map;
        }

        // The request runs asynchronously through enqueue; onSuccess logs the returned room, or
        // the word null when the body is empty.
        api.createRoom(room).enqueue(new CXServerCallback<Room>(this) {
            @Override
            public void onSuccess(Room data) {
                Log.i("测试", data == null ? "null" : data.toString());
            }
        });

    }

    public void sendMessage(View view) throws Exception {

    }

    /**
     * Button handler; it does nothing while client is null.
     */
    public void reConnect(View view) {
        if (client != null) {
            client.reconnect();
        }
    }


}
