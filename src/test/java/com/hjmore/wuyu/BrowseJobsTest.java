/*
 * Drives the app's browsing screens under Robolectric against a local HTTP server, using the
 * launchMain, tap, await and texts helpers of ServerTestBase. Each test opens a screen in one of
 * three ways: the main activity, an activity built from its class or from a recorded intent, or a
 * fragment placed in a bare AppCompatActivity. It then polls with await until the server's rows
 * show, taps views and checks lists of titles, pager positions, started intents and the id left in
 * VideoInfo2. Between tests, static state is reset or restored: the category list before each test
 * and AppConfig.localServerUrl around one load. The find, withText and clickable helpers walk the
 * fragment and view trees, so a test does not depend on an id being unique on the screen.
 */
package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.activity.classification.SpecialActivity;
import com.welsalio.app.view.activity.search.SearchActivity;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.activity.video.RequestVideoActivity;
import com.welsalio.app.view.fragment.classification.ranking.RankingFragment;
import com.welsalio.app.view.fragment.classification.schedule.IndexScheduleFragment;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.classification.special.SpecialFragment;
import com.welsalio.app.view.fragment.classification.video.ClassificationItemFragment;
import com.welsalio.app.view.fragment.ranking.RanKingFragment;
import com.welsalio.app.view.fragment.ranking.RankingContentFragment;
import com.welsalio.app.view.fragment.search.SearchContentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Browsing through the real screens against the stand-in server: the category library with its
 * sub-label filters, topics, the release schedule, the rankings tab,
 * the category rankings with a date filter, the search screen, the older search
 * screen and the request for a missing title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BrowseJobsTest extends ServerTestBase {

    /** The top categories of seed.json, as the home tab stores them. */
    private static final List<IndexClassificationObj> TOP = Arrays.asList(
            new IndexClassificationObj(1, 1, "电影", "movie", 0), new IndexClassificationObj(2, 1, "剧集", "series", 0),
            new IndexClassificationObj(3, 1, "综艺", "show", 0), new IndexClassificationObj(4, 1, "动漫", "anime", 0),
            new IndexClassificationObj(5, 1, "短剧", "short", 0));

    /**
     * The category list is static and outlives a test; the label rows asserted below list these
     * same five names in this order.
     */
    @Before
    public void reset() {
        IndexClassificationUtils.setList(TOP);
    }

    /** The first fragment of the type under the manager, searched through the child managers. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first in manager order, with a fragment checked before its children. Only added
        // fragments are searched inside, since getChildFragmentManager throws for a fragment with
        // no host. Returns null when nothing matches.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The shown view with the given id whose text is text. */
    private static View withText(View root, int id, String text) {
        // contentEquals compares any CharSequence, spans included, with the string. isShown also
        // requires every ancestor to be visible, so hidden copies of a row, such as those in a
        // page not on screen, are skipped.
        if (root.getId() == id && root instanceof TextView && root.isShown()
                && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The nearest view from view up that reacts to taps. */
    private static View clickable(View view) {
        // If no ancestor up to the root has a listener, the walk ends in an exception rather than
        // returning null.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A plain activity holding a fragment that has no host in the app. */
    private static AppCompatActivity host(Fragment fragment) {
        // setup() runs create, start and resume; commitNow attaches the fragment at once, and
        // idle() runs the main-looper work it posted while creating its view.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void categoryTabNarrowsTheLibraryBySubLabel() throws Exception {
        BaseActivity activity = launchMain();
        tap(activity.findViewById(R.id.tab_classification));
        // A one-element array lets the lambda store the fragment it finds, since a lambda may only
        // capture effectively final locals.
        ClassificationItemFragment[] page = new ClassificationItemFragment[1];
        await(() -> (page[0] = find(activity.getSupportFragmentManager(), ClassificationItemFragment.class)) != null
                && page[0].getView() != null && !texts(page[0].getView(), R.id.video_name).isEmpty());
        View root = page[0].getView();
        // The first category (电影), newest first, with the labels its titles carry.
        assertEquals(Arrays.asList("我的邻居是厨神", "雪原追踪", "午夜列车", "假期反转"), texts(root, R.id.video_name));
        assertEquals(Arrays.asList("全部", "喜剧", "动作", "悬疑", "爱情"),
                texts(root.findViewById(R.id.type_label_list_view), R.id.label_item));

        // The label filter reloads the list asynchronously, so the wait is for the new row count,
        // not just for any rows.
        tap(withText(root.findViewById(R.id.type_label_list_view), R.id.label_item, "动作"));
        await(() -> texts(root, R.id.video_name).size() == 2);
        assertEquals(Arrays.asList("雪原追踪", "午夜列车"), texts(root, R.id.video_name));
        // A tap on a poster opens that title.
        View title = withText(root, R.id.video_name, "午夜列车");
        // Looks for the poster next to the name under the same parent, then climbs to whichever
        // view holds the click listener.
        tap(clickable(((View) title.getParent()).findViewById(R.id.video_image)));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tap leaves the chosen title's id in the static VideoInfo2, which the play page is
        // opened with.
        assertEquals(2, VideoInfo2.getId());
    }

    @Test
    public void topicTabOpensATopicAndPlaysItsVideos() throws Exception {
        BaseActivity activity = launchMain();
        tap(activity.findViewById(R.id.tab_classification));
        shadowOf(Looper.getMainLooper()).idle();
        // This tap comes after the idle above, which lets the category tab finish building the
        // view that holds R.id.special.
        tap(activity.findViewById(R.id.special));
        SpecialFragment[] page = new SpecialFragment[1];
        await(() -> (page[0] = find(activity.getSupportFragmentManager(), SpecialFragment.class)) != null
                && page[0].getView() != null && texts(page[0].getView(), R.id.special_title).size() == 3);
        View root = page[0].getView();
        assertEquals(Arrays.asList("动作精选", "都市故事", "动画新番"), texts(root, R.id.special_title));

        tap(clickable(withText(root, R.id.special_title, "都市故事")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), intent.getComponent().getClassName());
        // The topic reaches SpecialActivity as a serialized extra under the key "special"; 2 is
        // the second topic, 都市故事.
        assertEquals(2, ((ClassificationSpecial) intent.getSerializableExtra("special")).topic_id);

        // The recorded intent is replayed by hand, because Robolectric does not launch started
        // activities itself.
        SpecialActivity topic = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        assertEquals("都市故事", ((TextView) topic.findViewById(R.id.special_title)).getText().toString());
        RecyclerView list = topic.findViewById(R.id.special_video_list);
        await(() -> texts(list, R.id.video_name).size() == 2);
        assertEquals(Arrays.asList("城南旧事务所", "晚风里的咖啡馆"), texts(list, R.id.video_name));
        // The second video opens the play page of that video.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, VideoInfo2.getId());
    }

    @Test
    public void homeSchedulePageShowsOneDayPerPage() throws Exception {
        BaseActivity activity = launchMain();
        IndexFragment[] home = new IndexFragment[1];
        await(() -> (home[0] = find(activity.getSupportFragmentManager(), IndexFragment.class)) != null
                && home[0].getView() != null && withText(home[0].getView(), R.id.item_text, "排期表") != null);
        // The 排期表 entry is searched for by its text on the home tab, so it can sit at any position
        // in the menu.
        tap(withText(home[0].getView(), R.id.item_text, "排期表"));
        IndexScheduleFragment[] schedule = new IndexScheduleFragment[1];
        await(() -> (schedule[0] = find(home[0].getChildFragmentManager(), IndexScheduleFragment.class)) != null
                && schedule[0].getView() != null
                && texts(schedule[0].getView().findViewById(R.id.video_schedule_list_view), R.id.day_text).size() == 7);
        View root = schedule[0].getView();
        RecyclerView days = root.findViewById(R.id.video_schedule_list_view);
        assertEquals(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"), texts(days, R.id.day_text));

        // Tapping Wednesday shows that day's titles.
        tap(clickable(withText(days, R.id.day_text, "周三")));
        ViewPager2 pages = root.findViewById(R.id.page_view);
        // The days run Monday first, so 周三 is item 2.
        assertEquals(2, pages.getCurrentItem());
        await(() -> {
            // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
            // position, so "f2" is the Wednesday page.
            Fragment day = schedule[0].getChildFragmentManager().findFragmentByTag("f2");
            return day != null && day.getView() != null && !texts(day.getView(), R.id.video_name).isEmpty();
        });
        Fragment day = schedule[0].getChildFragmentManager().findFragmentByTag("f2");
        assertEquals(Arrays.asList("晚风里的咖啡馆"), texts(day.getView(), R.id.video_name));
    }

    @Test
    public void rankingTabListsTheMostWatchedPerCategory() throws Exception {
        BaseActivity activity = launchMain();
        tap(activity.findViewById(R.id.tab_ranking));
        RanKingFragment[] tab = new RanKingFragment[1];
        await(() -> (tab[0] = find(activity.getSupportFragmentManager(), RanKingFragment.class)) != null
                && tab[0].getView() != null && !texts(tab[0].getView(), R.id.ranking_item_name).isEmpty());
        View root = tab[0].getView();
        // 热播榜 comes before the five categories, so the category pages start at pager item 1.
        assertEquals(Arrays.asList("热播榜", "电影", "剧集", "综艺", "动漫", "短剧"),
                texts(root.findViewById(R.id.label_list_view), R.id.item_text));
        assertEquals("回到十八岁", texts(root, R.id.ranking_item_name).get(0));
        // A row opens the play page of its title.
        tap(clickable(withText(root, R.id.ranking_item_name, "回到十八岁")));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(12, VideoInfo2.getId());

        // 剧集 is the third label, which is why pager item 2 and tag "f2" are expected.
        tap(withText(root.findViewById(R.id.label_list_view), R.id.item_text, "剧集"));
        ViewPager2 pages = root.findViewById(R.id.ranking_content);
        assertEquals(2, pages.getCurrentItem());
        await(() -> {
            Fragment f = tab[0].getChildFragmentManager().findFragmentByTag("f2");
            return f instanceof RankingContentFragment && f.getView() != null
                    && !texts(f.getView(), R.id.ranking_item_name).isEmpty();
        });
        assertEquals("城南旧事务所",
                texts(tab[0].getChildFragmentManager().findFragmentByTag("f2").getView(), R.id.ranking_item_name).get(0));
    }

    /**
     * A ranking page that the system recreates keeps its category, and after a failed first load
     * its retry asks for page 1 again, also when the page is gone before the retry fails.
     */
    @Test
    public void rankingPageKeepsItsCategoryAndRetriesItsFirstPage() throws Exception {
        // recreate() destroys the activity and rebuilds it from its saved state. The first row of
        // category 2 afterwards shows that the restored fragment kept the category it was built
        // with.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RankingContentFragment(2), "r").commitNow();
        controller.recreate();
        await(() -> {
            Fragment f = controller.get().getSupportFragmentManager().findFragmentByTag("r");
            return f.getView() != null && !texts(f.getView(), R.id.ranking_item_name).isEmpty();
        });
        assertEquals("城南旧事务所", texts(controller.get().getSupportFragmentManager()
                .findFragmentByTag("r").getView(), R.id.ranking_item_name).get(0));

        // A server that reads each request and drops it, so every load fails.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port. Closing the socket when the try block ends
        // makes accept throw IOException, which ends the thread.
        try (ServerSocket dropping = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    while (true) {
                        try (Socket socket = dropping.accept()) {
                            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                            int length = 0;
                            // Header lines are read until the blank line. substring(15) skips the
                            // 15 characters of "content-length:" to leave the number.
                            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                                if (line.toLowerCase().startsWith("content-length:")) {
                                    length = Integer.parseInt(line.substring(15).trim());
                                }
                            }
                            char[] body = new char[length];
                            // read may return fewer characters than asked for, so the loop
                            // continues until the whole body is in.
                            for (int read = 0; read < length; ) {
                                read += in.read(body, read, length - read);
                            }
                            // The socket closes without a response, so the app's call fails. The
                            // recorded body is the form the fragment sent.
                            asked.add(new String(body));
                        }
                    }
                } catch (IOException closed) {
                    // The test is over.
                }
            }).start();
            // The first load is made while the fragment is hosted, against the dropping port. The
            // address is restored in finally, yet the wait on asked after the retry shows that the
            // retry reached the dropping port too.
            String server = AppConfig.localServerUrl;
            AppConfig.localServerUrl = "http://127.0.0.1:" + dropping.getLocalPort() + "/";
            RankingContentFragment failing = new RankingContentFragment(2);
            try {
                host(failing);
            } finally {
                AppConfig.localServerUrl = server;
            }
            View again = failing.getView().findViewById(R.id.again_load);
            // The retry button only shows once the first load has failed.
            await(again::isShown);
            // Requests made so far, so that the wait below sees the retry's own request arrive.
            int first = asked.size();
            tap(again);
            // The page is left before the retry fails; the failure then finds no page to tell.
            failing.getParentFragmentManager().beginTransaction().remove(failing).commitNow();
            await(() -> asked.size() > first);
            // About a second of sleeps and idles lets the retry's failure be delivered on the main
            // looper after the page was removed. An exception there would fail the test.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Every recorded body, from the first load and from the retry, must ask for page 1 of
            // type 2.
            assertEquals(Collections.nCopies(asked.size(), "page=1&type_id=2"), asked);
        }
    }

    @Test
    public void categoryRankingSwitchesTheDateFilter() throws Exception {
        // The fragment is hosted in a bare activity. The pager's first page, tag "f0", is the
        // first label, 电影.
        RankingFragment ranking = new RankingFragment();
        host(ranking);
        View root = ranking.getView();
        assertEquals(Arrays.asList("电影", "剧集", "综艺", "动漫", "短剧"),
                texts(root.findViewById(R.id.label_list_view), R.id.item_text));
        await(() -> {
            Fragment f = ranking.getChildFragmentManager().findFragmentByTag("f0");
            return f != null && f.getView() != null && !texts(f.getView(), R.id.video_name).isEmpty();
        });
        View page = ranking.getChildFragmentManager().findFragmentByTag("f0").getView();
        // "总" (all-time hits) starts selected.
        assertEquals("我的邻居是厨神", texts(page, R.id.video_name).get(0));
        // The date buttons carry no id, so View.NO_ID matches them by text alone.
        TextView total = (TextView) withText(page.findViewById(R.id.date_layout), View.NO_ID, "总");
        TextView day = (TextView) withText(page.findViewById(R.id.date_layout), View.NO_ID, "日");
        // The selected date shows in white and the others in black, as the checks after the tap
        // confirm.
        assertEquals(android.graphics.Color.WHITE, total.getCurrentTextColor());

        tap(day);
        assertEquals(android.graphics.Color.WHITE, day.getCurrentTextColor());
        assertEquals(android.graphics.Color.BLACK, total.getCurrentTextColor());
        // Ordered by the day's hits now.
        await(() -> !texts(page, R.id.video_name).isEmpty() && "假期反转".equals(texts(page, R.id.video_name).get(0)));
        tap(withText(page.findViewById(R.id.date_layout), View.NO_ID, "周"));
        await(() -> !texts(page, R.id.video_name).isEmpty() && "午夜列车".equals(texts(page, R.id.video_name).get(0)));
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndOffersARequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the history database makes the history row below hold only this test's search.
        context.deleteDatabase("search.db");
        context.getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE).edit().putBoolean("search", true).commit();
        SearchUiActivity activity = Robolectric.buildActivity(SearchUiActivity.class).setup().get();
        // The hot list under the search field.
        View bottom = activity.findViewById(R.id.bottom_list);
        await(() -> !texts(bottom, R.id.ranking_item_name).isEmpty());
        assertEquals("回到十八岁", texts(bottom, R.id.ranking_item_name).get(0));

        EditText field = activity.findViewById(R.id.search_video);
        field.setText("星港");
        // Suggestions while typing.
        View suggestions = activity.findViewById(R.id.search_content);
        // Suggestions load while typing, so the wait is for exactly one match of 星港.
        await(() -> texts(suggestions, R.id.search_content_text).size() == 1);
        assertEquals("星港少年", texts(suggestions, R.id.search_content_text).get(0));
        // The search button is a public field of the activity, tapped directly.
        tap(activity.button);
        View results = activity.findViewById(R.id.search_content_layout);
        await(() -> texts(results, R.id.video_name).size() == 1);
        assertEquals("星港少年", texts(results, R.id.video_name).get(0));
        // Showing results hides the hot list.
        assertEquals(View.GONE, bottom.getVisibility());
        // The result row opens the play page of that title.
        tap(clickable(withText(results, R.id.video_name, "星港少年")));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The search is kept in the history.
        tap(activity.findViewById(R.id.clear_search));
        // The history words carry butterknife's R.id.text id.
        assertEquals(Arrays.asList("星港"), texts(activity.findViewById(R.id.warpLinearLayout), butterknife.R.id.text));

        // A title the catalogue lacks offers the request screen.
        field.setText("不存在的片子");
        // The wait on the suggestion panel makes sure the new text has been taken in before the
        // search.
        await(() -> suggestions.isShown());
        tap(activity.button);
        SearchContentFragment[] none = new SearchContentFragment[1];
        await(() -> (none[0] = find(activity.getSupportFragmentManager(), SearchContentFragment.class)) != null
                && none[0].getView() != null && none[0].getView().findViewById(R.id.function_text).isShown());
        tap(none[0].getView().findViewById(R.id.function_text));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestVideoActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void searchesMadeBeforeTheSuggestionsArriveKeepTheirResults() throws Exception {
        SearchUiActivity activity = Robolectric.buildActivity(SearchUiActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.search_video);
        View results = activity.findViewById(R.id.search_content_layout);
        // Each search goes out while the suggestions for its text are still on their way.
        field.setText("的");
        tap(activity.button);
        await(() -> texts(results, R.id.video_name).contains("晚风里的咖啡馆"));
        field.setText("星港");
        tap(activity.button);
        await(() -> texts(results, R.id.video_name).equals(Arrays.asList("星港少年")));
        // The sleep and idle let late suggestion responses arrive. The final check shows that they
        // do not replace the results of the search made after them.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("星港少年"), texts(results, R.id.video_name));
    }

    @Test
    public void olderSearchScreenSwitchesPagesByTitle() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup titles = activity.findViewById(R.id.search_layout);
        // The eight children are the page titles, 热播榜 first. Tapping the fourth moves the pager to
        // item 3.
        assertEquals(8, titles.getChildCount());
        assertEquals("热播榜", ((TextView) titles.getChildAt(0)).getText().toString());
        tap(titles.getChildAt(3));
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.search_content)).getCurrentItem());
    }

    @Test
    public void requestedTitleIsSentToTheServer() throws Exception {
        // The app's remote config, as the splash screen loads it.
        AppConfig.backstageConfig = NetWorkServiceFactory.generate().requestConfig().execute().body().data;
        // The request count is stored before the screen opens, so the screen starts from one
        // request already made.
        SharedPrefUtils.putInt("request_video_size", 1, RuntimeEnvironment.getApplication());
        RequestVideoActivity activity = Robolectric.buildActivity(RequestVideoActivity.class).setup().get();

        tap(activity.findViewById(R.id.submit_button));
        // An empty title is refused locally with a toast, before anything is sent.
        assertEquals("请填写片名再提交", ShadowToast.getTextOfLatestToast());

        EditText input = activity.findViewById(R.id.input);
        input.setText("海边的灯塔");
        tap(activity.findViewById(R.id.submit_button));
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The input is cleared only after the server accepts the request.
        assertEquals("", input.getText().toString());
        // Below the daily limit no ad is needed; the count goes up.
        assertEquals(2, SharedPrefUtils.getInt("request_video_size", 0, activity));
    }
}
