/*
 * Drives the main activity and its home tab under Robolectric and checks what the server's seed
 * data puts on screen. Each test launches BaseActivity, passes conditions to the base class's
 * await until the asynchronous answers have reached the views, then reads texts, taps views and
 * checks the intents that the shadow activity recorded. Before each test, reset clears the history
 * singleton's static fields and the read-announcement mark, so every test starts with a fresh
 * history store and all announcements unread. The helpers home, page, find, rooms and footText
 * locate fragments and views; page also waits until a page shows at least one video name.
 */
package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.activity.user.settings.function.NoticeActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.fragment.classification.Classification;
import com.welsalio.app.view.fragment.classification.schedule.IndexScheduleFragment;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.item.IndexContentFragment;
import com.welsalio.app.view.fragment.index.item.IndexVarietyContentFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.socket.together.fragment.RoomFragment;
import com.welsalio.socket.together.fragment.RoomListFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The main screen and its home tab through the real activity and fragments against the stand-in
 * server: the tabs, the announcement dialog, the category labels over the pager,
 * a category page, the variety page, a "more" list, the last
 * watched video and the home shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainJobsTest extends ServerTestBase {

    /** The top categories of seed.json between the recommend page and the room list. */
    private static final List<String> LABELS = Arrays.asList("推荐", "电影", "剧集", "综艺", "动漫", "短剧", "一起看", "排期表");

    /**
     * Both fields are set to null through reflection, so the next HistoryManager.getInstance
     * builds a new store on this test's application; if either field is renamed, getDeclaredField
     * throws and every test in the class fails here.
     */
    @Before
    public void reset() throws Exception {
        // The history store is a singleton that would keep an earlier test's context.
        for (String name : new String[]{"instance", "openHelper"}) {
            Field field = HistoryManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // With 0 stored, every announcement counts as unread; the announcement test then expects
        // confirming to raise this to 2.
        SharedPrefUtils.putInt("notice_read_id", 0, RuntimeEnvironment.getApplication());
    }

    /**
     * Robolectric's setup runs create, start and resume. Unlike launchMain, nothing is closed
     * afterwards, so tests that need the start-up dialogs use this.
     */
    private static BaseActivity launch() throws Exception {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Closes the update offer that shows on every start, if it is in front. */
    private static void closeUpdateOffer() throws Exception {
        // The cancel button is tapped only when the front view holds the update layout, so calling
        // this with no offer in front does nothing.
        View front = front();
        if (front != null && front.findViewById(R.id.upload_layout) != null) {
            tap(front.findViewById(R.id.cancel));
        }
    }

    /**
     * Returns null until the main pager has created the home page, which is why callers test for
     * null inside their await conditions.
     */
    private static IndexFragment home(BaseActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                return (IndexFragment) f;
            }
        }
        return null;
    }

    /** The home page at position, once the server's data is on it. */
    private static Fragment page(IndexFragment home, int position) throws InterruptedException {
        // A one-element array lets the lambda store the fragment it found, since a lambda can only
        // capture effectively final locals.
        Fragment[] page = new Fragment[1];
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, and with
        // default ids that is the position. The condition requires the fragment, its view and at
        // least one bound video name, so it holds only once the server's answer has been applied.
        await(() -> (page[0] = home.getChildFragmentManager().findFragmentByTag("f" + position)) != null
                && page[0].getView() != null && !texts(page[0].getView(), R.id.video_name).isEmpty());
        return page[0];
    }

    @Test
    public void mainScreenShowsTheTabsAndSwitchesBetweenThem() throws Exception {
        BaseActivity activity = launchMain();
        ViewPager2 pages = activity.findViewById(R.id.main_content);
        assertEquals(Arrays.asList("首页", "分类", "排行", "短剧", "分享", "我的"),
                Arrays.asList(text(activity, R.id.tab_index), text(activity, R.id.tab_classification),
                        text(activity, R.id.tab_ranking), text(activity, R.id.tab_short_video),
                        text(activity, R.id.tab_share), text(activity, R.id.tab_user)));
        // Six pager pages, one for each tab checked above; the home page is at 0 and the user page
        // is last, at 5.
        assertEquals(6, pages.getAdapter().getItemCount());
        assertEquals(0, pages.getCurrentItem());
        // The home fragment is created and resumed asynchronously, so the test waits for it before
        // tapping any tab.
        await(() -> home(activity) != null && home(activity).isResumed());

        tap(activity.findViewById(R.id.tab_user));
        assertEquals(5, pages.getCurrentItem());
        // What the room list's "pick a video" button calls: the categories tab.
        activity.skipClassification();
        assertEquals(1, pages.getCurrentItem());
        // Its own pages sit in the same fragment manager, so it is found by type.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Classification));

        tap(activity.findViewById(R.id.tab_index));
        assertEquals(0, pages.getCurrentItem());

        // The first back press only warns; a second one within two seconds leaves.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeKeepsItsPagesAfterTheOtherTabs() throws Exception {
        BaseActivity activity = launchMain();
        // page(home, 0) below waits for the recommend page to fill, so the round trip starts from
        // a loaded page.
        await(() -> home(activity) != null && home(activity).getView() != null);
        page(home(activity), 0);
        int[] tabs = {R.id.tab_classification, R.id.tab_ranking, R.id.tab_short_video, R.id.tab_share, R.id.tab_user};
        for (int tab : tabs) {
            tap(activity.findViewById(tab));
            // Idling after each tap lets the pager's page change and fragment transactions finish
            // before the next tab is tapped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(activity.findViewById(R.id.tab_index));
        shadowOf(Looper.getMainLooper()).idle();
        // The category titles must still be on page 0 after the other five tabs have been visited,
        // so the home pages are not emptied by leaving and coming back.
        assertTrue(texts(page(home(activity), 0).getView(), R.id.classification_title).contains("电影"));
    }

    private static String text(BaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unreadAnnouncementsFromTheServerShowUntilConfirmed() throws Exception {
        // Uses launch rather than launchMain so that the announcement dialog stays on screen.
        BaseActivity activity = launch();
        // The update offer of the home tab may show over it.
        await(() -> noticeDialog() != null && ShadowDialog.getShownDialogs().size() > 1);
        closeUpdateOffer();
        Dialog dialog = noticeDialog();
        // The parent of the first notice card is the container that holds all the cards, so its
        // children can be tapped and read by position.
        View cards = (View) dialog.findViewById(R.id.notice_card).getParent();
        // Newest first, as the server sends them.
        assertEquals(Arrays.asList("新功能上线", "服务公告"), texts(cards, R.id.notice_title));
        // A card's close hides that card only.
        tap(((ViewGroup) cards).getChildAt(1).findViewById(R.id.notice_close));
        assertEquals(Arrays.asList("新功能上线"), texts(cards, R.id.notice_title));

        // The positive button confirms the whole dialog, not a single card.
        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The stored mark becomes 2, and the second launch below reads it to decide what is
        // already read.
        assertEquals(2, SharedPrefUtils.getInt("notice_read_id", 0, activity));

        // Read announcements do not come again.
        BaseActivity again = launch();
        // The home notice button showing the newest title proves the second launch's announcement
        // request has answered.
        await(() -> home(again) != null && home(again).getView() != null
                && "新功能上线".contentEquals(((TextView) home(again).getView().findViewById(R.id.notice_button)).getText()));
        // The sleep and idle give any dialog from that answer time to show; noticeDialog still
        // returning the first dialog means no new AlertDialog appeared.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog, noticeDialog());
    }

    /** The newest announcement dialog shown. */
    private static Dialog noticeDialog() {
        // Every shown dialog is checked and the last AlertDialog wins, so the newest one is
        // returned; with none shown the result is null.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) {
                found = d;
            }
        }
        return found;
    }

    @Test
    public void homeShowsTheServerCategoriesOverTheContentPager() throws Exception {
        BaseActivity activity = launchMain();
        // Waits until the label list has bound all eight labels, which means the category answer
        // has arrived.
        await(() -> home(activity) != null && home(activity).getView() != null
                && ((RecyclerView) home(activity).getView().findViewById(R.id.label_list_view)).getChildCount() == LABELS.size());
        IndexFragment home = home(activity);
        View labels = home.getView().findViewById(R.id.label_list_view);
        assertEquals(LABELS, texts(labels, R.id.item_text));
        ViewPager2 content = home.getView().findViewById(R.id.content);
        assertEquals(LABELS.size(), content.getAdapter().getItemCount());

        // A label tap shows its page, a swipe marks its label.
        tap(((RecyclerView) labels).getChildAt(2));
        // Tapping the third label (index 2) moves the content pager to page 2.
        assertEquals(2, content.getCurrentItem());
        home.switchFragment(4);
        assertEquals(4, content.getCurrentItem());
        // page waits for that page's data, so the instanceof check runs on a loaded category page.
        assertTrue(page(home, 4) instanceof IndexContentFragment);

        // The last page is the watch-together room list, by category.
        home.switchFragment(6);
        // The tag is looked up again in every poll because the room list fragment is created only
        // after the pager reaches page 6. The condition then waits for that fragment's category
        // labels to include 全部.
        await(() -> home.getChildFragmentManager().findFragmentByTag("f6") instanceof RoomListFragment
                && home.getChildFragmentManager().findFragmentByTag("f6").getView() != null
                && texts(home.getChildFragmentManager().findFragmentByTag("f6").getView(), R.id.item_text).contains("全部"));
    }

    @Test
    public void categoryPageShowsBannerBlocksAndTheGridFromTheServer() throws Exception {
        BaseActivity activity = launchMain();
        await(() -> home(activity) != null && home(activity).getView() != null);
        IndexFragment home = home(activity);
        Fragment recommend = page(home, 0);
        View view = recommend.getView();
        // One block per top category with titles, and the first grid page of all titles.
        assertEquals(Arrays.asList("电影", "剧集", "综艺", "动漫", "短剧"), texts(view, R.id.classification_title));
        assertTrue(texts(view, R.id.video_name).contains("雪原追踪"));
        Banner banner = view.findViewById(R.id.banner);
        // The banner holds five slides from the server's data.
        assertEquals(5, banner.getAdapter().getRealCount());

        // The film page: its two sub-categories.
        home.switchFragment(1);
        View film = page(home, 1).getView();
        assertEquals(Arrays.asList("动作片", "喜剧片"), texts(film, R.id.classification_title));
        assertTrue(texts(film, R.id.video_name).containsAll(Arrays.asList("雪原追踪", "午夜列车", "我的邻居是厨神", "假期反转")));
        assertFalse(texts(film, R.id.video_name).contains("山海之间"));

        // A banner page (the films by hits) opens the play page for its title.
        List<String> films = Arrays.asList("雪原追踪", "午夜列车", "我的邻居是厨神", "假期反转");
        // find returns only a shown view, which picks the slide currently on screen even if the
        // banner holds several views with this id.
        View slide = find(film.findViewById(R.id.banner), R.id.rotation_title);
        String name = ((TextView) slide).getText().toString();
        assertTrue(name, films.contains(name));
        // The tap goes to the slide's root, the parent of the title.
        tap(((View) slide.getParent()));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The expected id is the title's position plus one, so if the shown slide is 午夜列车 (index
        // 1), the play page must get id 2.
        assertEquals(films.indexOf(name) + 1, VideoInfo.getId());
    }

    /** The first shown view with the given id under root. */
    private static View find(View root, int id) {
        // Depth-first search in pre-order. A matching view that is hidden is skipped, but its
        // children are still searched; null comes back when nothing matches.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void seeMoreOpensTheFullListOfASubCategory() throws Exception {
        BaseActivity activity = launchMain();
        await(() -> home(activity) != null && home(activity).getView() != null);
        IndexFragment home = home(activity);
        home.switchFragment(1);
        View film = page(home, 1).getView();
        // The "more" link of the first block, the action films.
        tap(find(film, R.id.see_more));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals("动作片", more.getStringExtra("title"));
        // The activity is built from the captured intent, so it receives the title and any other
        // extras that the tap put in.
        MoreContentActivity list = Robolectric.buildActivity(MoreContentActivity.class, more).setup().get();
        // Waits for two names because the list fills only after its own server request answers.
        await(() -> texts(list.findViewById(R.id.more_content), R.id.video_name).size() == 2);
        // The names are compared as sets, so their order is not part of the check.
        assertEquals(new HashSet<>(Arrays.asList("雪原追踪", "午夜列车")),
                new HashSet<>(texts(list.findViewById(R.id.more_content), R.id.video_name)));
    }

    @Test
    public void homeOffersTheLastWatchedVideoAndTheHistoryRow() throws Exception {
        // The record is stored before launch so that the home tab finds it when it starts. Its 7
        // is the id the tap below must hand to VideoInfo, and its name and episode make up the
        // last-watched text.
        HistoryManager.getInstance(RuntimeEnvironment.getApplication()).addHistory(
                new HistoryVideo(2, 0, 7, "山海之间", "第2集", 60000, "", "", System.currentTimeMillis(), "s1", 1));
        BaseActivity activity = launchMain();
        await(() -> home(activity) != null && home(activity).getView() != null);
        View homeView = home(activity).getView();
        TextView lastWatch = homeView.findViewById(R.id.last_watch_text);
        assertTrue(lastWatch.isShown());
        assertEquals("上次观看：山海之间 第2集", lastWatch.getText().toString());
        View recommend = page(home(activity), 0).getView();
        // The history row on the recommend page lists only the one stored title.
        assertEquals(Arrays.asList("山海之间"), texts(recommend.findViewById(R.id.display_history_layout), R.id.video_name));

        tap(lastWatch);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(7, VideoInfo.getId());
        // After the tap, the last-watched bar is hidden.
        assertFalse(homeView.findViewById(R.id.last_watch_layout).isShown());
    }

    @Test
    public void homeShortcutsOpenTheNoticesAndTheSearch() throws Exception {
        // With 2 stored, both announcements count as read, so no announcement dialog covers the
        // home shortcuts.
        SharedPrefUtils.putInt("notice_read_id", 2, RuntimeEnvironment.getApplication());
        BaseActivity activity = launchMain();
        // The notice button's text arrives with the announcement answer, so the test waits for it
        // before tapping.
        await(() -> home(activity) != null && home(activity).getView() != null
                && "新功能上线".contentEquals(((TextView) home(activity).getView().findViewById(R.id.notice_button)).getText()));
        View homeView = home(activity).getView();

        tap(homeView.findViewById(R.id.notice_button));
        Intent notices = shadowOf(activity).getNextStartedActivity();
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class, notices).setup().get();
        // The notice list loads on its own, so the test waits until both titles are bound and then
        // checks their order.
        await(() -> texts(list.findViewById(R.id.notice_list), R.id.notice_title).size() == 2);
        assertEquals(Arrays.asList("新功能上线", "服务公告"), texts(list.findViewById(R.id.notice_list), R.id.notice_title));

        tap(homeView.findViewById(R.id.search));
        assertEquals(SearchUiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Scrolls a grid to its end and lets it ask for more, as a user's fling does. */
    private static void scrollToEnd(XRecyclerView grid) {
        // Scrolls to the last adapter position and idles so the layout runs. scrollToPosition
        // reports no scroll state change, so the idle state callback is called directly to start
        // the grid's check for more.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void gridLoadsFurtherPagesUntilTheServerHasNoMore() throws Exception {
        BaseActivity activity = launchMain();
        await(() -> home(activity) != null && home(activity).getView() != null);
        XRecyclerView grid = page(home(activity), 0).getView().findViewById(R.id.recommend_content);
        RecyclerView.Adapter<?> rows = grid.getAdapter();
        // The pull header and the page header, a page of 12 of the 13 titles, the footer.
        await(() -> rows.getItemCount() == 2 + 12 + 1);
        scrollToEnd(grid);
        // After the second page loads, the count is 2 + 13 + 1 = 16: one more title on top of the
        // first twelve.
        await(() -> rows.getItemCount() == 2 + 13 + 1);
        // The third page is empty: the footer says there is no more.
        scrollToEnd(grid);
        await(() -> grid.getDefaultFootView().isShown() && "没有更多了".equals(footText(grid)));
        // The empty third page adds no rows, so the count stays at 16.
        assertEquals(2 + 13 + 1, rows.getItemCount());
    }

    @Test
    public void homePagesDoNotSwipeWhileTheirListScrolls() throws Exception {
        BaseActivity activity = launchMain();
        await(() -> home(activity) != null && home(activity).getView() != null);
        ViewPager2 content = home(activity).getView().findViewById(R.id.content);
        XRecyclerView grid = page(home(activity), 0).getView().findViewById(R.id.recommend_content);
        // Before any scrolling, the content pager accepts swipes.
        assertTrue(content.isUserInputEnabled());
        // smoothScrollBy sets the grid's state to settling at once, so the check right after it
        // sees the pager locked without any waiting.
        grid.smoothScrollBy(0, 600);
        assertFalse(content.isUserInputEnabled());
        // Swiping is expected back once the grid has come to rest.
        await(() -> grid.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(content.isUserInputEnabled());
    }

    private static String footText(XRecyclerView grid) {
        // The text of the first TextView child of the default footer is returned, or null if the
        // footer has none.
        ViewGroup foot = grid.getDefaultFootView();
        for (int i = 0; i < foot.getChildCount(); i++) {
            if (foot.getChildAt(i) instanceof TextView) {
                return ((TextView) foot.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void varietyPageListsItsTitlesAndOpensMore() throws Exception {
        BaseActivity activity = launchMain();
        await(() -> home(activity) != null && home(activity).getView() != null);
        IndexFragment home = home(activity);
        // Waits for the recommend page first, so the variety page is reached after the home data
        // has loaded.
        page(home, 0);
        home.switchFragment(3);
        Fragment variety = page(home, 3);
        assertTrue(variety instanceof IndexVarietyContentFragment);
        assertEquals(new HashSet<>(Arrays.asList("一起去露营", "声音的旅行")), new HashSet<>(texts(variety.getView(), R.id.video_name)));

        tap(variety.getView().findViewById(R.id.more));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreContentActivity.class.getName(), more.getComponent().getClassName());
        // The more tap passes category 3, the index of the variety page in the home pager.
        assertEquals(3, more.getIntExtra("typeId", 0));
        // Null means the tap started only one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Recreated by the system, as after a rotation, the home pages and the room list come back
     * with their categories.
     */
    @Test
    public void homePagesKeepTheirCategoriesWhenRecreated() throws Exception {
        // The controller is kept so that recreate can be called. After recreate, controller.get()
        // returns the new activity, which is why every lookup goes through it again.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        // content is read as a field of the home fragment; the wait covers both its creation and
        // its adapter being set.
        await(() -> home(controller.get()) != null && home(controller.get()).content != null
                && home(controller.get()).content.getAdapter() != null);
        page(home(controller.get()), 0);
        home(controller.get()).switchFragment(6);
        // The room list's pages must show rooms before the activity is recreated, so the check
        // afterwards compares with a loaded state.
        await(() -> rooms(controller.get()) > 0);
        controller.recreate();
        // No switchFragment is called here, so the rooms must come back through the restored pager
        // and fragments alone.
        await(() -> rooms(controller.get()) > 0);
        home(controller.get()).switchFragment(0);
        // After recreation, the recommend page must load its data again.
        page(home(controller.get()), 0);
    }

    /** The rooms that the room list's pages show. */
    private static int rooms(BaseActivity activity) {
        int rooms = 0;
        // Breadth-first walk over the whole fragment tree. The loop is index-based, so children
        // appended to the list during the walk are visited in turn without disturbing an iterator.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            // Only added fragments are asked for their child manager, because
            // getChildFragmentManager throws when a fragment has no host.
            if (f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
            // Every RoomFragment with a view adds its list's item count, so the result is the
            // total across all room pages.
            if (f instanceof RoomFragment && f.getView() != null) {
                rooms += ((RecyclerView) f.getView().findViewById(R.id.list)).getAdapter().getItemCount();
            }
        }
        return rooms;
    }

    /** The home and schedule pages, gone before the server answers, leave the late answer alone. */
    @Test
    public void pagesGoneBeforeTheServerAnswersLeaveTheAnswerAlone() throws Exception {
        BaseActivity activity = launch();
        for (Fragment page : new Fragment[]{new IndexFragment(), new IndexScheduleFragment()}) {
            // commitNow runs each transaction at once, so the page has started its request and is
            // already removed before the looper runs again.
            activity.getSupportFragmentManager().beginTransaction().add(page, "gone").commitNow();
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            // About a second of sleeping and idling lets the late answers arrive and their
            // callbacks run. The test passes only if nothing throws.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
