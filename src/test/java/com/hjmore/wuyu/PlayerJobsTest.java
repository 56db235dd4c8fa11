/*
 * Robolectric tests that drive the player library from end to end, with every remote input served
 * by a loopback HttpServer. startServer binds that server to a free port, and stopServer shuts it
 * down after each test. The `files` map is shared between the test bodies, which fill it before
 * starting the component under test, and the server handler, which reads it on the server's own
 * thread. Components that fetch over the network report back through listeners into
 * AtomicReferences. await then sleeps and idles the main looper until such a reference is set, or
 * fails after ten seconds.
 */
package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.hjmore.wuyu.ServerTestBase.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpServer;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.player.m3u8.M3U8FragmentFilter;
import com.welsalio.player.other.line.DefaultVideoParser;
import com.welsalio.player.other.line.VideoEntry;
import com.welsalio.player.other.line.VideoParser;
import com.welsalio.player.subtitles.Subtitle;
import com.welsalio.player.subtitles.SubtitleParser;
import com.welsalio.videocontroller.R;
import com.welsalio.videocontroller.StandardVideoController;
import com.welsalio.videocontroller.component.LocalDoubleSpeedVIew;
import com.welsalio.videocontroller.component.VodControlView;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.player.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The player library and stream resolution: a VideoView with the app's controller playing through
 * the Android MediaPlayer, the M3U8 filter, the SRT parser and the
 * play-line parser. Remote files come from a small HTTP server on the loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    /**
     * Stays null in the test that uses no network, which is why stopServer checks for null before
     * stopping.
     */
    private HttpServer server;
    /**
     * Request path, such as "/hls/index.m3u8", mapped to the response body; a path not in the map
     * gets a 404 unless the handler treats it specially.
     */
    private final Map<String, String> files = new HashMap<>();

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, so the next test binds a fresh port.
            server.stop(0);
        }
    }

    /** A local file plays, pauses, seeks, changes speed and completes; the components follow. */
    @Test
    @Config(shadows = SpeedMediaPlayer.class)
    public void videoViewPlaysLocalFileThroughMediaPlayer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getFilesDir(), "clip.mp4");
        // The bytes are never decoded; ShadowMediaPlayer plays whatever MediaInfo is registered
        // for this data source, but the file must exist at the path the view is given.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        // MediaInfo(10000, 200) gives a 10 s clip and a 200 ms preparation delay, which is why the
        // looper is later advanced by exactly 200 ms to get from preparing to playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(file.getPath()), null),
                new ShadowMediaPlayer.MediaInfo(10000, 200));
        AtomicReference<MediaPlayer> created = new AtomicReference<>();
        // The VideoView creates its MediaPlayer internally, so the create listener captures it for
        // the test to query and to extract its shadow.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.set(player));

        VideoView<?> videoView = new VideoView<>(activity);
        StandardVideoController controller = new StandardVideoController(activity);
        VodControlView vod = new VodControlView(activity);
        LocalDoubleSpeedVIew speed = new LocalDoubleSpeedVIew(activity);
        StateRecorder recorder = new StateRecorder();
        // The recorder is registered with the real components so it receives the same sequence of
        // play-state callbacks they do.
        controller.addControlComponent(vod, speed, recorder);
        videoView.setVideoController(controller);
        activity.setContentView(videoView);
        videoView.setUrl(file.getPath());

        videoView.start();
        // Before the preparation delay runs out, only the first play state has been reported.
        assertEquals(Collections.singletonList(1), recorder.states);
        assertEquals(View.VISIBLE, controller.findViewById(R.id.loading).getVisibility());

        // Advancing by the 200 ms preparation delay lets the shadow finish preparing, after which
        // two more states are reported and playback starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList(1, 2, 3), recorder.states);
        MediaPlayer player = created.get();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, controller.findViewById(R.id.loading).getVisibility());
        View playButton = vod.findViewById(R.id.iv_play_v);
        assertTrue(playButton.isSelected());
        // A tap on the video shows the controls (once the double-tap time has passed).
        tap(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        tap(playButton);
        assertFalse(player.isPlaying());
        // Pausing through the button reports 4, the same value that follows each pause in the
        // final state list.
        assertEquals(4, videoView.getCurrentPlayState());
        assertFalse(playButton.isSelected());
        tap(playButton);
        assertTrue(player.isPlaying());

        // Dragging the seek bar to 3 s seeks the MediaPlayer there.
        SeekBar bar = vod.findViewById(R.id.seekBar_v);
        vod.onStartTrackingTouch(bar);
        // max * 3 / 10 is 30% of the bar, which on the 10000 ms clip is 3000 ms; with a max of
        // 1000, for example, the progress would be 300.
        vod.onProgressChanged(bar, bar.getMax() * 3 / 10, true);
        vod.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // It plays on while the shown controls draw their frame.
        assertTrue(player.getCurrentPosition() >= 3000 && player.getCurrentPosition() < 3100);
        // A tap on the bar that leaves it where it is does not seek back to the last drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // From about 3000 ms, 1.5 s of play reaches about 4500 ms, so a position of at least 3900
        // shows that this touch without movement did not seek back to 3000.
        vod.onStartTrackingTouch(bar);
        vod.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getCurrentPosition() >= 3900);

        // The 2x button of the speed panel reaches the MediaPlayer's playback params; its page
        // opens the panel from its speed control.
        speed.show();
        // Lets the work posted by show() run before its buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(speed.findViewById(R.id.speed_6));
        // Shadow.extract returns the SpeedMediaPlayer bound to this player, whose speed field was
        // written by the overridden setPlaybackParams.
        assertEquals(2f, ((SpeedMediaPlayer) Shadow.extract(player)).speed, 0f);
        // Normal speed chosen while paused applies on resume, and a resume with the controls
        // hidden shows the thin bar again.
        tap(playButton);
        // This tap happens while playback is paused after the play-button tap just above.
        tap(speed.findViewById(R.id.speed_3));
        controller.hide();
        // Resuming through the view rather than the button is what applies the speed chosen while
        // paused.
        videoView.start();
        assertEquals(1f, ((SpeedMediaPlayer) Shadow.extract(player)).speed, 0f);
        assertEquals(View.VISIBLE, vod.findViewById(R.id.bottom_progress).getVisibility());

        // Eight more seconds carries playback from about 4.5 s past the 10 s end, so completion is
        // reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Two pause and resume pairs follow the start sequence, and completion adds 5 at the end.
        assertEquals(Arrays.asList(1, 2, 3, 4, 3, 4, 3, 5), recorder.states);
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, vod.getVisibility());
        assertEquals(0, bar.getProgress());
    }

    /** The master playlist leads to the media playlist; ad jumps, bad and listed segments go. */
    @Test
    public void m3u8FilterDropsAdAndBadSegments() throws Exception {
        String base = startServer();
        // A single variant with a relative URI, so the filter must resolve it against the master's
        // location to reach /hls/index.m3u8.
        files.put("/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nhls/index.m3u8\n");
        // Six segments: two plain relative ones, one under ad/, one with a very long number in its
        // name, one absolute URL and one named in the filter list.
        files.put("/hls/index.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
                + "#EXTINF:10.0,\nseg001.ts\n"
                + "#EXTINF:10.0,\nseg002.ts\n"
                + "#EXTINF:3.0,\nad/seg900.ts\n"
                + "#EXTINF:10.0,\nseg99999999999999999999.ts\n"
                + "#EXTINF:10.0,\nhttp://cdn.example/seg003.ts\n"
                + "#EXTINF:4.0,\nlogo.ts\n"
                + "#EXT-X-ENDLIST\n");
        Context context = RuntimeEnvironment.getApplication();
        M3U8FragmentFilter filter = new M3U8FragmentFilter(context);
        filter.setM3u8URL(base + "master.m3u8");
        // Segments are matched against this list by name; logo.ts is the one expected to be
        // dropped this way.
        filter.setFilterList(Collections.singletonList("logo.ts"));
        List<String> filtered = Collections.synchronizedList(new ArrayList<>());
        AtomicReference<String> result = new AtomicReference<>();
        filter.setOnM3U8FilterFragmentListener(new M3U8FragmentFilter.OnM3U8FilterFragmentListener() {
            @Override
            public void onSuccess(String path) {
                result.set(path);
            }

            @Override
            public void onError() {
                result.set("error");
            }

            @Override
            public void onFilter(String line) {
                filtered.add(line);
            }
        });
        // The filter runs off the main thread, and its callbacks are only observed once await has
        // pumped the looper.
        filter.execute();
        await(() -> result.get() != null);

        // onFilter reports each dropped segment line in playlist order.
        assertEquals(Arrays.asList("ad/seg900.ts", "seg99999999999999999999.ts", "logo.ts"), filtered);
        String playlist = new String(Files.readAllBytes(new File(result.get()).toPath()), StandardCharsets.UTF_8);
        // Kept relative segments are rewritten against the media playlist's directory (base +
        // "hls/"), the absolute URL is kept as is, and the header and end tags survive.
        assertEquals("#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
                + "#EXTINF:10.0,\n" + base + "hls/seg001.ts\n"
                + "#EXTINF:10.0,\n" + base + "hls/seg002.ts\n"
                + "#EXTINF:10.0,\nhttp://cdn.example/seg003.ts\n"
                + "#EXT-X-ENDLIST\n", playlist);
    }

    /** The SRT cues come out with their times in ms; a malformed cue is skipped. */
    @Test
    public void srtParserReadsCues() throws Exception {
        String base = startServer();
        // CRLF line endings throughout; cue 3's times lack hours and milliseconds, and cue 5 has
        // two text lines with no trailing blank line.
        files.put("/movie.srt", "1\r\n00:00:01,500 --> 00:00:03,000\r\nHello there\r\n\r\n"
                + "2\r\n00:01:02,040 --> 00:01:04,000\r\n你好，世界\r\n\r\n"
                + "3\r\n00:02 --> 00:03\r\nbroken\r\n\r\n"
                + "4\r\n01:00:00,000 --> 01:00:02,250\r\nThe end\r\n\r\n"
                + "5\r\n01:00:03,000 --> 01:00:05,000\r\nFirst line\r\nSecond line\r\n");
        AtomicReference<List<Subtitle>> cues = new AtomicReference<>();
        SubtitleParser.parse(base + "movie.srt", listener(cues));
        await(() -> cues.get() != null);

        List<Subtitle> list = cues.get();
        // Five cues in the file minus the malformed third one.
        assertEquals(4, list.size());
        assertEquals(1, list.get(0).index);
        assertEquals(1500, list.get(0).startMs);
        assertEquals(3000, list.get(0).endMs);
        assertEquals("Hello there", list.get(0).text);
        // 00:01:02,040 is 62 s * 1000 + 40 = 62040 ms.
        assertEquals(62040, list.get(1).startMs);
        assertEquals("你好，世界", list.get(1).text);
        // The index comes from the file, not from the list position, so the third entry keeps 4.
        assertEquals(4, list.get(2).index);
        // 01:00:00,000 is 3600 s = 3600000 ms, and 01:00:02,250 adds 2250 to give 3602250.
        assertEquals(3600000, list.get(2).startMs);
        assertEquals(3602250, list.get(2).endMs);
        // A cue's text keeps all its lines.
        assertEquals(5, list.get(3).index);
        assertEquals("First line\r\nSecond line", list.get(3).text);

        // A missing file reports error and no list.
        AtomicReference<List<Subtitle>> missing = new AtomicReference<>();
        SubtitleParser.parse(base + "none.srt", listener(missing));
        await(() -> missing.get() != null);
        // error() stores the ERROR constant, which this identity check looks for.
        assertSame(ERROR, missing.get());
    }

    /** Sources sort by weight, short ones borrow episodes, a failing line falls to the next. */
    @Test
    public void playLineParserFallsBackAndAligns() throws Exception {
        String base = startServer();
        SetNumber a1 = episode("1", "a/1"), a2 = episode("2", "a/2"), a3 = episode("3", "a/3");
        SetNumber b1 = episode("1", "b/1"), b2 = episode("2", "b/2");
        // Line A has sort weight 1 and one parse address; line B has weight 5 and two addresses,
        // the first of which the server refuses.
        PlaySources lineA = new PlaySources("la", "Line A", null, 1,
                new ArrayList<>(Collections.singletonList(base + "ok?url=")), new ArrayList<>(Arrays.asList(a1, a2, a3)));
        PlaySources lineB = new PlaySources("lb", "Line B", null, 5,
                new ArrayList<>(Arrays.asList(base + "fail?url=", base + "ok?url=")), new ArrayList<>(Arrays.asList(b1, b2)));
        VideoInformation info = new VideoInformation();
        info.type_id = 2;
        info.vod_play_url = new ArrayList<>(Arrays.asList(lineA, lineB));

        DefaultVideoParser parser = new DefaultVideoParser();
        parser.init(RuntimeEnvironment.getApplication(), info);
        // Higher sort first; the shorter line B gets line A's third episode.
        assertSame(lineB, parser.getPlaySourceList().get(0));
        // Line B's two episodes are padded with line A's third episode so that both lines reach
        // three.
        assertEquals(Arrays.asList(b1, b2, a3), lineB.maxPlaySourceSetNumber);
        assertEquals(2, a3.collectIndex);

        AtomicReference<Object> result = new AtomicReference<>();
        List<String> switches = Collections.synchronizedList(new ArrayList<>());
        parser.setOnParserStateListener(new VideoParser.ParserStateListener() {
            @Override
            public void error(String msg) {
                result.set(msg);
            }

            @Override
            public void success(VideoEntry videoEntry) {
                result.set(videoEntry);
            }
        });
        parser.setOnUpdatePlaySourceListener((source, index, manual) -> switches.add(source.id + "@" + index));

        // Line B's first parse address fails, its second resolves the episode.
        parser.parser();
        await(() -> result.get() != null);
        VideoEntry entry = (VideoEntry) result.get();
        assertEquals("https://media.example/b/1.m3u8", entry.getPlayUrl());
        assertEquals("http://media.example/", entry.getHeader().get("Referer"));
        // 1 is the second parse address of line B, the one that succeeded.
        assertEquals(1, parser.getCurrentAnalysisIndex());

        // Episode 3 exists only on line A: the parser moves there and resolves it.
        result.set(null);
        // Position 2 on line B is the episode borrowed from line A, so the parser switches to line
        // A (index 1 in the sorted list) and reports "la@1".
        parser.parserPosition(2);
        await(() -> result.get() != null);
        assertEquals("https://media.example/a/3.m3u8", ((VideoEntry) result.get()).getPlayUrl());
        assertEquals(1, parser.getCurrentPlaySourcesIndex());
        assertEquals(Collections.singletonList("la@1"), switches);

        // Past the longest line there is nothing to play.
        result.set(null);
        parser.parserPosition(3);
        // No await is needed: the error is delivered before parserPosition returns, with no
        // request made.
        assertEquals("超过最大播放源的集数", result.get());
    }

    /**
     * Sentinel stored by the subtitle listener's error path; a non-null value is also what ends
     * await.
     */
    private static final List<Subtitle> ERROR = Collections.emptyList();

    /**
     * Folds both callbacks into one reference so that a single await condition covers success and
     * failure.
     */
    private static SubtitleParser.OnSubtitleParserListener listener(AtomicReference<List<Subtitle>> out) {
        return new SubtitleParser.OnSubtitleParserListener() {
            @Override
            public void success(List<Subtitle> list) {
                out.set(list);
            }

            @Override
            public void error() {
                out.set(ERROR);
            }
        };
    }

    /**
     * Sets only a name and an unresolved URL fragment; the parse addresses supply the rest of the
     * request.
     */
    private static SetNumber episode(String name, String url) {
        SetNumber number = new SetNumber();
        number.name = name;
        number.url = url;
        return number;
    }

    /**
     * Serves {@link #files} by path; "/ok?url=X" answers a parse result for X, "/fail" a refusal.
     */
    private String startServer() throws Exception {
        // Port 0 lets the OS pick a free loopback port, which is read back for the base URL
        // returned below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = files.get(path);
            int code = 200;
            if ("/ok".equals(path)) {
                String url = exchange.getRequestURI().getQuery().substring("url=".length());
                body = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"url\":\"https://media.example/" + url
                        + ".m3u8\",\"header\":{\"Referer\":\"http://media.example/\"}}}";
            } else if ("/fail".equals(path)) {
                body = "{\"code\":0,\"msg\":\"parse failed\"}";
            } else if (body == null) {
                code = 404;
                body = "";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpExchange there is no body, which is needed for the empty
            // 404, since 0 would mean a chunked response.
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until {@code done}, for results posted from the network threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Ten-second deadline; past it, the assertion fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the network threads time to run, and the idle then runs any
            // callbacks they posted to the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Records the play states a controller component is told. */
    private static class StateRecorder implements IControlComponent {
        /**
         * Play states in the order they were received; the tests compare the whole sequence.
         */
        final List<Integer> states = new ArrayList<>();

        @Override
        public void attach(ControlWrapper controlWrapper) {
        }

        @Override
        public View getView() {
            // The recorder contributes no view of its own.
            return null;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            states.add(playState);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }

        @Override
        public void onFullScreen(boolean isFullScreen) {
        }
    }

    /** The MediaPlayer shadow, also keeping the speed given through setPlaybackParams. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Starts at normal speed and changes only when setPlaybackParams is called.
         */
        float speed = 1f;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Replaces the shadow's handling with one that simply records the requested speed.
            speed = params.getSpeed();
        }
    }
}
