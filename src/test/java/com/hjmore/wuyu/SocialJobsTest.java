package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.socket.core.AndroidWebSocketClient;
import com.welsalio.socket.core.message.AndroidClientResponseMessage;
import org.java_websocket.handshake.ServerHandshake;
import com.welsalio.socket.together.fragment.RoomFragment;
import java.util.concurrent.CopyOnWriteArrayList;
import com.welsalio.socket.core.message.AndroidClientWebSocketBinaryMessage;
import com.welsalio.socket.core.message.entry.Option;
import java.io.ByteArrayOutputStream;
import android.graphics.Bitmap;
import android.widget.ImageView;
import com.welsalio.app.api.core.NetWorkServiceFactory;

import com.hjq.window.EasyWindow;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.ChatRoomActivity;
import com.welsalio.app.view.fragment.short_video.ShortVideoFragment;
import com.welsalio.short_video.ShortVideoActivity;
import com.welsalio.short_video.fragments.VideoFragment;
import com.welsalio.short_video.sql.tool.ShortHistoryTool;
import com.welsalio.app.view.activity.user.module.RoomAllListActivity;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.together.CreateRoomActivity;
import com.welsalio.socket.together.TogetherActivity;
import com.welsalio.socket.together.TogetherService;
import com.welsalio.socket.together.fragment.MessageFragment;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.chat.ChatActivity;
import com.welsalio.chat.ChatConnectionManager;
import com.welsalio.chat.ChatRoomListActivity;
import com.welsalio.chat.ChatService;
import com.welsalio.chat.ChatSocketClient;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.chat.message.BaseBody;
import com.welsalio.global.utils.JwtUtils;
import com.welsalio.http.GsonSingleton;
import com.welsalio.socket.core.encrptor.RsaMessageEncryptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The social screens against the stand-in server: chat rooms listed, a room chatted in
 * and the chat socket kept with its in-app notices; watch-together rooms;
 * short videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SocialJobsTest extends ServerTestBase {

    private final List<ChatSocketClient> others = new ArrayList<>();

    @Before
    public void reset() throws Exception {
        Field chat = ChatConnectionManager.class.getDeclaredField("instance");
        chat.setAccessible(true);
        chat.set(null, null);
        ChatItemManager.updateChatList(new ArrayList<>());
        ChatItemManager.currentUserName = "";
        AppConfig.sessionToken = null;
        // The in-app notices an earlier test left showing.
        EasyWindow.cancelAll();
    }

    @After
    public void close() {
        for (ChatSocketClient other : others) {
            other.destroy();
        }
        ChatConnectionManager.getInstance().destroy();
    }

    // ---- chat rooms ----

    /**
     * Opens the chat: the session token is the device's chat token, as the splash sets it with the
     * chat server's address, and the chat service binds as on a device.
     */
    private static void chatReady() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.sessionToken = JwtUtils.generateToken(DeviceDataUtils.getDeviceId(app));
        IBinder binder = Robolectric.setupService(ChatService.class).onBind(new Intent(app, ChatService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChatService.class), binder);
    }

    /** Another device in the chat. */
    private ChatSocketClient other(String device, List<BaseBody> got) throws InterruptedException {
        ChatSocketClient other = new ChatSocketClient.Builder(RuntimeEnvironment.getApplication())
                .setEncryptor(new RsaMessageEncryptor())
                .setURL(AppConfig.remoteServerUrl + "chat")
                .addHeader("token", JwtUtils.generateToken(device))
                .addParam("uid", device)
                .build();
        others.add(other);
        other.addOnMessageListener(got::add);
        assertTrue(other.connectBlocking());
        return other;
    }

    private static void say(ChatSocketClient client, String room, String type, String content) {
        ChatItem.Message m = new ChatItem.Message();
        m.type = type;
        m.content = content;
        client.send(new BaseBody.Builder(RuntimeEnvironment.getApplication()).setType("send_message").setRUID(room)
                .setContext(GsonSingleton.getInstance().toJson(m)).build());
    }

    /** The texts of one view id over the bound rows of a list. */
    private static String column(RecyclerView list, int id) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                out.append(((TextView) v).getText()).append('|');
            }
        }
        return out.toString();
    }

    private static RecyclerView rooms(ChatRoomListActivity activity) {
        return activity.findViewById(R.id.list_view);
    }

    /** The room list shows the server's rooms once connected; a row opens its room. */
    @Test
    public void chatRoomListShowsTheRoomsAndOpensOne() throws Exception {
        chatReady();
        ChatRoomListActivity activity = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        RecyclerView list = rooms(activity);
        await(() -> column(list, R.id.chat_name).contains("追剧小组"));
        assertTrue(column(list, R.id.chat_name).contains("影迷大厅"));
        assertEquals(View.GONE, activity.findViewById(R.id.warning_layout).getVisibility());

        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.chat_name);
            if (name != null && "影迷大厅".contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        tap(row.findViewById(cn.haorui.sdk.R.id.item));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("entry_id"));
    }

    /** A text with emoji goes to the room and back; another's image shows as a picture. */
    @Test
    public void chatInARoomSendsTextAndShowsImages() throws Exception {
        chatReady();
        List<BaseBody> otherGot = new CopyOnWriteArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("entry_id", "g2");
        ChatRoomListActivity list = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        await(() -> ChatConnectionManager.getInstance().isConnection() && ChatItemManager.getChatItem("g2") != null);
        // The other device comes once the app is connected: every client shares one "connected" flag.
        ChatSocketClient other = other("device-chat", otherGot);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        await(() -> "g2".equals(ChatItemManager.currentUserName));

        String text = "今晚一起看 \uD83D\uDE00";
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        tap(activity.findViewById(R.id.send_button));
        await(() -> otherGot.stream().anyMatch(b -> "send_message".equals(b.type) && b.content.contains("今晚一起看")));
        assertTrue(ChatItemManager.getChatItem("g2").getLatest().content.contains("\uD83D\uDE00"));
        RecyclerView messages = activity.findViewById(R.id.list_view);
        await(() -> column(messages, R.id.right_message_text).contains("今晚一起看"));
        assertEquals("", ((EditText) activity.findViewById(R.id.input)).getText().toString());

        say(other, "g2", "image", AppConfig.remoteServerUrl + "static/group1.png");
        await(() -> {
            messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
            for (int i = 0; i < messages.getChildCount(); i++) {
                View pic = messages.getChildAt(i).findViewById(R.id.left_pic_layout);
                if (pic != null && pic.getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
            return false;
        });
        assertNotNull(list);
    }

    /** The shown notice windows' texts. */
    @SuppressWarnings("unchecked")
    private static String notices() throws Exception {
        Field f = EasyWindow.class.getDeclaredField("WINDOWS");
        f.setAccessible(true);
        StringBuilder out = new StringBuilder();
        for (EasyWindow<?> w : new ArrayList<>((List<EasyWindow<?>>) f.get(null))) {
            if (w.isShowing()) {
                out.append(((TextView) w.getDecorView().findViewById(butterknife.R.id.title)).getText()).append('：')
                        .append(((TextView) w.getDecorView().findViewById(cn.haorui.sdk.R.id.content)).getText()).append('|');
            }
        }
        return out.toString();
    }

    /**
     * The connection runs under the chat service's foreground notice; a message of another
     * room shows an in-app notice; a lost connection shows the warning, and the connection that a
     * room opened next makes again serves the list too.
     */
    @Test
    public void chatSocketStaysConnectedAndNotices() throws Exception {
        chatReady();
        List<BaseBody> otherGot = new CopyOnWriteArrayList<>();
        ChatSocketClient other = other("device-notice", otherGot);
        ChatRoomListActivity list = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        await(() -> ChatConnectionManager.getInstance().isConnection() && ChatItemManager.getChatItem("g1") != null);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(9981));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("entry_id", "g2");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        await(() -> "g2".equals(ChatItemManager.currentUserName));
        say(other, "g1", "text", "大厅有人吗");
        await(() -> {
            try {
                return notices().contains("影迷大厅：游客tice：大厅有人吗");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        ChatConnectionManager.getInstance().destroy();
        await(() -> !ChatConnectionManager.getInstance().isConnection());
        await(() -> list.findViewById(R.id.warning_layout).getVisibility() == View.VISIBLE);

        // A room opened meanwhile connects again. The new connection serves the list left open
        // too: its warning goes and a room's new line shows in its row.
        ActivityController<ChatActivity> lobby = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("entry_id", "g1")).setup();
        await(() -> list.findViewById(R.id.warning_layout).getVisibility() == View.GONE);
        lobby.pause().stop().destroy();
        say(other, "g1", "text", "又连上了");
        await(() -> column(rooms(list), R.id.chat_message).contains("又连上了"));
        // That connection has closed before the next test connects (every client shares one flag).
        ChatConnectionManager.getInstance().destroy();
        await(() -> list.findViewById(R.id.warning_layout).getVisibility() == View.VISIBLE);
    }

    /**
     * The room list from the play page: its talk panel connects this device's chat; what another device
     * said in a room meanwhile shows the unread notice, and the notice opens the room list.
     */
    @Test
    public void unreadNoticeOnThePlayPageOpensTheRoomList() throws Exception {
        chatReady();
        Application app = RuntimeEnvironment.getApplication();
        List<BaseBody> otherGot = new CopyOnWriteArrayList<>();
        ChatSocketClient other = other("device-unread", otherGot);
        say(other, "g1", "text", "有人一起看吗");
        await(() -> otherGot.stream().anyMatch(b -> "send_message".equals(b.type)));
        EasyWindow.cancelAll();

        PlayLauncher.startPlayPage(app, 5, 0, 0);
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> play.df != null);
        tap(play.findViewById(R.id.talk_tab));
        await(() -> {
            try {
                return notices().contains("提示信息：有消息您未查看");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(ChatItemManager.getChatItem("g1").unreadCount > 0);
        Field f = EasyWindow.class.getDeclaredField("WINDOWS");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        EasyWindow<?> notice = ((List<EasyWindow<?>>) f.get(null)).stream().filter(EasyWindow::isShowing).findFirst().get();
        tap(notice.getDecorView().findViewById(cn.haorui.sdk.R.id.item));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoomListActivity.class.getName(), next.getComponent().getClassName());
        ChatRoomListActivity list = Robolectric.buildActivity(ChatRoomListActivity.class, next).setup().get();
        await(() -> column(rooms(list), R.id.chat_name).contains("影迷大厅"));
    }

    /**
     * The chat-room screen shows a room's lines (own ones on the right, another's picture
     * on the left), sends a line (no notice for its echo), and asks before leaving.
     */
    @Test
    public void chatRoomScreenSendsAndShowsLinesAndAsksBeforeLeaving() throws Exception {
        chatReady();
        List<BaseBody> otherGot = new CopyOnWriteArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class).putExtra("entry_id", "g2");
        ChatRoomActivity activity = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        await(() -> ChatConnectionManager.getInstance().isConnection()
                && "追剧小组".contentEquals(((TextView) activity.findViewById(R.id.title)).getText()));
        ChatSocketClient other = other("device-room", otherGot);
        List<BaseBody> ownGot = new CopyOnWriteArrayList<>();
        ChatSocketClient.OnSocketMessageListener own = ownGot::add;
        ChatConnectionManager.getInstance().addOnMessageListener(own);

        ((EditText) activity.findViewById(R.id.input)).setText("老地方见");
        // The unread notice of the other rooms shows over the top of the page for its 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(activity.findViewById(R.id.send_button));
        await(() -> otherGot.stream().anyMatch(b -> "send_message".equals(b.type) && b.content.contains("老地方见")));
        // One's own line, back from the server, pops no notice.
        await(() -> ownGot.stream().anyMatch(b -> "send_message".equals(b.type) && b.content.contains("老地方见")));
        ChatConnectionManager.getInstance().removeOnMessageListener(own);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notices(), notices().contains("老地方见"));
        say(other, "g2", "image", AppConfig.remoteServerUrl + "static/group2.png");
        RecyclerView rows = activity.findViewById(R.id.list_view);
        await(() -> {
            View last = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
            return column(rows, R.id.right_user_text).contains("老地方见") && last != null
                    && last.findViewById(R.id.left_user).getVisibility() == View.VISIBLE
                    && last.findViewById(R.id.left_user_send_image).getVisibility() == View.VISIBLE
                    && last.findViewById(R.id.right_user).getVisibility() == View.GONE;
        });
        assertEquals("", ((EditText) activity.findViewById(R.id.input)).getText().toString());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // The app closes and another line comes meanwhile. The next room list shows the chat
        // server's count for this device: that line, none of its own.
        Field client = ChatConnectionManager.class.getDeclaredField("chatClient");
        client.setAccessible(true);
        ChatSocketClient mine = (ChatSocketClient) client.get(ChatConnectionManager.getInstance());
        ChatConnectionManager.getInstance().destroy();
        // The server notes the device's leaving once its socket has closed; the line comes after.
        await(mine::isClosed);
        Thread.sleep(300);
        say(other, "g2", "text", "到了吗");
        await(() -> otherGot.stream().anyMatch(b -> "send_message".equals(b.type) && b.content.contains("到了吗")));
        ChatRoomListActivity list = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        await(() -> column(rooms(list), cn.haorui.sdk.R.id.tips).equals("1|"));
    }

    // ---- watch-together rooms ----

    /**
     * The play page's together button opens the room creation for its video; the create
     * button makes the room on the server and enters it (the room page with the room and
     * its token); the room list shows it public, a private seed room as private. On the title's
     * last episode, the owner's "next" sends the members nowhere.
     */
    @Test
    public void playPageCreatesAWatchTogetherRoomAndEntersIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayLauncher.startPlayPage(app, 5, 0, 0);
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> play.df != null && play.df.getView() != null);
        // The room is for the episode picked: the title's last one.
        RecyclerView episodes = play.df.getView().findViewById(R.id.video_collection_list);
        episodes.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        tap(inSight(episodes.findViewHolderForAdapterPosition(5).itemView).findViewById(R.id.item));
        await(() -> {
            try {
                tap(inSight(play.df.getView().findViewById(R.id.together_button)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return shadowOf(play).peekNextStartedActivity() != null;
        });
        Intent create = shadowOf(play).getNextStartedActivity();
        assertEquals(CreateRoomActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(5, create.getIntExtra("vod_id", 0));
        CreateRoomActivity form = Robolectric.buildActivity(CreateRoomActivity.class, create).setup().get();
        String name = "周五一起看" + System.nanoTime() % 1000;
        ((EditText) form.findViewById(R.id.input_room_name)).setText(name);
        while (shadowOf(form).getNextStartedActivity() != null) {
            // Drops what the play page started before.
        }
        tap(form.findViewById(R.id.create_button));
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent room = shadowOf(form).getNextStartedActivity();
        assertEquals(TogetherActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(name, ((Room) room.getSerializableExtra("room")).room_name);
        assertFalse(room.getStringExtra("token").isEmpty());

        // In the room, one's own line shows on the right; another member's picture on the left.
        // The room's player plays its episodes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        IBinder binder = Robolectric.setupService(TogetherService.class).onBind(new Intent(app, TogetherService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TogetherService.class), binder);
        TogetherActivity together = Robolectric.buildActivity(TogetherActivity.class, room).setup().get();
        MessageFragment[] chat = new MessageFragment[1];
        await(() -> (chat[0] = (MessageFragment) together.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment && f.getView() != null).findFirst().orElse(null)) != null
                && together.socketClient != null && together.socketClient.isOpen());
        View talk = chat[0].getView();
        ((EditText) talk.findViewById(R.id.input)).setText("开始了");
        tap(talk.findViewById(R.id.send_button));
        RecyclerView lines = talk.findViewById(R.id.message_list);
        View mine = rowWith(lines, R.id.right_user_text, "开始了");
        assertEquals(View.GONE, mine.findViewById(R.id.left_user).getVisibility());
        AndroidClientWebSocketBinaryMessage picture = new AndroidClientWebSocketBinaryMessage();
        picture.setMessageType(9003);
        picture.setOption(new Option("device-member", ((Room) room.getSerializableExtra("room")).room_number));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        picture.setBody(png.toByteArray());
        // The member's picture arrives as a frame of the room socket: header length, header, body.
        Field listener = TogetherActivity.class.getDeclaredField("socketListener");
        listener.setAccessible(true);
        ((AndroidWebSocketClient.OnSocketListener) listener.get(together))
                .onMessage(picture.getByteBuffer().flip());
        View theirs = rowWith(lines, R.id.left_id, "device-member");
        assertEquals(View.GONE, theirs.findViewById(R.id.right_user).getVisibility());
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.left_image_layout).getVisibility());
        // The picture decodes whole: the body is what follows the header.
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) ((ImageView) theirs.findViewById(R.id.left_image)).getDrawable()).getBitmap().getWidth());

        // The owner plays the title's last episode and presses "next": there is none, so the
        // members (here another connection to the room) are not sent past it; the owner's next
        // line reaches them.
        List<AndroidClientResponseMessage> heard = new CopyOnWriteArrayList<>();
        AndroidWebSocketClient member = new AndroidWebSocketClient.Builder(app).setEncryptor(new RsaMessageEncryptor())
                .setURL(AppConfig.mediaServerUrl + "video_room").addHeader("token", room.getStringExtra("token"))
                .addParam("room_number", ((Room) room.getSerializableExtra("room")).room_number)
                .setSocketListener(new AndroidWebSocketClient.OnSocketListener() {
                    @Override public void onSuccess(ServerHandshake handshake) { }
                    @Override public void onClose(int code, String reason) { }
                    @Override public void onError(Exception ex) { }
                    @Override public void onConnectionDenied() { }
                    @Override public void onMessage(ByteBuffer buffer) { }
                    @Override
                    public void onMessage(AndroidClientResponseMessage message) {
                        heard.add(message);
                    }
                }).build();
        try {
            assertTrue(member.connectBlocking());
            TextView title = together.videoView.findViewById(R.id.video_name);
            await(() -> title.getText().toString().endsWith("第6集"));
            tap(inSight(together.videoView.findViewById(R.id.next_collection)));
            ((EditText) talk.findViewById(R.id.input)).setText("看完了");
            tap(talk.findViewById(R.id.send_button));
            await(() -> heard.stream().anyMatch(m -> m.getType() == 3007 && "看完了".equals(m.getBody().message.text)));
            assertFalse("a member is sent past the last episode", heard.stream().anyMatch(m -> m.getType() == 3008 && m.getBody().videoInfo.currentIndex >= 6));
        } finally {
            member.close();
        }
        // The owner's room-status switch closes the room to the members' control and opens it again.
        ((ViewPager2) together.findViewById(R.id.page)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View status = together.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.setting_room_status_button);
        tap(status);
        await(() -> !together.openness);
        tap(status);
        await(() -> together.openness);
        together.finish();

        RoomAllListActivity all = Robolectric.buildActivity(RoomAllListActivity.class).setup().get();
        RecyclerView rows = all.findViewById(R.id.table_content);
        await(() -> column(rows, R.id.room_id).contains(name));
        String ids = column(rows, R.id.room_id);
        String kinds = column(rows, R.id.room_status);
        assertEquals("公开房间", kinds.split("\\|")[java.util.Arrays.asList(ids.split("\\|")).indexOf(name)]);
        assertEquals("私密房间", kinds.split("\\|")[java.util.Arrays.asList(ids.split("\\|")).indexOf("周末看电影")]);
    }

    /**
     * The home tab's last page ("一起看") lists the rooms by category; a room's row joins it
     * and opens the room page with the room and its token.
     */
    @Test
    public void homeRoomPageJoinsARoom() throws Exception {
        BaseActivity main = launchMain();
        IndexFragment[] home = new IndexFragment[1];
        await(() -> (home[0] = (IndexFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndexFragment).findFirst().orElse(null)) != null
                && home[0].content != null && home[0].content.getAdapter() != null && home[0].content.getAdapter().getItemCount() > 1);
        // The room page comes before the schedule, the home tab's last page.
        home[0].switchFragment(home[0].content.getAdapter().getItemCount() - 2);
        View[] row = new View[1];
        await(() -> {
            for (Fragment f : allFragments(main.getSupportFragmentManager())) {
                if (f instanceof RoomFragment && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.list);
                    for (int i = 0; i < list.getChildCount(); i++) {
                        TextView title = list.getChildAt(i).findViewById(R.id.room_title);
                        if (title != null && "一起追星港少年".contentEquals(title.getText())) {
                            row[0] = list.getChildAt(i);
                        }
                    }
                }
            }
            return row[0] != null;
        });
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Drops what the home page started before.
        }
        tap(row[0].findViewById(cn.haorui.sdk.R.id.item));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(TogetherActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("10001", ((Room) room.getSerializableExtra("room")).room_number);
        assertFalse(room.getStringExtra("token").isEmpty());
    }

    private static List<Fragment> allFragments(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            if (f.isAdded()) {
                out.addAll(allFragments(f.getChildFragmentManager()));
            }
        }
        return out;
    }

    // ---- short videos ----

    /** The row of a list whose text view with the given id reads text, once laid out. */
    private static View rowWith(RecyclerView list, int id, String text) throws InterruptedException {
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(id);
                if (t != null && text.contentEquals(t.getText())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * A short play opened from the short-video tab and left is kept in the tab's history
     * row, which opens it again at the position watched.
     */
    @Test
    public void shortVideoTabKeepsWhatWasWatchedInItsHistoryRow() throws Exception {
        // The splash keeps the backstage config, which the player's screens read.
        AppConfig.backstageConfig = NetWorkServiceFactory.generate().requestConfig().execute().body().data;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideoFragment tab = new ShortVideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        RecyclerView grid = root.findViewById(R.id.short_video_list);
        await(() -> grid.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = grid.getLayoutManager().findViewByPosition(0);
        String title = ((TextView) first.findViewById(butterknife.R.id.title)).getText().toString();
        tap(first.findViewById(cn.haorui.sdk.R.id.item));
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), play.getComponent().getClassName());

        ActivityController<ShortVideoActivity> watching = Robolectric.buildActivity(ShortVideoActivity.class, play).setup();
        await(() -> watching.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VideoFragment && f.isResumed()));
        // The episode's play sources resolve meanwhile.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        watching.pause().stop().destroy();
        assertEquals(title, ShortHistoryTool.getInstance(host).query(play.getIntExtra("id", 0)).video_name);

        tab.onResume();
        assertEquals(View.VISIBLE, root.findViewById(R.id.history_layout).getVisibility());
        View row = rowWith(root.findViewById(R.id.history_list), butterknife.R.id.title, title);
        tap(row.findViewById(cn.haorui.sdk.R.id.item));
        Intent again = shadowOf(host).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(play.getIntExtra("id", 0), again.getIntExtra("id", 0));
        assertTrue(again.hasExtra("progress"));
    }

    /** Without a session token the chat stays closed: only the exit dialog, no connection. */
    @Test
    public void withoutSessionTokenTheChatIsClosed() throws Exception {
        ChatRoomListActivity activity = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("聊天室暂时关闭，无法使用，请稍后重试!", shadowOf(dialog).getMessage().toString());
        assertFalse(ChatConnectionManager.getInstance().isConnection());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
