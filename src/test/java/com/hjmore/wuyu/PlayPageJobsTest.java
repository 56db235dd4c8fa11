/*
 * Exercises the play page end to end under Robolectric. Most tests open a title through
 * PlayLauncher, build PlayVideoActivity from the intent it records, and then wait on the main
 * looper. They wait first for the DetailsFragment's view, then for the newest MediaPlayer to be
 * given an episode address, and then tap views and check views, stores and the page's log. The
 * players list, filled by ShadowMediaPlayer's create listener, is the state most tests share;
 * playing() reads only its last entry. Several tests change static settings such as the media info
 * provider, AppConfig fields or the ad suppliers, and some restore them in a finally block.
 */
package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloader.db.DownloadDbHelper;
import com.downloader.db.TaskDao;
import com.downloader.entry.VideoDownEntity;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.info.AdSlot2;
import com.welsalio.ad.supplier.AdSupplierManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.danmakus.DanmakuData;
import com.welsalio.app.api.pojo.index_data.FeedbackObj;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.VideoFeedback;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.utlis.user.CollectionStore;
import com.welsalio.app.view.obj.collection.UserCollectionObj;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.utlis.user.SkipVideoDao2;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.activity.user.module.other_function.AuthNextActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.app.web.SkipWebActivity;
import com.welsalio.app.api.pojo.video.VideoBulletScreen;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.short_video.ShortVideoActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The play page through PlayVideoActivity and its DetailsFragment against the stand-in server:
 * opening a title, its details and episode panels, the routes, the stream
 * of an episode resolved through the route's parse interface into the player, the refresh
 * button, the next and picked episodes, the recommendations, favourite,
 * share and report and the feed ad; then the failover, stale-reply, history and
 * single-route rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PlayPageJobsTest extends ServerTestBase {

    /** 城南旧事务所: six episodes on 线路一 (s1) and 线路二 (s2, the higher sort). */
    private static final int TITLE = 5;

    /** The players the page made, in order. */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Before each test, static singletons are cleared so they are rebuilt against that test's
     * application rather than an earlier one. The media info provider is also set back to a 60000
     * ms duration, because some tests replace it with 1000 ms, one hour, or null.
     */
    @Before
    public void reset() throws Exception {
        // The history and skip stores are singletons that would keep an earlier test's context.
        for (Class<?> store : new Class<?>[]{HistoryManager.class, SkipVideoDao2.class}) {
            // Both the singleton and its open helper are cleared. If only the instance were
            // cleared, a new instance could reuse a helper bound to an earlier application's
            // database. If either field name is absent, getDeclaredField throws and reset fails
            // before any test body runs.
            for (String name : new String[]{"instance", "openHelper"}) {
                Field field = store.getDeclaredField(name);
                field.setAccessible(true);
                // The null receiver only works because these fields are static. The null value
                // means the next getInstance call creates a fresh store.
                field.set(null, null);
            }
        }
        // The download store keeps the database of the first test's application.
        for (Field field : new Field[]{TaskDao.class.getDeclaredField("database"),
                DownloadDbHelper.class.getDeclaredField("instance")}) {
            // setAccessible lets a private static field be written. TaskDao's database and
            // DownloadDbHelper's instance are dropped together so the next download query opens
            // the current application's database.
            field.setAccessible(true);
            field.set(null, null);
        }
        // episodeStreamIsResolvedAndReachesThePlayer asserts on VideoInfo2.getVideoURL(). Without
        // this reset, a URL left by an earlier test could satisfy that assertion before the page
        // sets it.
        VideoInfo2.setVideoURL(null);
        // Every address plays for a minute here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The listener appends every created player in creation order, so
        // players.get(players.size() - 1) is always the newest. The list is an instance field, so
        // it starts empty for each test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Runs the main looper (where replies arrive) until done or 10 s pass. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Ten seconds covers most replies. Calls that wait for heavier work, such as playlist
        // filtering, caching or danmaku, pass a longer limit.
        await(done, 10);
    }

    /**
     * The same for up to the given seconds: the first TLS-capable HTTP clients and charset
     * detectors of a sandbox take long to load.
     */
    private static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        // Each round idles the main looper, which runs tasks due now without moving the paused
        // clock, then sleeps 50 ms so background threads can post replies. That gives seconds * 20
        // rounds, for example 200 rounds for 10 seconds. The condition is checked before each
        // round, so a condition that is already true idles nothing.
        for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is evaluated once more after the loop, so a reply that arrived during the
        // last sleep still passes. Otherwise the message is "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The address the last player was given. */
    private DataSource playing() {
        // Returns null before any player exists, so awaitPlaying's equals check is false and the
        // wait goes on. Only the newest player's data source counts; an older player with the same
        // address does not match.
        return players.isEmpty() ? null : shadowOf(players.get(players.size() - 1)).getDataSource();
    }

    private void awaitPlaying(String url) throws InterruptedException {
        // The expected URL is wrapped with DataSource.toDataSource so it compares equal to what
        // ShadowMediaPlayer recorded from setDataSource.
        await(() -> DataSource.toDataSource(url).equals(playing()));
    }

    /** Opens the play page of a title as the lists do, and waits for its details page. */
    private static PlayVideoActivity open(int id) throws InterruptedException {
        // Under Robolectric, startActivity only records the intent, and getNextStartedActivity
        // takes it back. The page is therefore built from exactly the intent the lists would send.
        PlayLauncher.startPlayPage(RuntimeEnvironment.getApplication(), id, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() drives create, start, resume and visible. The fragment and its view only exist
        // after the details reply arrives, so the wait checks activity.df for null before calling
        // getView.
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        await(() -> activity.df != null && activity.df.getView() != null);
        return activity;
    }

    private static String text(DetailsFragment df, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the id is not in the fragment's layout.
        return ((TextView) df.getView().findViewById(id)).getText().toString();
    }

    /** The row at position of a list, scrolled into view. */
    private static View item(View list, int position) {
        // Scrolling alone only requests a layout. The idle that follows runs it, so the view
        // holder for the position is bound; without the idle, findViewHolderForAdapterPosition
        // returns null for an off-screen row and the call throws.
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return inSight(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A list as the screen lays it out. */
    private static RecyclerView shown(View list) {
        // Idles first so any layout queued by a tap or data change has run before the caller reads
        // the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) list;
    }

    /** Shows the player's controls with a tap on the video, as a user does, unless they show. */
    private static void showControls(PlayVideoActivity activity) throws Exception {
        // The check is needed because a tap on the video toggles the controls. Tapping while the
        // bottom bar already shows would hide it, and the next control tap would land on a hidden
        // view.
        if (!activity.vodControlView.findViewById(R.id.bottom_container).isShown()) {
            tap((View) activity.vodControlView.getParent());
            // A single tap is told once the double-tap time has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    @Test
    public void openingATitleLoadsItsDetailsFromTheServer() throws Exception {
        // The id, name, director line and blurb are read both from the fragment's data and from
        // the views, so a mismatch between reply and layout fails here.
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        assertEquals(TITLE, df.data.vod_id);
        assertEquals("城南旧事务所", text(df, R.id.video_name));
        assertEquals("导演：" + df.data.vod_director, text(df, R.id.video_director));
        assertTrue(text(df, R.id.video_blurb).length() > 0);
        assertEquals(text(df, R.id.video_blurb), df.data.vod_blurb);
        assertTrue(activity.isDownLoad);
        // The page plays from the first episode of the route sorted first.
        awaitPlaying(media(TITLE, "s2", 1));
    }

    @Test
    public void introductionAndEpisodePanelsOpenAndClose() throws Exception {
        DetailsFragment df = open(TITLE).df;
        View page = df.getView();
        tap(inSight(page.findViewById(R.id.introduce_button)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.introduce).getVisibility());
        assertEquals("城南旧事务所", text(df, R.id.introduce_video_name));
        tap(inSight(page.findViewById(R.id.clear_introduce)));
        assertEquals(View.GONE, page.findViewById(R.id.introduce).getVisibility());

        tap(inSight(page.findViewById(R.id.cat_all)));
        // The panel's open state is held in dialogObj.anthologyShown separately from the layout's
        // visibility, so the close step below checks both.
        assertTrue(df.dialogObj.anthologyShown);
        RecyclerView panel = shown(page.findViewById(R.id.anthology_layout_list));
        // Six labels in order 第1集 to 第6集, which shows the panel lists every episode of the route
        // playing, first to last.
        assertEquals(Arrays.asList("第1集", "第2集", "第3集", "第4集", "第5集", "第6集"),
                texts(panel, R.id.anthology_button));
        // The sort button reverses the panel's order.
        tap(inSight(page.findViewById(R.id.sort)));
        // The list is laid out again after the sort tap; without it the rows read back would still
        // be in the old order.
        shown(panel);
        assertEquals("第6集", texts(panel, R.id.anthology_button).get(0));
        tap(inSight(page.findViewById(R.id.clear_anthology)));
        assertFalse(df.dialogObj.anthologyShown);
        // After closing, the whole anthology_layout is GONE, not just the list.
        assertEquals(View.GONE, page.findViewById(R.id.anthology_layout).getVisibility());
        // The episode row of the page lists them too.
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.video_collection_list)).getAdapter().getItemCount());
    }

    @Test
    public void choosingAnotherRouteSwitchesTheSource() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        View page = df.getView();
        assertEquals("线路二", text(df, R.id.source_name));

        tap(inSight(page.findViewById(R.id.switch_analysis_button)));
        // isChanRoute is true while the route list is open and goes false again once a route is
        // picked.
        assertTrue(df.isChanRoute);
        RecyclerView routes = shown(page.findViewById(R.id.route_content));
        assertEquals(View.VISIBLE, routes.getVisibility());
        // The route playing is not offered again.
        assertEquals(Arrays.asList("线路一"), texts(routes, R.id.route_name));

        // Adapter position 1 is the row that switches to s1, as the assertions after the tap show;
        // the route already playing is not among the names offered.
        tap(item(routes, 1));
        assertFalse(df.isChanRoute);
        assertEquals(View.GONE, routes.getVisibility());
        // The source id, the visible name and the new player's address all move to s1 together,
        // and playback restarts from the first episode.
        assertEquals("s1", df.getSource().id);
        assertEquals("线路一", text(df, R.id.source_name));
        awaitPlaying(media(TITLE, "s1", 1));
    }

    @Test
    public void episodeStreamIsResolvedAndReachesThePlayer() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        String episode = media(TITLE, "s2", 1);
        awaitPlaying(episode);
        // The route's parse interface resolved the episode address; casting reads what plays.
        assertTrue(df.getLogInfo().contains("api.php/provide/parse?url=" + episode));
        // reset() cleared this value, so equality here shows the page stored the resolved address
        // for casting.
        assertEquals(episode, VideoInfo2.getVideoURL());
        assertEquals("第1集", activity.collection);
        // Advancing the clock 200 ms lets the prepared and start callbacks run; before that the
        // newest player is not yet playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(players.get(players.size() - 1).isPlaying());
        assertTrue(activity.isPlay);
        // The loading overlay is hidden once playback starts.
        assertFalse(activity.findViewById(R.id.load_layout).isShown());
    }

    @Test
    public void refreshAsksAgainAtMostThreeTimesInFiveSeconds() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        View refresh = df.getView().findViewById(R.id.refresh_button);
        // Three taps inside the window each produce one new player and one new parse. Waiting for
        // created + 1 after each tap keeps the taps from overlapping.
        for (int i = 1; i <= 3; i++) {
            int created = players.size();
            tap(inSight(refresh));
            await(() -> players.size() == created + 1);
        }
        // Four parse entries: one from opening the page plus three from the refresh taps.
        assertEquals(4, count(df.getLogInfo(), "视频解析-"));
        // A fourth tap within the window only shows the error toast.
        int toasts = ShadowToast.shownToastCount();
        tap(inSight(refresh));
        // The fourth tap happens before the clock moves, so it is refused with a single toast and
        // adds no parse entry.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(4, count(df.getLogInfo(), "视频解析-"));

        // Moving the paused clock 5 seconds ends the window, so the next tap resolves the episode
        // again, making five parse entries in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int created = players.size();
        tap(inSight(refresh));
        await(() -> players.size() == created + 1);
        assertEquals(5, count(df.getLogInfo(), "视频解析-"));
        awaitPlaying(media(TITLE, "s2", 1));
    }

    private static int count(String text, String part) {
        int n = 0;
        // The search resumes one character after each hit, so overlapping matches count. For
        // example, "aba" occurs twice in "ababa", at indices 0 and 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    @Test
    public void nextPickedAndLastEpisodes() throws Exception {
        // Episodes play for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The 1000 ms duration set just above applies to every player this test makes; reset()
        // restores 60000 ms for the next test.
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        assertFalse(df.isPreCollecct());

        // The end of an episode plays the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Advancing 1100 ms passes the 1000 ms end of episode 1, so its completion starts episode
        // 2 without any tap.
        awaitPlaying(media(TITLE, "s2", 2));
        // selectCollectionIndex counts from zero, so episode 2 is index 1. The activity's
        // collection label moves along with it, and isPreCollecct turns true once a previous
        // episode exists.
        assertEquals(1, df.selectCollectionIndex);
        assertEquals("第2集", activity.collection);
        assertTrue(df.isPreCollecct());
        // At this point the stored history for the title still holds position 0.
        assertEquals(0, HistoryManager.getInstance(activity).getHistoryVideo(TITLE).position);

        // An episode picked on the page plays; the last one has no next.
        View row = df.getView().findViewById(R.id.video_collection_list);
        tap(item(row, 5).findViewById(R.id.item));
        awaitPlaying(media(TITLE, "s2", 6));
        assertFalse(df.isNext());
        // The count is taken before moving the clock 2 s past the 1 s end of episode 6. The sleep
        // and idle let any late work post. An unchanged count and index 5 show that the last
        // episode's end starts nothing.
        int created = players.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(created, players.size());
        assertEquals(5, df.selectCollectionIndex);

        // A pick in the episode panel plays it and closes the panel.
        tap(inSight(df.getView().findViewById(R.id.cat_all)));
        // Position 2 of the anthology list is 第3集. Picking it also closes the panel, which the
        // next line checks before playback.
        tap(item(df.getView().findViewById(R.id.anthology_layout_list), 2).findViewById(R.id.anthology_button));
        assertFalse(df.dialogObj.anthologyShown);
        awaitPlaying(media(TITLE, "s2", 3));
    }

    @Test
    public void recommendedTitlesAreListedAndOpen() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        // The other title of the category (剧集 / 8).
        await(() -> df.getView().findViewById(R.id.recommend_list) instanceof RecyclerView
                && ((RecyclerView) df.getView().findViewById(R.id.recommend_list)).getAdapter().getItemCount() == 1);
        View first = item(df.getView().findViewById(R.id.recommend_list), 0);
        assertEquals("晚风里的咖啡馆", ((TextView) first.findViewById(R.id.video_name)).getText().toString());
        // The episode panel, once closed, takes no taps meant for the page under it.
        tap(inSight(df.getView().findViewById(R.id.cat_all)));
        // Opening and closing the episode panel first makes the recommend tap below go through the
        // page after a closed panel. The row is fetched again because the earlier view may have
        // been rebound.
        tap(df.getView().findViewById(R.id.clear_anthology));
        first = item(df.getView().findViewById(R.id.recommend_list), 0);

        tap(first.findViewById(R.id.recommend_item));
        // The tap sets VideoInfo2's id to 6 and replaces the details fragment. The wait compares
        // against the old fragment so it ends only when the new one has a view.
        assertEquals(6, VideoInfo2.getId());
        await(() -> activity.df != df && activity.df.getView() != null);
        assertEquals("晚风里的咖啡馆", text(activity.df, R.id.video_name));
        awaitPlaying(media(6, "s1", 1));
    }

    @Test
    public void favouriteShareAndReportFromTheDetails() throws Exception {
        // A title among the favourites opens with its star on; a tap takes it out, another puts it back.
        CollectionStore.getInstance(RuntimeEnvironment.getApplication()).addCollection(
                new UserCollectionObj(1, 1, TITLE, "剧集", "大陆", "更新至6集", "城南旧事务所", "", "第1集"));
        // The favourite is stored before the page opens, so the star's first state comes from
        // CollectionStore. Each tap below both flips the star and changes the store.
        PlayVideoActivity activity = open(TITLE);
        View page = activity.df.getView();
        View star = page.findViewById(R.id.collection_icon);
        assertTrue(star.isSelected());
        tap(inSight(star));
        assertFalse(star.isSelected());
        assertFalse(CollectionStore.getInstance(activity).isCollection(TITLE));
        tap(inSight(star));
        assertTrue(star.isSelected());
        assertTrue(CollectionStore.getInstance(activity).isCollection(TITLE));

        tap(inSight(page.findViewById(R.id.share_button)));
        // Share and report show layouts that belong to the activity, not the fragment, so they are
        // looked up on the activity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invitation_layout).getVisibility());
        tap(inSight(page.findViewById(R.id.feedback_button)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feedback_layout).getVisibility());
    }

    @Test
    public void aFeedAdShowsUnderTheDetailsWhenAdsAreOn() throws Exception {
        // Builds one ad supplier entry with status 1, weight 1 and a feed slot id. Its xxl flag is
        // set to 1 so this supplier is offered for the feed ad under the details.
        BackstageConfig.AdInfo info = new BackstageConfig.AdInfo();
        info.ad_name = "穿山甲";
        info.ad_status = 1;
        info.ad_weight = 1;
        info.config = new BackstageConfig.AdInfo.AdConfig();
        info.config._id = "app";
        info.config._xxl_id = "feed";
        info.config.xxl = 1;
        // The supplier list has to be set before AdManager.init, and ads are then enabled.
        AdSupplierManager.setSuppliersInfo(RuntimeEnvironment.getApplication(), Arrays.asList(new AdSlot2(info)));
        AdManager.init(RuntimeEnvironment.getApplication());
        AdManager.setEnable(true);
        // The finally block puts back an empty supplier list and reinitialises. This holds even if
        // the wait times out, so the second half here and later tests run with no feed supplier.
        try {
            ViewGroup slot = open(TITLE).df.getView().findViewById(R.id.ad_layout);
            await(() -> slot.getChildCount() > 0);
            assertEquals(View.VISIBLE, slot.getVisibility());
        } finally {
            AdSupplierManager.setSuppliersInfo(RuntimeEnvironment.getApplication(), new ArrayList<>());
            AdManager.init(RuntimeEnvironment.getApplication());
        }
        // With ads off the slot goes, once the details have come.
        ViewGroup slot = open(TITLE).df.getView().findViewById(R.id.ad_layout);
        // The wait is on GONE rather than on the first frame because the slot only goes once the
        // details have arrived. No child view is ever added to it.
        await(() -> slot.getVisibility() == View.GONE);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void danmakuOfThePlayingEpisodeLoadsInTimeSegments() throws Exception {
        // The splash keeps the backstage config, which names the danmaku API.
        AppConfig.backstageConfig = RetrofitClientFactory.create(NetWorkService.class).requestConfig()
                .execute().body().data;
        // A one-hour duration keeps playback going across the five-minute danmaku segments and the
        // later seek to about 16 minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        // Only 线路一 serves danmaku; it has the playing episode.
        List<PlaySources> sources = df.getDanmakuSource(df.selectCollectionIndex);
        // Only s1 comes back for the episode being played, although playback is on s2, so the
        // danmaku request below uses s1's episode address.
        assertEquals(1, sources.size());
        assertEquals("s1", sources.get(0).id);
        // The page asks for the first five minutes of the episode once it plays.
        Map<String, List<VideoBulletScreen>> shown = activity.danmakuView.getVbsMap();
        // Advancing the clock 1500 ms lets playback begin so the first segment request goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Up to 60 s is allowed; success means four time keys were placed into the danmaku view's
        // map.
        await(() -> shown.size() == 4, 60);
        // Worked numbers: the first segment runs from 0 to 300 seconds, and total_video_length
        // 3600 is the 3600000 ms duration divided by 1000.
        assertTrue(df.getLogInfo().contains("弹幕：" + AppConfig.backstageConfig.other.danmu_api_v2
                + media(TITLE, "s1", 1) + "&start=0&end=300&total_video_length=3600"));
        assertEquals("开场好帅", shown.get("00:03").get(0).content);
        assertEquals(2, shown.get("01:35").get(0).position);
        // isRequestDanmaku goes back to false once the segment reply is handled.
        assertFalse(df.isRequestDanmaku);

        // A jump ahead asks for the segment there.
        activity.mVideoView.seekTo(1000000);
        // seekTo takes 1000000 ms, which is 1000 s, so the next request covers 1000 to 1300. The
        // segment starts at the seek position, not at a multiple of 300.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(df.getLogInfo().contains("&start=1000&end=1300&total_video_length=3600"));
        // The danmaku control turns them off and on.
        View toggle = activity.vodControlView.findViewById(R.id.danm);
        // The toggle sits in the player's control bar, so the controls must be shown before
        // tapping it.
        showControls(activity);
        tap(toggle);
        assertFalse(toggle.isSelected());
        // Turning danmaku off is saved as user_bullet_chat = 1 in ll_user_setting.
        assertEquals(1, activity.getSharedPreferences("ll_user_setting", 0).getInt("user_bullet_chat", 0));
        tap(toggle);
        assertTrue(toggle.isSelected());
    }

    private static boolean downloadSaved(String videoId) {
        // Scans every saved download for the given video id; an empty store gives false. Ids here
        // take the form TITLE + "-" + index, so the first episode of title 5 is "5-0".
        for (VideoDownEntity entity : TaskDao.getDataList()) {
            if (videoId.equals(entity.getVideoId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void episodesChosenInTheDownloadPanelStartDownloading() throws Exception {
        DetailsFragment df = open(TITLE).df;
        awaitPlaying(media(TITLE, "s2", 1));
        View page = df.getView();
        // The user has allowed storage, which the page asks for before downloads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions are granted before the download button is tapped, so the panel opens
        // rather than stopping at a permission request.
        tap(inSight(page.findViewById(R.id.download_button)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.download_anthology_layout).getVisibility());
        View list = page.findViewById(R.id.download_anthology_layout_list);
        // One tap: that episode is resolved and handed to the downloader.
        tap(item(list, 0).findViewById(R.id.download_anthology_button));
        // Index 0 is 第1集. A single tap outside multi-select resolves it and writes a task with id
        // "5-0".
        await(() -> downloadSaved(TITLE + "-0"));

        // Multi-select queues the taps until the confirm button.
        tap(inSight(page.findViewById(R.id.multi_select)));
        // The confirm button only appears after multi-select is switched on.
        View confirm = page.findViewById(R.id.confirm_download);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        tap(item(list, 1).findViewById(R.id.download_anthology_button));
        tap(item(list, 2).findViewById(R.id.download_anthology_button));
        // The sleep and idle give background work time to finish. That way the false result for
        // "5-1" shows the tap was queued, not that it was still in progress.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(downloadSaved(TITLE + "-1"));
        tap(inSight(confirm));
        // After confirm, both queued episodes are saved. The button label and confirm visibility
        // then return to their single-download state, and episode index 3, never tapped, stays
        // unsaved.
        await(() -> downloadSaved(TITLE + "-1") && downloadSaved(TITLE + "-2"));
        assertEquals("多选下载", text(df, R.id.multi_select));
        assertEquals(View.GONE, confirm.getVisibility());
        assertFalse(downloadSaved(TITLE + "-3"));
    }

    @Test
    public void aRefusedParseMovesToTheNextInterface() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        // The first interface now sends the server an address it cannot resolve.
        List<String> parse = df.getSource().parse;
        // The list from getSource() is changed in place. A copy of the first interface with "x"
        // appended is put at the front, so the next parse tries it first and the original moves to
        // index 1.
        parse.add(0, parse.get(0) + "x");
        // Entries already in parseSuccessList are counted first, so only the entries for this pick
        // are compared below.
        int tried = df.parseSuccessList.size();
        // playPosition(1) asks for 第2集 directly, with no tap.
        df.playPosition(1);
        awaitPlaying(media(TITLE, "s2", 2));
        assertEquals(1, df.selectAnalysisIndex);
        // The failed interface and the working one each leave an entry, in the order tried,
        // carrying 500 and then 200. selectAnalysisIndex is 1 because the second interface served
        // the stream.
        assertEquals(Arrays.asList(500, 200), indices(df.parseSuccessList.subList(tried, df.parseSuccessList.size())));
        assertTrue(df.getLogInfo().contains("无法解析该地址"));
    }

    private static List<Integer> indices(List<DetailsFragment.ParseSuccessItem> items) {
        List<Integer> out = new ArrayList<>();
        // Keeps the order of parseSuccessList, so the comparison checks the order in which
        // interfaces were tried.
        items.forEach(item -> out.add(item.index));
        return out;
    }

    @Test
    public void whenEveryInterfaceFailsTheNextRouteTakesOver() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        List<String> parse = df.getSource().parse;
        // Here the first interface of s2 is replaced rather than preceded, so s2 has no working
        // interface left for the next pick.
        parse.set(0, parse.get(0) + "x");
        View row = df.getView().findViewById(R.id.video_collection_list);
        // Position 3 is 第4集. Every s2 interface fails, so the page moves to s1 and plays the same
        // episode there.
        tap(item(row, 3).findViewById(R.id.item));
        awaitPlaying(media(TITLE, "s1", 4));
        assertEquals("s1", df.getSource().id);
        assertEquals("线路一", text(df, R.id.source_name));

        // With no route left the page says so.
        List<String> second = df.getSource().parse;
        // s1's first interface is spoiled the same way, leaving no route that can resolve the next
        // pick.
        second.set(0, second.get(0) + "x");
        int created = players.size();
        // Position 4 is 第5集. The player count taken before the tap must stay unchanged, since no
        // address is resolved.
        tap(item(row, 4).findViewById(R.id.item));
        // The page's log ends with the no-source message, and the loading overlay is hidden again
        // rather than left spinning.
        await(() -> "已经没有播放源了".equals(lastLine(df.getLogInfo())));
        assertEquals(created, players.size());
        assertFalse(activity.findViewById(R.id.load_layout).isShown());
    }

    private static String lastLine(String log) {
        // trim drops a trailing newline so the last element is the last real line. An empty log
        // gives one empty element, and "" is returned.
        String[] lines = log.trim().split("\n");
        return lines[lines.length - 1];
    }

    @Test
    public void aLateReplyForAnEarlierPickIsDropped() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        int created = players.size();
        // Two picks in a row, before either reply has been handled. The reply for episode 2
        // therefore comes back after episode 3 has been asked for.
        df.playPosition(1);
        df.playPosition(2);
        awaitPlaying(media(TITLE, "s2", 3));
        Thread.sleep(300);
        // The sleep and idle let the earlier reply arrive if it were going to. Exactly one new
        // player and index 2 show that it was dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last pick reached a player.
        assertEquals(created + 1, players.size());
        assertEquals(2, df.selectCollectionIndex);
    }

    @Test
    public void theHistoryPicksEpisodeAndRouteToStartWith() throws Exception {
        // A history entry naming 第4集, route s1 and index 3 is stored before the page opens, so the
        // page must choose the episode and route from it, not the default s2 episode 1.
        HistoryManager.getInstance(RuntimeEnvironment.getApplication()).addHistory(new HistoryVideo(8, 2, TITLE,
                "城南旧事务所", "第4集", 30000, "", "", System.currentTimeMillis(), "s1", 3));
        DetailsFragment df = open(TITLE).df;
        awaitPlaying(media(TITLE, "s1", 4));
        // Index 3 is 第4集, and the route name shows s1's name, not that of the route sorted first.
        assertEquals(3, df.selectCollectionIndex);
        assertEquals("线路一", text(df, R.id.source_name));
    }

    @Test
    public void aSingleRouteTitleOnlyExplainsTheRouteButton() throws Exception {
        // Title 2 has only s1, so there is nothing to switch to.
        PlayVideoActivity activity = open(2);
        DetailsFragment df = activity.df;
        awaitPlaying(media(2, "s1", 1));
        tap(inSight(df.getView().findViewById(R.id.switch_analysis_button)));
        // The route button only shows a toast here, and the route list never opens.
        assertEquals("当前视频并没有多的播放源", ShadowToast.getTextOfLatestToast());
        assertFalse(df.isChanRoute);
    }

    /** 星港少年: twelve episodes on 线路一, 线路二 and the 4K route 4K线路 (s4). */
    private static final int TITLE_4K = 10;

    @Test
    public void theFourKButtonPlaysTheEpisodeFromTheFourKRoute() throws Exception {
        PlayVideoActivity activity = open(TITLE_4K);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE_4K, "s2", 1));
        View page = df.getView();
        View button = page.findViewById(R.id.play_4k_button);
        // The 4K button is shown only for a title that has a 4K route; title 10 does.
        assertEquals(View.VISIBLE, button.getVisibility());
        // The 4K route is not one of the routes to pick.
        tap(inSight(page.findViewById(R.id.switch_analysis_button)));
        // The route list offers only 线路一: s2 is playing and s4 is held apart from the routes to
        // pick. The second tap closes the list again.
        assertEquals(Arrays.asList("线路一"), texts(shown(page.findViewById(R.id.route_content)), R.id.route_name));
        tap(inSight(page.findViewById(R.id.switch_analysis_button)));

        // The 4K button plays the same episode from s4 and sets isSource4K, which the route button
        // checks below.
        tap(inSight(button));
        awaitPlaying(media(TITLE_4K, "s4", 1));
        assertTrue(df.isSource4K);
        assertEquals("4K线路", text(df, R.id.source_name));
        // The route button goes back to the route.
        tap(inSight(page.findViewById(R.id.switch_analysis_button)));
        // While on 4K, the route button plays the episode again from the route used before, s2,
        // instead of opening the list.
        awaitPlaying(media(TITLE_4K, "s2", 1));
        assertFalse(df.isSource4K);
        assertEquals("线路二", text(df, R.id.source_name));
    }

    @Test
    public void theFourKRouteTriesItsInterfacesInTurnThenGivesBack() throws Exception {
        DetailsFragment df = open(TITLE_4K).df;
        awaitPlaying(media(TITLE_4K, "s2", 1));
        List<String> parse = df.source_4k.parse;
        // A spoiled copy of the first 4K interface is put at the front of source_4k.parse, so the
        // first try fails and the second, the original, succeeds.
        parse.add(0, parse.get(0) + "x");
        View button = df.getView().findViewById(R.id.play_4k_button);
        tap(inSight(button));
        awaitPlaying(media(TITLE_4K, "s4", 1));
        // The log records the failed 4K parse and the move to the second interface.
        assertTrue(df.getLogInfo().contains("4k解析-解析失败"));
        assertTrue(df.getLogInfo().contains("第2条线路"));

        // With no interface left the route playing before takes over.
        parse.set(1, parse.get(1) + "x");
        // After index 1 is spoiled as well, no 4K interface can resolve, so the tap ends with the
        // page falling back.
        tap(inSight(button));
        // The wait is on isSource4K turning false, then on s2 playing again. The toast and the
        // route name confirm the fallback.
        await(() -> !df.isSource4K);
        awaitPlaying(media(TITLE_4K, "s2", 1));
        assertEquals("4K资源暂时无法播放，已切回原线路", ShadowToast.getTextOfLatestToast());
        assertEquals("线路二", text(df, R.id.source_name));
    }

    /** Runs the animation a view started to its end, unless the frames of the tap ended it. */
    private static void finishAnimation(View view) {
        // No animation means the tap's frames already finished it, and nothing is left to run.
        Animation anim = view.getAnimation();
        if (anim == null) {
            return;
        }
        // The first getTransformation call at the current time starts the animation's clock if it
        // has not started.
        anim.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        // Advancing the main looper 2 seconds moves AnimationUtils' time on, so the next call
        // falls after the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This call at the later time reaches the end, so the end listener that sets GONE runs.
        anim.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
    }

    @Test
    public void theMoreButtonHidesAndShowsTheOptionRow() throws Exception {
        View page = open(TITLE).df.getView();
        View row = page.findViewById(R.id.option_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The hide is animated, so the row stays VISIBLE until finishAnimation plays it out.
        tap(inSight(page.findViewById(R.id.overall_button)));
        finishAnimation(row);
        assertEquals(View.GONE, row.getVisibility());
        tap(inSight(page.findViewById(R.id.overall_button)));
        // Showing the row again needs no animation run before the check.
        assertEquals(View.VISIBLE, row.getVisibility());
    }

    @Test
    public void aVideoReportNeedsAProblemKindThenReachesTheServer() throws Exception {
        // Before the config names its kinds the report offers its own, which cannot be sent.
        com.welsalio.app.view.custom.config.AppConfig.feedbackTypes = null;
        // The finally block resets feedbackTypes even if an assertion fails, so later pages use
        // the default kinds again.
        try {
            PlayVideoActivity activity = open(TITLE);
            tap(inSight(activity.df.getView().findViewById(R.id.feedback_button)));
            RecyclerView kinds = shown(activity.findViewById(R.id.feedback_list));
            // With feedbackTypes null, the page offers seven built-in kinds, and submitting
            // without picking one only shows a toast.
            assertEquals(7, kinds.getAdapter().getItemCount());
            tap(activity.findViewById(R.id.submit));
            assertEquals("还未选择反馈的信息", ShadowToast.getTextOfLatestToast());

            // The kinds the splash kept from the config.
            FeedbackObj kind = new FeedbackObj();
            kind.type_id = 2;
            kind.type_name = "功能建议";
            com.welsalio.app.view.custom.config.AppConfig.feedbackTypes = Arrays.asList(kind);
            // The page is opened again because the kinds are read when the report panel is built;
            // the one already open would keep the seven defaults.
            activity = open(TITLE);
            tap(inSight(activity.df.getView().findViewById(R.id.feedback_button)));
            kinds = shown(activity.findViewById(R.id.feedback_list));
            assertEquals(Arrays.asList("功能建议"), texts(kinds, R.id.check_item));
            tap(activity.findViewById(R.id.submit));
            assertEquals("还未选择反馈的信息", ShadowToast.getTextOfLatestToast());
            // Picking the kind and entering text are both done before submit; submit before the
            // pick was refused above.
            tap(item(kinds, 0).findViewById(R.id.check_item));
            ((TextView) activity.findViewById(R.id.user_feedback_content)).setText("第一集没有声音");
            tap(activity.findViewById(R.id.submit));
            await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
            // The report is read back from the server by device id, so the check covers what
            // actually arrived, not what the page shows. The newest entry comes first.
            List<VideoFeedback> sent = RetrofitClientFactory.create(NetWorkService.class)
                    .getVideoFeedbackHistory(1, DeviceDataUtils.getDeviceId(activity)).execute().body().data;
            assertTrue(sent.get(0).gbook_content.endsWith("第一集没有声音"));
            assertEquals("功能建议", sent.get(0).type_name);
        } finally {
            com.welsalio.app.view.custom.config.AppConfig.feedbackTypes = null;
        }
    }

    /** The views of a type under root, in layout order. */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Depth-first pre-order: a parent is added before its children, and children in index
        // order. In a dialog with two inputs, the intro field is therefore index 0 and the outro
        // field index 1.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            // Only ViewGroups are walked into; any other view ends its branch.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    @Test
    public void skipTimesSetOnThePageSkipIntroAndOutroAndAreListed() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        tap(inSight(df.getView().findViewById(R.id.skip_button)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = views(dialog.getWindow().getDecorView(), EditText.class);
        // An intro skip of 5 seconds and an outro skip of 20 seconds, saved by the dialog's
        // positive button.
        fields.get(0).setText("5");
        fields.get(1).setText("20");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // The next episode starts after the intro and ends at the outro (of a minute).
        tap(item(df.getView().findViewById(R.id.video_collection_list), 1).findViewById(R.id.item));
        // Position 1 is 第2集. The skip times take effect for the episode started after they were
        // saved.
        awaitPlaying(media(TITLE, "s2", 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MediaPlayer second = players.get(players.size() - 1);
        // After 500 ms of clock time the position is between 5000 and 6000 ms, which shows
        // playback started at the 5 s intro mark.
        assertTrue(second.getCurrentPosition() >= 5000);
        assertTrue(second.getCurrentPosition() < 6000);
        // Worked numbers: the media lasts 60000 ms and the outro is 20 s, so the skip point is 40
        // s. About 5.5 s plus 36 s passes it, and episode 3 starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        awaitPlaying(media(TITLE, "s2", 3));
        assertTrue(df.getLogInfo().contains("跳过片尾"));

        // The records page lists what the page keeps.
        View table = Robolectric.buildActivity(AuthNextActivity.class).setup().get().findViewById(R.id.table_content);
        // The records page is built fresh and its first row lists this title with the saved 5 and
        // 20.
        View row = item(table, 0);
        assertEquals("城南旧事务所", ((TextView) row.findViewById(R.id.video_name)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.before_time)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.after_time)).getText().toString());
    }

    @Test
    public void aWebPageRouteOpensTheEpisodePageInTheInAppBrowser() throws Exception {
        // 声音的旅行 plays first from 网页线路 (s5), whose episodes play on their web pages.
        PlayVideoActivity activity = open(9);
        // Title 9's first route plays on web pages, so the page shows a choice in tips_layout
        // instead of starting the player.
        View tips = activity.df.getView().findViewById(R.id.tips_layout);
        await(() -> tips.getVisibility() == View.VISIBLE);
        tap(tips.findViewById(R.id.open));
        // The open choice starts SkipWebActivity with the episode address as the url extra; the
        // link button in the player bar does the same.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkipWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(media(9, "s5", 1), web.getStringExtra("url"));
        // The player's bar opens it too.
        tap(activity.findViewById(R.id.link_button));
        assertEquals(media(9, "s5", 1), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // The other choice plays the episode from the next route.
        activity = open(9);
        // The page is opened again because the first choice has already been used. The cancel
        // choice then plays the same episode from the next route, s1.
        View again = activity.df.getView().findViewById(R.id.tips_layout);
        await(() -> again.getVisibility() == View.VISIBLE);
        tap(again.findViewById(R.id.cancel));
        awaitPlaying(media(9, "s1", 1));
        // Once an ordinary route plays, the web link button is hidden.
        assertFalse(activity.findViewById(R.id.link_button).isShown());
    }

    @Test
    public void leavingThePageRecordsTheEpisodeWatched() throws Exception {
        PlayLauncher.startPlayPage(RuntimeEnvironment.getApplication(), TITLE, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The controller is kept, unlike in open(), so the page can be paused, stopped and
        // destroyed below.
        ActivityController<PlayVideoActivity> page = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity activity = page.get();
        await(() -> activity.df != null && activity.df.getView() != null);
        awaitPlaying(media(TITLE, "s2", 1));
        tap(item(activity.df.getView().findViewById(R.id.video_collection_list), 2).findViewById(R.id.item));
        awaitPlaying(media(TITLE, "s2", 3));
        // Three seconds of playback on 第3集 give a progress of at least 2000 ms to record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The history is written on the way out. After destroy, the stored entry holds index 2,
        // the 第3集 label and the progress.
        page.pause().stop().destroy();
        HistoryVideo last = HistoryManager.getInstance(RuntimeEnvironment.getApplication()).getHistoryVideo(TITLE);
        assertEquals(2, last.position);
        assertEquals("第3集", last.collection);
        assertTrue(last.progress >= 2000);
    }

    /** Closes the message in front with its 关闭 button, once it is drawn. */
    private static void closeMessage() throws Exception {
        // Idles so the dialog opened by the previous tap exists before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void fiveTapsOnTheNameSwitchTheDebugToolsAndTheirMenu() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        String episode = media(TITLE, "s2", 1);
        awaitPlaying(episode);
        View name = df.getView().findViewById(R.id.video_name);
        View debug = df.getView().findViewById(R.id.debug_info_view);
        // Four taps on the name are not enough; the debug view stays GONE until the fifth.
        for (int i = 0; i < 4; i++) {
            tap(inSight(name));
        }
        assertEquals(View.GONE, debug.getVisibility());
        tap(inSight(name));
        try {
            assertEquals(View.VISIBLE, debug.getVisibility());
            assertTrue(text(df, R.id.debug_view).contains("播放地址：" + episode));
            // A tap on the flow opens the operations menu; an entry shows its text.
            tap(inSight(debug));
            // Menu item 2 shows the address playing, as its message equals the episode URL.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
            assertEquals(episode, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
            closeMessage();
            tap(inSight(debug));
            // Item 7's message begins with the s1 route's address for the episode, so it lists
            // routes other than the one playing.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(7);
            assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()
                    .startsWith("线路一：" + media(TITLE, "s1", 1)));
            closeMessage();
            tap(inSight(debug));
            // Item 5 empties the page's log.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(5);
            assertEquals("", df.getLogInfo());
        } finally {
            // Five more taps turn debug mode off again even when an assertion above fails, so
            // AppConfig.debugMode is false for later tests.
            for (int i = 0; i < 5; i++) {
                tap(inSight(name));
            }
        }
        assertEquals(View.GONE, debug.getVisibility());
        assertFalse(AppConfig.debugMode);
    }

    @Test
    public void aTapOnTheEpisodePlayingKeepsItPlaying() throws Exception {
        DetailsFragment df = open(TITLE).df;
        awaitPlaying(media(TITLE, "s2", 1));
        int created = players.size();
        // Position 0 is the episode already playing. The sleep and idle allow any reply to arrive,
        // and one parse entry with no new player shows the tap did nothing.
        tap(item(df.getView().findViewById(R.id.video_collection_list), 0).findViewById(R.id.item));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(created, players.size());
        assertEquals(1, count(df.getLogInfo(), "视频解析-"));
    }

    @Test
    public void swipingToTheNextShortDramaEpisodePlaysIt() throws Exception {
        // From the short-video tab of the main screen (after the splash kept the config) to a
        // short drama's episode pager.
        AppConfig.backstageConfig = RetrofitClientFactory.create(NetWorkService.class).requestConfig()
                .execute().body().data;
        BaseActivity main = launchMain();
        tap(main.findViewById(R.id.tab_short_video));
        // The one-element array lets the lambda store the list it found, since a lambda cannot
        // assign a local variable.
        View[] list = new View[1];
        // The list only exists once the short-video tab has loaded, and its adapter must hold both
        // items before the first row is tapped.
        await(() -> (list[0] = main.findViewById(R.id.short_video_list)) != null
                && ((RecyclerView) list[0]).getAdapter().getItemCount() == 2);
        tap(item(list[0], 0).findViewById(R.id.item));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The title id comes from the intent's "id" extra, and the episodes are expected on s3.
        int id = intent.getIntExtra("id", 0);
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        awaitPlaying(media(id, "s3", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The first episode's page goes off screen and pauses; the second plays.
        ViewPager2 pager = activity.findViewById(R.id.video_view);
        // Moving to page 1 without smooth scrolling settles the pager at once, so the off-screen
        // page pauses and the new one starts.
        pager.setCurrentItem(1, false);
        awaitPlaying(media(id, "s3", 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // players.get(0) is the first episode's player; the newest player is the second episode's.
        assertFalse(players.get(0).isPlaying());
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    @Test
    public void playerPanelsOpenFromTheirControls() throws Exception {
        // An hour-long episode, so that the sleep timer runs out first.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // A one-hour duration keeps the episode from ending before the 15-minute sleep timer.
        PlayVideoActivity activity = open(TITLE);
        awaitPlaying(media(TITLE, "s2", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View bar = activity.vodControlView;

        // Options from the title of the full screen: mute, and the speed a long press plays at.
        showControls(activity);
        // The fullscreen tap hides the controls, so they are shown again before the title's option
        // button is tapped.
        tap(bar.findViewById(R.id.fullscreen));
        showControls(activity);
        tap(activity.findViewById(R.id.iv_option));
        assertEquals(View.VISIBLE, activity.myDiyView.getVisibility());
        tap(activity.myDiyView.findViewById(R.id.jy));
        assertTrue(activity.mVideoView.isMute());
        // Position 3 of the long-press speed list is saved as 3 and gives a long-press speed of
        // 1.5.
        tap(item(activity.myDiyView.findViewById(R.id.long_speed_list), 3));
        assertEquals(3, SharedPrefUtils.getInt("video_long_speed", 0, activity));
        assertEquals(1.5f, activity.doubleSpeedVIew.longPressSpeed, 0f);
        // A tap beside a panel closes it.
        tap(activity.myDiyView);
        // The tap on the panel's own root, outside its content, closes it.
        assertEquals(View.GONE, activity.myDiyView.getVisibility());

        showControls(activity);
        tap(bar.findViewById(R.id.speed));
        assertEquals(View.VISIBLE, activity.doubleSpeedVIew.getVisibility());
        // The speed panel is closed the same way before the quality control is tried; this route
        // has a single quality, so only a toast appears.
        tap(activity.doubleSpeedVIew);
        showControls(activity);
        tap(bar.findViewById(R.id.quality));
        assertEquals("当前视频没有其他画质", ShadowToast.getTextOfLatestToast());

        // Another engine plays the stream again.
        showControls(activity);
        tap(bar.findViewById(R.id.player));
        assertEquals(View.VISIBLE, activity.selectPlayerView.getVisibility());
        int created = players.size();
        // Position 2 of the player list selects the engine id "media". The panel closes, and the
        // stream plays again in a newly created player.
        tap(item(activity.selectPlayerView.findViewById(R.id.player_list_view), 2).findViewById(R.id.item));
        assertEquals("media", activity.selectPlayerView.getSelectPlayerId());
        assertEquals(View.GONE, activity.selectPlayerView.getVisibility());
        await(() -> players.size() > created);

        // The sleep timer pauses after 15 minutes; its screen resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        showControls(activity);
        tap(bar.findViewById(R.id.sleep));
        View panel = activity.operateView.findViewById(R.id.base_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel closes as soon as 15 minutes is chosen; the timer then runs on the paused
        // clock.
        tap(panel.findViewById(R.id.sleep_15));
        assertEquals(View.GONE, panel.getVisibility());
        // After 14 minutes playback continues; only at the full 15 minutes does it pause and the
        // panel come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertTrue(activity.mVideoView.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(activity.mVideoView.isPlaying());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Tapping the panel's layout resumes playback.
        tap(panel.findViewById(R.id.layout));
        assertTrue(activity.mVideoView.isPlaying());
    }

    /** Plays the title's route of that name, picked in the route list. */
    private static void pickRoute(DetailsFragment df, String name) throws Exception {
        // Opens the route list for the fragment given and leaves it to the tap to close it.
        tap(inSight(df.getView().findViewById(R.id.switch_analysis_button)));
        RecyclerView routes = shown(df.getView().findViewById(R.id.route_content));
        // Every adapter position is tried, not only the rows drawn, because item() scrolls each
        // into view first.
        for (int i = 0; i < routes.getAdapter().getItemCount(); i++) {
            View row = item(routes, i);
            TextView label = row.findViewById(R.id.route_name);
            // A row must be shown and carry a matching label. Rows without a route_name, or not
            // displayed, are skipped.
            if (row.isShown() && label != null && name.equals(label.getText().toString())) {
                tap(row);
                return;
            }
        }
        // No matching row fails the caller's test with the route name in the message.
        throw new AssertionError("no route " + name);
    }

    @Test
    public void anM3u8RouteIsFilteredCachedAndShowsItsSubtitles() throws Exception {
        // The setting is written with commit, before the page opens, so the page reads it as on
        // from the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("ll_user_setting", 0).edit()
                .putBoolean("quicken_video", true).commit();
        PlayVideoActivity activity = open(11);
        DetailsFragment df = activity.df;
        awaitPlaying(media(11, "s2", 1));
        // 线路三 serves an m3u8 playlist, and picking it starts the filtering and caching checked
        // below.
        pickRoute(df, "线路三");
        // The route's ad segment is dropped from the playlist the player gets.
        await(() -> df.getLogInfo().contains("modified_playlist.m3u8"), 90);
        // The log records the dropped ad segment and the playlist file the player was given.
        assertTrue(df.getLogInfo().contains("过滤片段：ad-0.ts"));
        String playlist = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(activity.getExternalFilesDir(null), "modified_playlist.m3u8").toPath()), "UTF-8");
        assertFalse(playlist.contains("ad-0.ts"));
        // The written playlist no longer names ad-0.ts but keeps the other segments as full
        // addresses on the server.
        assertTrue(playlist.contains(AppConfig.SERVER_URL + "stream/11/s6/1-2.ts"));
        // With 视频加速 on the playlist and its four segments are cached.
        java.io.File cache = new java.io.File(activity.getExternalFilesDir(null), "video_cache");
        // One cache directory holding five files: the playlist and its four segments.
        await(() -> cache.listFiles().length == 1 && cache.listFiles()[0].list().length == 5, 60);

        // The parse reply's SRT subtitles follow the play position.
        View line = activity.embeddedSubtitleView.findViewById(R.id.bottom_sub_title);
        // The play position moves on only with the clock: the subtitles arrive before it passes the first cue.
        await(() -> field(activity, "subtitles") != null, 60);
        // The wait on the subtitles field comes before moving the clock, so the cues are loaded
        // while the position is still before the first cue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        await(() -> line.getVisibility() == View.VISIBLE, 90);
        assertEquals("猫町物语 第1集", ((TextView) line).getText().toString());
        // Another 3.5 seconds moves playback into the next cue, and the same line changes text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("青木 导演", ((TextView) line).getText().toString());
    }

    @Test
    public void castingToTheTvPlaysThereAndItsControlsAct() throws Exception {
        // A one-hour duration gives the cast panel a duration of 1:00:00 to show.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        PlayVideoActivity activity = open(TITLE);
        String episode = media(TITLE, "s2", 1);
        awaitPlaying(episode);
        tap(inSight(activity.df.getView().findViewById(R.id.screen_button)));
        // The search finds the TV of this host, listed by its name.
        assertEquals(View.VISIBLE, activity.searchDeviceView.getVisibility());
        ViewGroup devices = activity.searchDeviceView.findViewById(R.id.device_content);
        // The device search finds one device, listed by its name.
        await(() -> devices.getChildCount() == 1);
        assertEquals("客厅电视", ((TextView) devices.getChildAt(0)).getText().toString());

        MediaPlayer local = players.get(players.size() - 1);
        // Picking the device starts the cast. The local player pauses, the search panel closes,
        // and the TV receives the episode address and plays.
        tap(devices.getChildAt(0));
        assertTrue(activity.isScreen);
        assertEquals(View.GONE, activity.searchDeviceView.getVisibility());
        // The local player is taken before the tap so its state can be checked at the end of the
        // cast.
        assertFalse(local.isPlaying());
        standin.tv.StandInRenderer tv = standin.tv.StandInRenderer.getInstance();
        assertEquals(episode, tv.getUri());
        assertEquals("PLAYING", tv.getState());
        // The cast panel follows the TV's position.
        TextView position = activity.findViewById(R.id.screen_schedule);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After 5 seconds the panel's position reads between 0:00:04 and 0:00:06, following the
        // TV's position.
        await(() -> position.getText().toString().matches("0:00:0[4-6]"));
        assertEquals("1:00:00", ((TextView) activity.findViewById(R.id.screen_duration)).getText().toString());

        // Pause, seek and stop act on the TV.
        tap(activity.findViewById(R.id.play_stop_button));
        assertEquals("PAUSED_PLAYBACK", tv.getState());
        tap(activity.findViewById(R.id.play_stop_button));
        assertEquals("PLAYING", tv.getState());
        // The seek bar counts seconds: 600 is 0:10:00, and the position text then begins 0:10:0.
        activity.screenSeekBar.setProgress(600);
        // setProgress alone does not seek; the seek is sent on the listener's stop-tracking call,
        // which is invoked here directly.
        shadowOf(activity.screenSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.screenSeekBar);
        await(() -> position.getText().toString().startsWith("0:10:0"));
        tap(activity.findViewById(R.id.stop_screen));
        // Stopping the cast stops the TV, clears isScreen and resumes the local player.
        assertEquals("STOPPED", tv.getState());
        assertFalse(activity.isScreen);
        assertTrue(local.isPlaying());

        // A TV that cannot open the address: the failure reaches the page, which ends the cast.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        // With the provider giving no media info for any source, the TV cannot open the address,
        // and its refusal comes back to the page.
        tap(inSight(activity.df.getView().findViewById(R.id.screen_button)));
        await(() -> devices.getChildCount() == 1);
        // The refusal may come back while the tap's frame runs.
        tap(devices.getChildAt(0));
        // The failure clears isScreen, shows a toast naming the SetAVTransportURI call, leaves the
        // TV with no media and keeps the local player going.
        await(() -> !activity.isScreen);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("投屏失败：SetAVTransportURI"));
        assertEquals("NO_MEDIA_PRESENT", tv.getState());
        assertTrue(local.isPlaying());
    }

    @Test
    public void aVideoSiteRouteOffersQualitiesAndAnIjkRoutePlays() throws Exception {
        PlayVideoActivity activity = open(11);
        DetailsFragment df = activity.df;
        awaitPlaying(media(11, "s2", 1));
        // The parse reply sends the page to the site's play API, which names the stream.
        pickRoute(df, "腾讯线路");
        // The parse reply for this route sends the page to the site's play API, which returns a
        // stream asking for the fhd quality.
        awaitPlaying(media(11, "qq", 1) + "?defn=fhd");
        assertTrue(df.getLogInfo().contains("该线路需要使用本地解析"));
        showControls(activity);
        tap(activity.vodControlView.findViewById(R.id.quality));
        assertEquals(View.VISIBLE, activity.pictureQualityView.getVisibility());
        // The quality panel lists the site's three qualities, highest first.
        RecyclerView qualities = shown(activity.pictureQualityView.getPictureList());
        assertEquals(Arrays.asList("超清", "标清", "流畅"), texts(qualities, R.id.collection_button));
        // Position 1 is 标清, so the stream is asked for again with defn=hd, and the page's quality
        // index becomes 1.
        tap(item(qualities, 1).findViewById(R.id.item));
        awaitPlaying(media(11, "qq", 1) + "?defn=hd");
        assertEquals(1, df.getPictureSelectIndex());

        // A route on ijkplayer plays in that engine.
        pickRoute(df, "IJK线路");
        awaitPlaying(media(11, "s7", 1));
        assertTrue(df.getLogInfo().contains("player='ijk'"));
        // The video view's private mMediaPlayer field is read by reflection to check which engine
        // plays.
        Field engine = com.welsalio.videoplayer.player.VideoView.class.getDeclaredField("mMediaPlayer");
        engine.setAccessible(true);
        // The IJK route plays in IjkPlayer, as the player='ijk' log line announced.
        assertTrue(engine.get(activity.mVideoView) instanceof com.welsalio.videoplayer.ijk.IjkPlayer);
        // The plain route offers none of the site's qualities, and the next parse asks for none.
        showControls(activity);
        tap(activity.vodControlView.findViewById(R.id.quality));
        assertEquals("当前视频没有其他画质", ShadowToast.getTextOfLatestToast());
        // The log length before switching marks where this parse's entries begin, so only text
        // logged after it is searched.
        int from = df.getLogInfo().length();
        pickRoute(df, "线路二");
        awaitPlaying(media(11, "s2", 1));
        // After moving from the site route to a plain route, the new parse does not carry over any
        // defn quality parameter.
        assertFalse(df.getLogInfo().substring(from).contains("defn="));
    }
}
