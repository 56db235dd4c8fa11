package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloader.db.DownloadDbHelper;
import com.downloader.db.TaskDao;
import com.downloader.entry.VideoDownEntity;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.info.AdSlot2;
import com.welsalio.ad.supplier.AdSupplierManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.BarrageRequest;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.danmakus.DanmakuData;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.utlis.user.CollectionStore;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The play page through PlayVideoActivity and its DetailsFragment against the stand-in server:
 * opening a title (J08.1), its details and episode panels (J08.2), the routes (J08.3), the stream
 * of an episode resolved through the route's parse interface into the player (J08.4), the refresh
 * button (J08.5), the next and picked episodes (J08.6), the recommendations (J08.7), favourite,
 * share and report (J08.8) and the feed ad (J08.9); then the failover, stale-reply, history and
 * single-route rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PlayPageJobsTest extends ServerTestBase {

    /** 城南旧事务所: six episodes on 线路一 (s1) and 线路二 (s2, the higher sort). */
    private static final int TITLE = 5;

    /** The players the page made, in order. */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void reset() throws Exception {
        // The history store is a singleton that would keep an earlier test's context.
        for (String name : new String[]{"instance", "openHelper"}) {
            Field field = HistoryManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The download store keeps the database of the first test's application.
        for (Field field : new Field[]{TaskDao.class.getDeclaredField("database"),
                DownloadDbHelper.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        VideoInfo2.setVideoURL(null);
        // Every address plays for a minute here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Runs the main looper (where replies arrive) until done or 10 s pass. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String media(int vod, String line, int episode) {
        return AppConfig.SERVER_URL + "media/" + vod + "/" + line + "/" + episode + ".mp4";
    }

    /** The address the last player was given. */
    private DataSource playing() {
        return players.isEmpty() ? null : shadowOf(players.get(players.size() - 1)).getDataSource();
    }

    private void awaitPlaying(String url) throws InterruptedException {
        await(() -> DataSource.toDataSource(url).equals(playing()));
    }

    /** Opens the play page of a title as the lists do, and waits for its details page. */
    private static PlayVideoActivity open(int id) throws InterruptedException {
        PlayLauncher.startPlayPage(RuntimeEnvironment.getApplication(), id, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        await(() -> activity.df != null && activity.df.getView() != null);
        return activity;
    }

    private static String text(DetailsFragment df, int id) {
        return ((TextView) df.getView().findViewById(id)).getText().toString();
    }

    /** The texts of the shown views with the given id under root, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Lays a list out so its rows exist. */
    private static RecyclerView laidOut(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1000, recycler.getMeasuredHeight());
        return recycler;
    }

    /** The row at position of a list, scrolled into view. */
    private static View item(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(position);
        laidOut(recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void openingATitleLoadsItsDetailsFromTheServer() throws Exception {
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
        page.findViewById(R.id.introduce_button).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.introduce).getVisibility());
        assertEquals("城南旧事务所", text(df, R.id.introduce_video_name));
        page.findViewById(R.id.clear_introduce).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.introduce).getVisibility());

        page.findViewById(R.id.cat_all).performClick();
        assertTrue(df.dialogObj.anthologyShown);
        RecyclerView panel = laidOut(page.findViewById(R.id.anthology_layout_list));
        assertEquals(Arrays.asList("第1集", "第2集", "第3集", "第4集", "第5集", "第6集"),
                texts(panel, R.id.anthology_button));
        // The sort button reverses the panel's order.
        page.findViewById(R.id.sort).performClick();
        laidOut(panel);
        assertEquals("第6集", texts(panel, R.id.anthology_button).get(0));
        page.findViewById(R.id.clear_anthology).performClick();
        assertFalse(df.dialogObj.anthologyShown);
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

        page.findViewById(R.id.switch_analysis_button).performClick();
        assertTrue(df.isChanRoute);
        RecyclerView routes = laidOut(page.findViewById(R.id.route_content));
        assertEquals(View.VISIBLE, routes.getVisibility());
        // The route playing is not offered again.
        assertEquals(Arrays.asList("线路一"), texts(routes, R.id.route_name));

        item(routes, 1).performClick();
        assertFalse(df.isChanRoute);
        assertEquals(View.GONE, routes.getVisibility());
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
        assertEquals(episode, VideoInfo2.getVideoURL());
        assertEquals("第1集", activity.collection);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(players.get(players.size() - 1).isPlaying());
        assertTrue(activity.isPlay);
        assertFalse(activity.findViewById(R.id.load_layout).isShown());
    }

    @Test
    public void refreshAsksAgainAtMostThreeTimesInFiveSeconds() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        View refresh = df.getView().findViewById(R.id.refresh_button);
        for (int i = 1; i <= 3; i++) {
            int created = players.size();
            refresh.performClick();
            await(() -> players.size() == created + 1);
        }
        assertEquals(4, count(df.getLogInfo(), "视频解析-"));
        // A fourth tap within the window only shows the error toast.
        int toasts = ShadowToast.shownToastCount();
        refresh.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(4, count(df.getLogInfo(), "视频解析-"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int created = players.size();
        refresh.performClick();
        await(() -> players.size() == created + 1);
        assertEquals(5, count(df.getLogInfo(), "视频解析-"));
        awaitPlaying(media(TITLE, "s2", 1));
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    @Test
    public void nextPickedAndLastEpisodes() throws Exception {
        // Episodes play for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        assertFalse(df.isPreCollecct());

        // The end of an episode plays the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        awaitPlaying(media(TITLE, "s2", 2));
        assertEquals(1, df.selectCollectionIndex);
        assertEquals("第2集", activity.collection);
        assertTrue(df.isPreCollecct());
        assertEquals(0, HistoryManager.getInstance(activity).getHistoryVideo(TITLE).position);

        // An episode picked on the page plays; the last one has no next.
        View row = df.getView().findViewById(R.id.video_collection_list);
        item(row, 5).findViewById(R.id.item).performClick();
        awaitPlaying(media(TITLE, "s2", 6));
        assertFalse(df.isNext());
        int created = players.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(created, players.size());
        assertEquals(5, df.selectCollectionIndex);

        // A pick in the episode panel plays it and closes the panel.
        df.getView().findViewById(R.id.cat_all).performClick();
        item(df.getView().findViewById(R.id.anthology_layout_list), 2).findViewById(R.id.anthology_button).performClick();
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

        first.findViewById(R.id.recommend_item).performClick();
        assertEquals(6, VideoInfo2.getId());
        await(() -> activity.df != df && activity.df.getView() != null);
        assertEquals("晚风里的咖啡馆", text(activity.df, R.id.video_name));
        awaitPlaying(media(6, "s1", 1));
    }

    @Test
    public void favouriteShareAndReportFromTheDetails() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        View page = activity.df.getView();
        View star = page.findViewById(R.id.collection_icon);
        star.performClick();
        assertTrue(star.isSelected());
        assertTrue(CollectionStore.getInstance(activity).isCollection(TITLE));
        star.performClick();
        assertFalse(star.isSelected());
        assertFalse(CollectionStore.getInstance(activity).isCollection(TITLE));

        page.findViewById(R.id.share_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invitation_layout).getVisibility());
        page.findViewById(R.id.feedback_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feedback_layout).getVisibility());
    }

    @Test
    public void aFeedAdShowsUnderTheDetailsWhenAdsAreOn() throws Exception {
        BackstageConfig.AdInfo info = new BackstageConfig.AdInfo();
        info.ad_name = "穿山甲";
        info.ad_status = 1;
        info.ad_weight = 1;
        info.config = new BackstageConfig.AdInfo.AdConfig();
        info.config._id = "app";
        info.config._xxl_id = "feed";
        info.config.xxl = 1;
        AdSupplierManager.setSuppliersInfo(RuntimeEnvironment.getApplication(), Arrays.asList(new AdSlot2(info)));
        AdManager.init(RuntimeEnvironment.getApplication());
        AdManager.setEnable(true);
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
        await(() -> slot.getVisibility() == View.GONE);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void danmakuOfThePlayingEpisodeLoadsInTimeSegments() throws Exception {
        // The splash keeps the backstage config, which names the danmaku API.
        AppConfig.backstageConfig = RetrofitClientFactory.create(NetWorkService.class).requestConfig()
                .execute().body().data;
        DetailsFragment df = open(TITLE).df;
        awaitPlaying(media(TITLE, "s2", 1));
        // Only 线路一 serves danmaku; it has the playing episode.
        List<PlaySources> sources = df.getDanmakuSource(df.selectCollectionIndex);
        assertEquals(1, sources.size());
        assertEquals("s1", sources.get(0).id);
        List<DanmakuData> loaded = new CopyOnWriteArrayList<>();
        List<String> asked = new CopyOnWriteArrayList<>();
        BarrageRequest request = new BarrageRequest(sources, df.selectCollectionIndex);
        request.setOnCallback(new BarrageRequest.OnCallback() {
            @Override
            public void success(DanmakuData data) {
                loaded.add(data);
            }

            @Override
            public void updateBarrage(String url) {
                asked.add(url);
            }

            @Override
            public void error() {
                asked.add("error");
            }
        });
        request.requestFragmentBarrage(0, 30, 60);
        await(() -> loaded.size() == 1);
        assertTrue(asked.get(0).contains(media(TITLE, "s1", 1) + "&start=0&end=30"));
        // The first 30 seconds of the title's danmaku only.
        assertEquals(2, loaded.get(0).danmuku.size());
        assertEquals("开场好帅", loaded.get(0).danmuku.get(0).get(4));
    }

    private static boolean downloadSaved(String videoId) {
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
        page.findViewById(R.id.download_button).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.download_anthology_layout).getVisibility());
        View list = page.findViewById(R.id.download_anthology_layout_list);
        // One tap: that episode is resolved and handed to the downloader.
        item(list, 0).findViewById(R.id.download_anthology_button).performClick();
        await(() -> downloadSaved(TITLE + "-0"));

        // Multi-select queues the taps until the confirm button.
        page.findViewById(R.id.multi_select).performClick();
        View confirm = page.findViewById(R.id.confirm_download);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        item(list, 1).findViewById(R.id.download_anthology_button).performClick();
        item(list, 2).findViewById(R.id.download_anthology_button).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(downloadSaved(TITLE + "-1"));
        confirm.performClick();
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
        parse.add(0, parse.get(0) + "x");
        int tried = df.parseSuccessList.size();
        df.playPosition(1);
        awaitPlaying(media(TITLE, "s2", 2));
        assertEquals(1, df.selectAnalysisIndex);
        assertEquals(Arrays.asList(500, 200), indices(df.parseSuccessList.subList(tried, df.parseSuccessList.size())));
        assertTrue(df.getLogInfo().contains("无法解析该地址"));
    }

    private static List<Integer> indices(List<DetailsFragment.ParseSuccessItem> items) {
        List<Integer> out = new ArrayList<>();
        items.forEach(item -> out.add(item.index));
        return out;
    }

    @Test
    public void whenEveryInterfaceFailsTheNextRouteTakesOver() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        List<String> parse = df.getSource().parse;
        parse.set(0, parse.get(0) + "x");
        View row = df.getView().findViewById(R.id.video_collection_list);
        item(row, 3).findViewById(R.id.item).performClick();
        awaitPlaying(media(TITLE, "s1", 4));
        assertEquals("s1", df.getSource().id);
        assertEquals("线路一", text(df, R.id.source_name));

        // With no route left the page says so.
        List<String> second = df.getSource().parse;
        second.set(0, second.get(0) + "x");
        int created = players.size();
        item(row, 4).findViewById(R.id.item).performClick();
        await(() -> "已经没有播放源了".equals(lastLine(df.getLogInfo())));
        assertEquals(created, players.size());
        assertFalse(activity.findViewById(R.id.load_layout).isShown());
    }

    private static String lastLine(String log) {
        String[] lines = log.trim().split("\n");
        return lines[lines.length - 1];
    }

    @Test
    public void aLateReplyForAnEarlierPickIsDropped() throws Exception {
        PlayVideoActivity activity = open(TITLE);
        DetailsFragment df = activity.df;
        awaitPlaying(media(TITLE, "s2", 1));
        int created = players.size();
        df.playPosition(1);
        df.playPosition(2);
        awaitPlaying(media(TITLE, "s2", 3));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last pick reached a player.
        assertEquals(created + 1, players.size());
        assertEquals(2, df.selectCollectionIndex);
    }

    @Test
    public void theHistoryPicksEpisodeAndRouteToStartWith() throws Exception {
        HistoryManager.getInstance(RuntimeEnvironment.getApplication()).addHistory(new HistoryVideo(8, 2, TITLE,
                "城南旧事务所", "第4集", 30000, "", "", System.currentTimeMillis(), "s1", 3));
        DetailsFragment df = open(TITLE).df;
        awaitPlaying(media(TITLE, "s1", 4));
        assertEquals(3, df.selectCollectionIndex);
        assertEquals("线路一", text(df, R.id.source_name));
    }

    @Test
    public void aSingleRouteTitleOnlyExplainsTheRouteButton() throws Exception {
        PlayVideoActivity activity = open(2);
        DetailsFragment df = activity.df;
        awaitPlaying(media(2, "s1", 1));
        df.getView().findViewById(R.id.switch_analysis_button).performClick();
        assertEquals("当前视频并没有多的播放源", ShadowToast.getTextOfLatestToast());
        assertFalse(df.isChanRoute);
    }
}
