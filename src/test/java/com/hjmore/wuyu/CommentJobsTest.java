package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.activity.user.module.other_function.UserLoginActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.fragment.video.CommentFragment;
import com.welsalio.app.view.fragment.video.TalkTogetherFragment;
import com.welsalio.chat.ChatConnectionManager;
import com.welsalio.chat.ChatService;
import com.welsalio.chat.ChatSocketClient;
import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.chat.message.BaseBody;
import com.welsalio.global.utils.JwtUtils;
import com.welsalio.http.GsonSingleton;
import com.welsalio.socket.core.encrptor.RsaMessageEncryptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * The comment and talk-together pages of the play page (PlayVideoActivity, as the lists open it)
 * against the stand-in server: comments listed, sorted and paged, a comment and a reply
 * written by a logged-in user, likes and dislikes counted, one's own comment
 * deleted, a reply thread opened and a talk line reaching another chat client of
 * the video's room; then the login rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommentJobsTest extends ServerTestBase {

    /** 城南旧事务所: two seed comments; the first (two likes) has four replies. */
    private static final int TITLE = 5;

    @Before
    public void reset() throws Exception {
        // Singletons that would keep an earlier test's context or connection.
        for (String name : new String[]{"instance", "openHelper"}) {
            Field field = HistoryManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        resetChat();
        SharedPrefUtils.putString("user_token", "", RuntimeEnvironment.getApplication());
    }

    /** Drops the chat connection singleton, so that the next connection starts afresh. */
    private static void resetChat() throws Exception {
        Field chat = ChatConnectionManager.class.getDeclaredField("instance");
        chat.setAccessible(true);
        chat.set(null, null);
    }

    /** Logs 晨光 in as the login page does: the token goes into the settings. */
    private static void login() throws InterruptedException {
        Outcome<User> login = new Outcome<>();
        UserServiceFactory.generate().login("13800000001", "secret123").enqueue(login);
        await(() -> login.done);
        SharedPrefUtils.putString("user_token", login.data.getToken(), RuntimeEnvironment.getApplication());
    }

    /** A top-level comment stored through the app's own client (the logged-in user's). */
    private static void post(int vid, String text) throws InterruptedException {
        Outcome<String> sent = new Outcome<>();
        UserServiceFactory.generate().submitComments(vid, text, 0, 0).enqueue(sent);
        await(() -> sent.done);
        assertNull(sent.error);
    }

    /** The server's first page of a video's comments (pid 0) or of a comment's replies. */
    private static VideoComment stored(int vid, int pid) throws InterruptedException {
        Outcome<VideoComment> page = new Outcome<>();
        UserServiceFactory.generate().getVideoComment(vid, 1, pid, "comment_up", 0).enqueue(page);
        await(() -> page.done);
        return page.data;
    }

    /** Opens the play page of a title as the lists do. */
    private static PlayVideoActivity open(int id) throws InterruptedException {
        PlayLauncher.startPlayPage(RuntimeEnvironment.getApplication(), id, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        await(() -> activity.df != null);
        return activity;
    }

    private static <T extends Fragment> T page(PlayVideoActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Opens the comment tab and waits for the first page of comments. */
    private static View comments(PlayVideoActivity activity) throws Exception {
        tap(activity.findViewById(R.id.comment_tab));
        await(() -> page(activity, CommentFragment.class) != null && page(activity, CommentFragment.class).isResumed());
        View root = page(activity, CommentFragment.class).getView();
        await(() -> root.findViewById(R.id.load_layout).getVisibility() != View.VISIBLE);
        return root;
    }

    /** Lays a list out so its rows exist. */
    protected static RecyclerView laidOut(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1000, recycler.getMeasuredHeight());
        return recycler;
    }

    /** The rows of a comment list (after its headers: 1 for the list, 2 for the details). */
    private static List<View> rows(View list, int headers) {
        RecyclerView recycler = laidOut(list);
        List<View> out = new ArrayList<>();
        int count = recycler.getAdapter().getItemCount();
        for (int i = headers; i < count; i++) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.getItemViewType() < 10000) {
                out.add(holder.itemView);
            }
        }
        return out;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the views with the given id in each row. */
    private static List<String> column(View list, int headers, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list, headers)) {
            out.add(text(row, id));
        }
        return out;
    }

    /** The row whose comment text is the given one. */
    private static View row(View list, int headers, String content) {
        for (View row : rows(list, headers)) {
            if (content.equals(text(row, R.id.comment_content))) {
                return row;
            }
        }
        throw new AssertionError("no row " + content);
    }

    /** Lets the page lay a list out again at its own size (rows() stretches it). */
    private static void relaid(View list) {
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view of a comment's row as the page shows it: the list laid out at its size on the page,
     * then scrolled as a finger scrolls it until that view shows whole.
     */
    private static View onScreen(View list, int headers, String content, Function<View, View> part) {
        RecyclerView recycler = (RecyclerView) list;
        int position = recycler.getChildAdapterPosition(row(list, headers, content));
        relaid(recycler);
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View view = part.apply(recycler.findViewHolderForAdapterPosition(position).itemView);
        int[] at = new int[2];
        int[] frame = new int[2];
        view.getLocationInWindow(at);
        recycler.getLocationInWindow(frame);
        int below = at[1] + view.getHeight() - frame[1] - recycler.getHeight();
        recycler.scrollBy(0, below > 0 ? below : Math.min(0, at[1] - frame[1]));
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The view with that id in a comment's row, as the page shows it. */
    private static View onScreen(View list, int headers, String content, int id) {
        return onScreen(list, headers, content, item -> item.findViewById(id));
    }

    /** The first view of a type under root. */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The lines of a reply block (name：text). */
    private static List<String> lines(View replyLayout) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) replyLayout).getChildCount(); i++) {
            out.add(((TextView) ((ViewGroup) replyLayout).getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** The first page by likes, then by time; the next page follows at the list's end. */
    @Test
    public void commentsAreListedSortedAndPaged() throws Exception {
        View root = comments(open(TITLE));
        View list = root.findViewById(R.id.comment_list);
        assertEquals(Arrays.asList("第一集就很抓人！", "律所的老秘书太有意思了"), column(list, 1, R.id.comment_content));
        assertEquals(Arrays.asList("小雨", "阿山"), column(list, 1, R.id.user_name));
        assertEquals(Arrays.asList("2", "0"), column(list, 1, R.id.give));
        assertEquals("评论 2", text(root, R.id.sort_title));

        tap(root.findViewById(R.id.sort_text));
        await(() -> root.findViewById(R.id.load_layout).getVisibility() != View.VISIBLE);
        assertEquals("按时间", text(root, R.id.sort_text));
        assertEquals(Arrays.asList("律所的老秘书太有意思了", "第一集就很抓人！"), column(list, 1, R.id.comment_content));

        // Eleven comments on another title: a page of ten, then the eleventh at the end.
        login();
        for (int i = 1; i <= 11; i++) {
            post(7, "山海第" + i + "条");
        }
        View other = comments(open(7));
        XRecyclerViewEnd paging = new XRecyclerViewEnd(other.findViewById(R.id.comment_list));
        assertEquals(10, rows(paging.list, 1).size());
        assertEquals("评论 11", text(other, R.id.sort_title));
        paging.scroll();
        await(() -> rows(paging.list, 1).size() == 11);
        assertEquals("山海第11条", column(paging.list, 1, R.id.comment_content).get(10));
    }

    /** Scrolls a comment list to its end and lets it ask for more, as a fling does. */
    private static class XRecyclerViewEnd {
        final RecyclerView list;

        XRecyclerViewEnd(View list) {
            this.list = laidOut(list);
        }

        void scroll() {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    /** A logged-in user's comment is stored and shown; a reply shows under its comment. */
    @Test
    public void aCommentAndAReplyAreStoredAndShown() throws Exception {
        login();
        View root = comments(open(3));
        View list = root.findViewById(R.id.comment_list);
        assertEquals(View.VISIBLE, root.findViewById(R.id.not_data_layout).getVisibility());

        EditText input = root.findViewById(R.id.comment_input);
        input.setText("厨神的刀工太帅了");
        input.setSelection(input.length());
        // The emoji panel writes into the input through the activity; a tap beside it closes it.
        tap(root.findViewById(R.id.emoji_button));
        View panel = root.findViewById(R.id.emoji_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        await(() -> find(panel, GridView.class) != null);
        GridView emoji = find(panel, GridView.class);
        emoji.performItemClick(null, 0, 0);
        assertEquals("厨神的刀工太帅了\uD83D\uDE00", input.getText().toString());
        tap(root.findViewById(R.id.input_background));
        assertEquals(View.GONE, panel.getVisibility());
        tap(root.findViewById(R.id.send_button));
        await(() -> rows(list, 1).size() == 1);
        // Stored with the emoji written as its code units, shown as the emoji again.
        assertEquals("厨神的刀工太帅了\uD83D\uDE00", text(rows(list, 1).get(0), R.id.comment_content));
        assertEquals("晨光", text(rows(list, 1).get(0), R.id.user_name));
        assertEquals("", input.getText().toString());
        VideoComment stored = stored(3, 0);
        assertEquals(1, stored.count);
        assertEquals("厨神的刀工太帅了{d83d}{de00}", stored.data.get(0).comment_content);
        assertEquals(1, stored.data.get(0).is_own);

        tap(onScreen(list, 1, "厨神的刀工太帅了\uD83D\uDE00", R.id.reply_button_layout));
        assertEquals("回复 @晨光", input.getHint().toString());
        input.setText("谢谢夸奖");
        tap(root.findViewById(R.id.send_button));
        await(() -> rows(list, 1).get(0).findViewById(R.id.reply_layout).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("晨光：谢谢夸奖"), lines(rows(list, 1).get(0).findViewById(R.id.reply_layout)));
        assertEquals("谢谢夸奖", stored(3, stored.data.get(0).comment_id).data.get(0).comment_content);
        // The sent reply no longer aims the input at that comment.
        assertEquals("请发表您的评论", input.getHint().toString());
    }

    /** Likes and dislikes are counted by the server, one of the two per user. */
    @Test
    public void likesAndDislikesAreCountedByTheServer() throws Exception {
        login();
        post(8, "露营装备求推荐");
        View root = comments(open(8));
        View list = root.findViewById(R.id.comment_list);

        tap(onScreen(list, 1, "露营装备求推荐", R.id.give_icon));
        await(() -> "1".equals(text(row(list, 1, "露营装备求推荐"), R.id.give)));
        assertTrue(row(list, 1, "露营装备求推荐").findViewById(R.id.give_icon).isSelected());

        tap(onScreen(list, 1, "露营装备求推荐", R.id.step_icon));
        await(() -> "1".equals(text(row(list, 1, "露营装备求推荐"), R.id.step)));
        View row = row(list, 1, "露营装备求推荐");
        assertEquals("0", text(row, R.id.give));
        assertTrue(row.findViewById(R.id.step_icon).isSelected());
        assertFalse(row.findViewById(R.id.give_icon).isSelected());
        VideoComment.VideCommentData stored = stored(8, 0).data.get(0);
        assertEquals(0, stored.comment_up);
        assertEquals(1, stored.comment_down);
    }

    /** The operation menu deletes one's own comment; others' comments offer no delete. */
    @Test
    public void oneDeletesOnesOwnComment() throws Exception {
        login();
        post(TITLE, "说错了，删掉");
        View root = comments(open(TITLE));
        View list = root.findViewById(R.id.comment_list);
        View menu = root.findViewById(R.id.operation_layout);

        tap(onScreen(list, 1, "律所的老秘书太有意思了", R.id.operation_button));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.operation_delete).getVisibility());
        tap(root.findViewById(R.id.operation_close));
        assertEquals(View.GONE, menu.getVisibility());

        tap(onScreen(list, 1, "说错了，删掉", R.id.operation_button));
        assertEquals(View.VISIBLE, root.findViewById(R.id.operation_delete).getVisibility());
        tap(root.findViewById(R.id.operation_delete));
        assertEquals(View.GONE, menu.getVisibility());
        await(() -> !column(list, 1, R.id.comment_content).contains("说错了，删掉"));
        assertEquals(Arrays.asList("第一集就很抓人！", "律所的老秘书太有意思了"), column(list, 1, R.id.comment_content));
        assertEquals(2, stored(TITLE, 0).count);
    }

    /** A comment with more replies than its row shows opens its thread. */
    @Test
    public void aCommentsReplyThreadOpens() throws Exception {
        View root = comments(open(TITLE));
        View first = row(root.findViewById(R.id.comment_list), 1, "第一集就很抓人！");
        ViewGroup replies = first.findViewById(R.id.reply_layout);
        assertEquals(Arrays.asList("晨光：同感，节奏很好", "阿山：第二集更精彩", "小雨：求更新速度快一点", "共4条回复 >"),
                lines(replies));

        tap(onScreen(root.findViewById(R.id.comment_list), 1, "第一集就很抓人！",
                item -> ((ViewGroup) item.findViewById(R.id.reply_layout)).getChildAt(3)));
        View details = root.findViewById(R.id.comment_details_layout);
        assertEquals(View.VISIBLE, details.getVisibility());
        View thread = details.findViewById(R.id.comment_details_list);
        await(() -> rows(thread, 2).size() == 4);
        assertEquals("第一集就很抓人！", text(details, R.id.comment_content));
        assertEquals("2", text(details, R.id.give));
        assertEquals(Arrays.asList("同感，节奏很好", "第二集更精彩", "求更新速度快一点", "配乐也很好听"),
                column(thread, 2, R.id.comment_content));
        assertEquals("回复 @小雨", ((EditText) root.findViewById(R.id.comment_input)).getHint().toString());

        relaid(thread);
        tap(root.findViewById(R.id.details_close));
        assertEquals(View.GONE, details.getVisibility());
        assertEquals("请发表您的评论", ((EditText) root.findViewById(R.id.comment_input)).getHint().toString());
    }

    /** A line said on the talk page reaches another chat client of the video's room, and back. */
    @Test
    public void aTalkLineReachesAnotherClientOfTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(ChatService.class).onBind(new Intent(app, ChatService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChatService.class), binder);
        PlayVideoActivity activity = open(TITLE);

        String otherDevice = "device-talk";
        List<BaseBody> otherGot = new CopyOnWriteArrayList<>();
        ChatSocketClient other = new ChatSocketClient.Builder(app)
                .setEncryptor(new RsaMessageEncryptor())
                .setURL(AppConfig.remoteServerUrl + "chat")
                .addHeader("token", JwtUtils.generateToken(otherDevice))
                .addParam("uid", otherDevice)
                .build();
        other.addOnMessageListener(otherGot::add);
        try {
            tap(activity.findViewById(R.id.talk_tab));
            await(() -> page(activity, TalkTogetherFragment.class) != null
                    && ChatConnectionManager.getInstance().isConnection());
            // The other client connects once the app's is up: every client shares one "connected" flag.
            assertTrue(other.connectBlocking());
            View talk = page(activity, TalkTogetherFragment.class).getView();
            ((EditText) talk.findViewById(R.id.comment_input)).setText("这集反转太多了");
            tap(talk.findViewById(R.id.send_button));
            await(() -> otherGot.stream().anyMatch(b -> "send_message".equals(b.type)));
            BaseBody body = otherGot.stream().filter(b -> "send_message".equals(b.type)).findFirst().get();
            assertEquals("vod_" + TITLE, body.receiveUid);
            assertEquals("这集反转太多了", GsonSingleton.getInstance().fromJson(body.content, ChatItem.Message.class).content);
            TextView lines = talk.findViewById(R.id.talk_content);
            await(() -> lines.getText().toString().contains("这集反转太多了"));

            ChatItem.Message reply = new ChatItem.Message();
            reply.type = "text";
            reply.content = "同意";
            other.send(new BaseBody.Builder(app).setType("send_message").setRUID("vod_" + TITLE)
                    .setContext(GsonSingleton.getInstance().toJson(reply)).build());
            await(() -> lines.getText().toString().contains("：同意"));
            assertEquals("", ((EditText) talk.findViewById(R.id.comment_input)).getText().toString());
        } finally {
            other.destroy();
            ChatConnectionManager.getInstance().destroy();
            resetChat();
        }
    }

    /** Not logged in: a comment or a like goes to the login page and the server keeps nothing. */
    @Test
    public void withoutLoginTheLoginPageOpens() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        View root = comments(activity);
        View list = root.findViewById(R.id.comment_list);

        EditText input = root.findViewById(R.id.comment_input);
        tap(root.findViewById(R.id.send_button));
        assertEquals("评论内容为空", ShadowToast.getTextOfLatestToast());
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Drops what the page started before.
        }

        input.setText("匿名说一句");
        tap(root.findViewById(R.id.send_button));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(column(list, 1, R.id.comment_content).contains("匿名说一句"));
        assertEquals(2, stored(TITLE, 0).count);

        tap(onScreen(list, 1, "律所的老秘书太有意思了", R.id.give_icon));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", text(row(list, 1, "律所的老秘书太有意思了"), R.id.give));
    }
}
