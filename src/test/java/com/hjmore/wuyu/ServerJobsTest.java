/*
 * Runs the app's own network clients inside Robolectric against the local server that
 * ServerTestBase starts once per JVM. Each test sends calls through the app's factories and socket
 * builders. It collects replies in an Outcome or a listener's lists, and calls await, which runs
 * the main looper until the expected reply has been recorded. The room test first gets a token
 * over HTTP and then opens two room sockets with it. The chat test registers ChatService's binder
 * by hand so ChatConnectionManager can connect, then checks what a second chat client receives;
 * both tests close their sockets in finally.
 */
package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.chat.ChatConnectionManager;
import com.welsalio.chat.ChatService;
import com.welsalio.chat.ChatSocketClient;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.chat.message.BaseBody;
import com.welsalio.global.utils.JwtUtils;
import com.welsalio.http.GsonSingleton;
import com.welsalio.socket.core.AndroidWebSocketClient;
import com.welsalio.socket.core.encrptor.RsaMessageEncryptor;
import com.welsalio.socket.core.message.AndroidClientResponseMessage;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;
import com.welsalio.socket.core.message.SocketMessage;
import com.welsalio.socket.core.message.WebSocketMessageOption;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.ParamsBuilder;
import com.welsalio.socket.http.ServiceFactory;
import com.welsalio.socket.http.service.WebSocketService;
import com.welsalio.app.AppConfig;

import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * What runs against the app's servers without a screen, through the app's own clients and the
 * stand-in server: login and search through the app's factories
 * and callbacks, and a room message and a chat message relayed between two of the app's socket
 * clients.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest extends ServerTestBase {

    /** Login against the stored users; a wrong password is refused; the saved token opens the account. */
    @Test
    public void loginGivesATokenAndAWrongPasswordIsRefused() throws Exception {
        // Outcome sets done after either success or error, so await ends on a refusal too; with
        // the wrong password, error holds the server's text and getCode must read 400.
        Outcome<User> refused = new Outcome<>();
        UserServiceFactory.generate().login("13800000001", "wrong-password").enqueue(refused);
        await(() -> refused.done);
        assertEquals("账号或密码错误", refused.error);
        assertEquals(400, refused.getCode());

        Outcome<User> login = new Outcome<>();
        UserServiceFactory.generate().login("13800000001", "secret123").enqueue(login);
        await(() -> login.done);
        assertEquals("晨光", login.data.getUser_nick_name());
        assertFalse(login.data.getToken().isEmpty());

        Application app = RuntimeEnvironment.getApplication();
        // Clearing the saved token sends the next getUserInfo without one; the 401 here proves
        // that the later success depends on the token stored below and not on leftover state.
        SharedPrefUtils.putString("user_token", "", app);
        Outcome<User> anonymous = new Outcome<>();
        UserServiceFactory.generate().getUserInfo().enqueue(anonymous);
        await(() -> anonymous.done);
        assertEquals(401, anonymous.getCode());

        // The login screen saves the token; HeaderInterceptor sends it with each request.
        SharedPrefUtils.putString("user_token", login.data.getToken(), app);
        Outcome<User> info = new Outcome<>();
        UserServiceFactory.generate().getUserInfo().enqueue(info);
        await(() -> info.done);
        // Equal user ids show that the token identifies the same account the login returned.
        assertEquals(login.data.getUser_id(), info.data.getUser_id());
    }

    /** Search honours the keyword, the category (a top category takes in its children) and the page. */
    @Test
    public void searchFiltersByKeywordCategoryAndPage() throws Exception {
        Outcome<List<VideoData>> all = new Outcome<>();
        // Category 0 and page 1 must return titles from different categories, since both 雪原追踪 and
        // 猫町物语 are expected; each result is checked for the keyword.
        NetWorkServiceFactory.generate().getSearchData("雪", 0, 1).enqueue(all);
        await(() -> all.done);
        List<String> names = new ArrayList<>();
        for (VideoData v : all.data) {
            names.add(v.vod_name);
            // The keyword may match the name, the actor or the director, so the three are joined
            // before the check; the joined string is also the failure message, showing what was
            // searched.
            assertTrue(v.vod_name + v.vod_actor + v.vod_director, (v.vod_name + v.vod_actor + v.vod_director).contains("雪"));
        }
        assertTrue(names.contains("雪原追踪"));
        assertTrue(names.contains("猫町物语"));

        Outcome<List<VideoData>> movies = new Outcome<>();
        // Category 1 leaves exactly one title, and its type_id_1 is 1, so the filter acts on the
        // top-level category field.
        NetWorkServiceFactory.generate().getSearchData("雪", 1, 1).enqueue(movies);
        await(() -> movies.done);
        assertEquals(1, movies.data.size());
        assertEquals("雪原追踪", movies.data.get(0).vod_name);
        assertEquals(1, movies.data.get(0).type_id_1);

        Outcome<List<VideoData>> second = new Outcome<>();
        // Page 2 of the unfiltered query is empty, so every match fits on the first page.
        NetWorkServiceFactory.generate().getSearchData("雪", 0, 2).enqueue(second);
        await(() -> second.done);
        assertTrue(second.data.isEmpty());
    }

    /** Joins a room over the encrypted room API, then a chat line from one room socket reaches the other. */
    @Test
    public void roomMessageIsRelayedBetweenTwoSocketClients() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> tokens = new CopyOnWriteArrayList<>();
        // Joining room 10001 under this device's id returns a map whose "token" entry is the
        // header both room sockets send; await below blocks until onSuccess has added it.
        ServiceFactory.create(WebSocketService.class).intoRoom(ParamsBuilder.get()
                .put("room_number", "10001")
                .put("user_id", DeviceDataUtils.getDeviceId(app))
                .build()).enqueue(new CXServerCallback<Map<String, Object>>(app) {
            @Override
            public void onSuccess(Map<String, Object> data) {
                tokens.add((String) data.get("token"));
            }
        });
        await(() -> !tokens.isEmpty());

        Listener first = new Listener();
        Listener second = new Listener();
        // Both clients use the same single token and the same room, differing only in their
        // listeners.
        AndroidWebSocketClient a = client(app, tokens.get(0), first);
        AndroidWebSocketClient b = client(app, tokens.get(0), second);
        try {
            assertTrue(a.connectBlocking());
            assertTrue(b.connectBlocking());
            // Sending starts only after the second client has seen a type 3001 message and the
            // first a type 3014 one, so both connections have completed their first exchange with
            // the server.
            await(() -> second.types.contains(3001) && first.types.contains(3014));
            SocketMessage body = new SocketMessage.Builder().buildTextMessage().setText("大家好").build();
            // SEND_MESSAGE with range ALL goes to the whole room, so the second client's Listener
            // should record the text "大家好" from its SEND_MESSAGE reply.
            a.send(new AndroidClientWebSocketMessage.Builder(app)
                    .setMessageType(AndroidClientWebSocketMessage.MessageType.TEXT)
                    .setOptionType(WebSocketMessageOption.Type.SEND_MESSAGE)
                    .setOptionRange(WebSocketMessageOption.Range.ALL)
                    .setBody(body)
                    .build());
            await(() -> !second.texts.isEmpty());
            assertEquals("大家好", second.texts.get(0));
        } finally {
            // Closing in finally frees both sockets even when an assertion or await fails.
            a.close();
            b.close();
        }
    }

    /**
     * The chat connection opens through ChatService as on a device; a line sent the way ChatActivity
     * sends it reaches a second device's chat client as the group message the chat screens show,
     * under the name of the user signed in on the sending device.
     */
    @Test
    public void chatMessageIsRelayedBetweenTwoChatClients() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not start bound services on its own; the binder from a real onBind is
        // registered with the shadow application, so a bindService for ChatService gets it, as on
        // a device.
        IBinder binder = Robolectric.setupService(ChatService.class).onBind(new Intent(app, ChatService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChatService.class), binder);
        List<BaseBody> firstGot = new CopyOnWriteArrayList<>();
        ChatConnectionManager manager = ChatConnectionManager.getInstance();
        // A connection an earlier screen left open closes; the next connect starts afresh.
        manager.destroy();
        manager.connect(app);
        manager.addOnMessageListener(firstGot::add);

        // A second device connects the way ChatConnectionManager connects.
        String otherDevice = "device-second";
        List<BaseBody> secondGot = new CopyOnWriteArrayList<>();
        // The second device connects as the app's chat connection does: RSA encryptor, the chat
        // path under remoteServerUrl, a token made for its own id as the header, and the same id
        // as uid.
        ChatSocketClient second = new ChatSocketClient.Builder(app)
                .setEncryptor(new RsaMessageEncryptor())
                .setURL(AppConfig.remoteServerUrl + "chat")
                .addHeader("token", JwtUtils.generateToken(otherDevice))
                .addParam("user-agent", "user")
                .addParam("app_id", "com.example.delta")
                .addParam("uid", otherDevice)
                .build();
        second.addOnMessageListener(secondGot::add);
        try {
            assertTrue(second.connectBlocking());
            // Both sides must have a query_chat_list message before the room is read, because
            // getChatItem("g1") reads the list filled from that reply.
            await(() -> firstGot.stream().anyMatch(b -> "query_chat_list".equals(b.type))
                    && secondGot.stream().anyMatch(b -> "query_chat_list".equals(b.type)));
            ChatItem room = ChatItemManager.getChatItem("g1");
            assertEquals("影迷大厅", room.name);

            // The user signed in on this device names its lines.
            Outcome<User> login = new Outcome<>();
            UserServiceFactory.generate().login("13800000001", "secret123").enqueue(login);
            await(() -> login.done);

            ChatItem.Message message = new ChatItem.Message();
            message.type = "text";
            message.content = "今晚一起看雪原追踪";
            // The uid comes from ChatItemManager.currentUid; the receiver later expects this
            // device's id in it, so the two must match by this point.
            message.uid = ChatItemManager.currentUid;
            manager.sendMessage(new BaseBody.Builder(app)
                    .setType("send_message")
                    .setRUID(room.entryId)
                    .setContext(GsonSingleton.getInstance().toJson(message))
                    .build());
            await(() -> secondGot.stream().anyMatch(b -> "send_message".equals(b.type)));

            // get() is safe here because the await just before confirmed that a send_message body
            // exists.
            BaseBody body = secondGot.stream().filter(b -> "send_message".equals(b.type)).findFirst().get();
            assertEquals("g1", body.receiveUid);
            // The sender is the device id, while the name in the line, 晨光, comes from the login
            // above, so the two identities travel separately.
            assertEquals(DeviceDataUtils.getDeviceId(app), body.sendUid);
            ChatItem.Message received = GsonSingleton.getInstance().fromJson(body.content, ChatItem.Message.class);
            assertEquals("今晚一起看雪原追踪", received.content);
            assertEquals("晨光", received.userName);
            assertEquals("text", received.type);
            assertEquals("group", received.chatType);
            assertEquals(DeviceDataUtils.getDeviceId(app), received.uid);
            assertFalse(received.msg_id.isEmpty());
            // The sending device's own latest g1 message has the same msg_id as the copy the other
            // device received.
            assertEquals(received.msg_id, ChatItemManager.getChatItem("g1").getLatest().msg_id);
        } finally {
            // Both connections are destroyed even on failure; ServerTestBase's teardown also
            // destroys the manager's connection.
            second.destroy();
            manager.destroy();
        }
    }

    /**
     * Builds a room socket for room 10001 on the video_room path under mediaServerUrl, sending the
     * given token as a header; the caller connects it.
     */
    private static AndroidWebSocketClient client(Application app, String token, Listener listener) {
        AndroidWebSocketClient client = new AndroidWebSocketClient.Builder(app)
                .setEncryptor(new RsaMessageEncryptor())
                .setURL(AppConfig.mediaServerUrl + "video_room")
                .addHeader("token", token)
                .addParam("room_number", "10001")
                .setSocketListener(listener)
                .build();
        assertNotNull(client);
        return client;
    }

    /** Keeps the types of the room messages received and the chat lines among them. */
    private static class Listener implements AndroidWebSocketClient.OnSocketListener {
        /**
         * Socket callbacks add to these lists while await reads them in its loop, so copy-on-write
         * lists are used.
         */
        final List<Integer> types = new CopyOnWriteArrayList<>();
        final List<String> texts = new CopyOnWriteArrayList<>();

        @Override
        public void onMessage(AndroidClientResponseMessage message) {
            types.add(message.getType());
            // Only SEND_MESSAGE replies carry a chat line, so only those add to texts; every type
            // is still recorded for the wait before sending.
            if (message.getType() == WebSocketMessageOption.Type.SEND_MESSAGE) {
                texts.add(message.getBody().message.text);
            }
        }

        /**
         * Every other callback is left empty; the test only looks at decoded messages.
         */
        @Override
        public void onSuccess(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason) {
        }

        @Override
        public void onError(Exception ex) {
        }

        @Override
        public void onConnectionDenied() {
        }

        @Override
        public void onMessage(ByteBuffer buffer) {
        }
    }
}
