package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.core.AriaFileDownload;
import com.downloader.db.DownloadDbHelper;
import com.downloader.db.TaskDao;
import com.downloader.entry.TaskState;
import com.downloader.entry.VideoDownEntity;
import com.downloader.util.DownloadFileUtil;
import com.downloader.view.DownloadItemList;
import com.downloader.view.DownloadingItemList;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.dkplayer.widget.component.myDanmakuView;
import com.welsalio.app.utlis.user.CollectionStore;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.activity.collection.UserCollectionActivity;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.history.SearchHistoryRecordActivity;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.video.ListLocalPlayVideoActivity;
import com.welsalio.app.view.activity.video.LocalPlayVideoActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.obj.collection.UserCollectionObj;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.utils.DanmakuUtils;
import com.welsalio.videocontroller.component.LocalStandardVideoController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import xiaowei.encrypt.CryptoUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The library pages: the download centre, an episode downloaded from the play page to the
 * end and played offline, offline playback of finished downloads, the
 * failed-download and completed-download listeners the app start registers, the watch
 * history with its backup and import, the search inside it and the favourites.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LibraryJobsTest extends ServerTestBase {

    /** 城南旧事务所, served with danmaku on 线路一. */
    private static final int TITLE = 5;

    /** What the downloader needs, as the play page asks for it. */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void reset() throws Exception {
        // Singletons that would keep the database of an earlier test's application.
        for (Field field : new Field[]{HistoryManager.class.getDeclaredField("instance"),
                HistoryManager.class.getDeclaredField("openHelper"),
                CollectionStore.class.getDeclaredField("instance"),
                CollectionStore.class.getDeclaredField("dbHelper"),
                TaskDao.class.getDeclaredField("database"),
                DownloadDbHelper.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // The download store keeps the first test's context: point it at this one.
        Field initialized = DownloadDbHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        DownloadDbHelper.init(RuntimeEnvironment.getApplication());
        // The user has allowed all-files access, which the backup and import ask for; network
        // access is granted at install, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                Manifest.permission.INTERNET);
        ShadowEnvironment.addExternalDir("sdcard");
        // The device has room for downloads (4 GB).
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        // The slow line a test sets up ends with it, even when the test fails.
        com.arialyy.aria.core.Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(0);
    }

    /** A task as DownloadOriginal makes one for episode index of the title. */
    private static VideoDownEntity task(String name, int index, TaskState state) {
        VideoDownEntity entity = new VideoDownEntity();
        entity.setName(name);
        entity.setVideoId(TITLE + "-" + index);
        entity.setPosition(index);
        entity.setOriginalUrl(media(TITLE, "s1", index + 1));
        entity.setDownloadUrl(media(TITLE, "s1", index + 1));
        entity.setAnalysisUrl(AppConfig.SERVER_URL + "api.php/provide/parse?url=");
        entity.setSourceId("s1");
        entity.setPlayer_core("media");
        entity.setStatus(state);
        entity.setPictureUrl(AppConfig.SERVER_URL + "uploads/cover5.jpg");
        // No mosaic over the picture.
        entity.setCover("");
        entity.setDanmukus("");
        return entity;
    }

    /** Stores a finished task with its file where the downloader puts it. */
    private static VideoDownEntity finished(String name, int index) throws Exception {
        VideoDownEntity entity = task(name, index, TaskState.COMPLETE);
        TaskDao.save(entity);
        File file = DownloadFileUtil.getDownloadPath(entity.getVideoId());
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile() || file.exists());
        return entity;
    }

    /** The row at position as the list lays it out on the screen. */
    private static View row(View list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not laid out", holder != null);
        return holder.itemView;
    }

    /**
     * Lets a ViewPager slide to the page it was sent to: it moves as its frames are drawn, and
     * Robolectric draws none on its own.
     */
    private static void slide(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the download centre of the given class. */
    private static <T extends Fragment> T page(DownLoadActivity activity, Class<T> type) {
        Fragment centre = activity.getSupportFragmentManager().findFragmentById(R.id.download_fragment);
        for (Fragment fragment : centre.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void clickDialogButton(int which) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog.getButton(which));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The backup file the library pages write under Download/welsalio. */
    private static File backup(String name) {
        return new File(new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "welsalio"), name);
    }

    /** Shares the backup through the action menu, as another app then sees it. */
    private static void share(android.app.Activity activity, String name) throws Exception {
        // An app on the device takes shared text files.
        android.content.ComponentName receiver = new android.content.ComponentName("other.app", "other.app.ShareActivity");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(receiver);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(receiver, filter);
        tap(activity.findViewById(R.id.action_button));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The file is read and shared off the main thread.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        android.net.Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The receiving app finds the backup behind the address.
        try (android.database.Cursor file = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(name, file.getString(file.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertEquals(backup(name).length(), file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
    }

    private static List<VideoDownEntity> stored() {
        return TaskDao.getDataList();
    }

    @Test
    public void downloadCentreListsEditsAndDeletesTasks() throws Exception {
        VideoDownEntity running = task("城南旧事务所 第3集", 2, TaskState.PAUSE);
        TaskDao.save(running);
        finished("城南旧事务所 第1集", 0);
        finished("城南旧事务所 第2集", 1);

        DownLoadActivity activity = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View downloading = page(activity, DownloadingItemList.class).getView();
        View list = downloading.findViewById(R.id.down_list);
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.m3u8_title)).getText().toString().contains("第3集"));
        assertTrue(((TextView) activity.findViewById(R.id.device_memory)).getText().toString().startsWith("已用"));

        // Edit shows the selection bar of the page in front; select all and delete.
        TextView edit = activity.findViewById(R.id.edit);
        tap(edit);
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, downloading.findViewById(R.id.box).getVisibility());
        tap(downloading.findViewById(R.id.t1));
        shadowOf(Looper.getMainLooper()).idle();
        tap(downloading.findViewById(R.id.t2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, stored().size());
        assertEquals(2, TaskDao.getDownloadedList().size());

        // The finished page groups the two episodes of the title into one collection row.
        DownLoadActivity done = Robolectric.buildActivity(DownLoadActivity.class,
                new Intent().putExtra("status", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The 已完成 tab shows the finished page.
        tap(done.findViewById(R.id.completed_text));
        slide(done);
        View finishedPage = page(done, DownloadItemList.class).getView();
        View doneList = finishedPage.findViewById(R.id.down_list);
        assertEquals(1, ((RecyclerView) doneList).getAdapter().getItemCount());
        tap(done.findViewById(R.id.edit));
        tap(finishedPage.findViewById(R.id.t1));
        tap(finishedPage.findViewById(R.id.t2));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, stored().size());
        assertFalse(DownloadFileUtil.getDownloadPath(TITLE + "-0").exists());
        // With every finished item gone the selection mode ends.
        assertEquals(View.GONE, finishedPage.findViewById(R.id.box).getVisibility());
        assertEquals("编辑", ((TextView) done.findViewById(R.id.edit)).getText().toString());

        // A title named like the start of another's ("海上", "海上来信") keeps a row of its own:
        // deleting it leaves the other.
        finished("海上", 3);
        finished("海上来信 第1集", 6);
        page(done, DownloadItemList.class).refreshList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) doneList).getAdapter().getItemCount());
        tap(done.findViewById(R.id.edit));
        View shorter = row(doneList, 0);
        if (!"海上".equals(((TextView) shorter.findViewById(R.id.m3u8_title)).getText().toString())) {
            shorter = row(doneList, 1);
        }
        tap(shorter);
        tap(finishedPage.findViewById(R.id.t2));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, stored().size());
        assertEquals("海上来信 第1集", stored().get(0).getName());
    }

    @Test
    public void finishedDownloadsPlayOffline() throws Exception {
        // Every file plays for a minute here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(created));
        VideoDownEntity single = finished("海上来信", 0);
        DownLoadActivity activity = Robolectric.buildActivity(DownLoadActivity.class,
                new Intent().putExtra("status", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View finishedPage = page(activity, DownloadItemList.class).getView();
        assertEquals(1, ((RecyclerView) finishedPage.findViewById(R.id.down_list)).getAdapter().getItemCount());
        tap(row(finishedPage.findViewById(R.id.down_list), 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalPlayVideoActivity.class.getName(), intent.getComponent().getClassName());
        String path = intent.getStringExtra("path");
        assertEquals(DownloadFileUtil.getDownloadPath(single.getVideoId()).getPath(), path);
        assertTrue(new File(path).isFile());
        ActivityController<LocalPlayVideoActivity> playing = Robolectric.buildActivity(LocalPlayVideoActivity.class, intent).setup();
        LocalPlayVideoActivity player = playing.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isFinishing());

        // The danmaku colour typed in hex as "#F00" in the player's danmaku settings applies.
        // A tap on the video shows its controls, once the double-tap time has passed.
        View setting = player.findViewById(R.id.bullet_setting);
        View controls = setting;
        while (!(controls instanceof LocalStandardVideoController)) {
            controls = (View) controls.getParent();
        }
        tap(controls);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        tap(setting);
        tap(player.bulletView.findViewById(R.id.select_color_text));
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("#F00");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("当前颜色：#F00", ((TextView) player.bulletView.findViewById(R.id.select_color_text)).getText().toString());
        assertEquals(Color.RED, ((ColorPicker) player.bulletView.findViewById(R.id.color_picker)).getColor());
        // A blocked word added there is plain text: "C++" hides a line with it, not one with "C".
        View add = player.bulletView.findViewById(R.id.add_keyword_button);
        add.requestRectangleOnScreen(new android.graphics.Rect(0, 0, add.getWidth(), add.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        tap(add);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("C++");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        myDanmakuView danmaku = field(player, "myDanmakuView");
        assertFalse(danmaku.isShowBullet("学C++"));
        assertTrue(danmaku.isShowBullet("学C"));
        // A tap on the seek bar that leaves it where it is keeps the place, not 0.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        SeekBar bar = controls.findViewById(R.id.seekBar_v);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.get(players.size() - 1).getCurrentPosition() >= 1000);

        // Another app opens the downloaded file with the player (its VIEW filter for video
        // files), without extras: it plays the file, with the colour chosen before.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), "video/mp4");
        assertEquals(LocalPlayVideoActivity.class.getName(),
                activity.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        ActivityController<LocalPlayVideoActivity> viewing = Robolectric.buildActivity(LocalPlayVideoActivity.class, view).setup();
        LocalPlayVideoActivity viewer = viewing.get();
        await(() -> !players.isEmpty() && players.get(players.size() - 1).isPlaying());
        assertEquals(DataSource.toDataSource(activity, Uri.parse(path), null),
                shadowOf(players.get(players.size() - 1)).getDataSource());
        assertEquals("当前颜色：#F00", ((TextView) viewer.bulletView.findViewById(R.id.select_color_text)).getText().toString());
        // Closed, so that their players stop before the next test.
        viewing.pause().stop().destroy();
        playing.pause().stop().destroy();

        // Two episodes of one title open the offline series page.
        DownloadFileUtil.deleteVideo(single);
        finished("城南旧事务所 第1集", 0);
        finished("城南旧事务所 第2集", 1);
        page(activity, DownloadItemList.class).refreshList();
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(finishedPage.findViewById(R.id.down_list), 0));
        Intent series = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListLocalPlayVideoActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(2, ((List<?>) series.getSerializableExtra("data_list")).size());
        ActivityController<ListLocalPlayVideoActivity> listing = Robolectric.buildActivity(ListLocalPlayVideoActivity.class, series).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) listing.get().findViewById(R.id.total_number)).getText().toString().replaceAll("\\D", ""));
        listing.pause().stop().destroy();
    }

    @Test
    public void failedDownloadIsResolvedAgainAndCompletedOneFetchesItsDanmaku() throws Exception {
        // A failed task of a plain route in the downloading list: tapping it resolves the page
        // again and downloads the new address to the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        VideoDownEntity failed = task("城南旧事务所 第1集", 0, TaskState.ERROR);
        failed.setDownloadUrl(AppConfig.SERVER_URL + "gone.mp4");
        TaskDao.save(failed);
        DownLoadActivity activity = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View downloading = page(activity, DownloadingItemList.class).getView();
        tap(row(downloading.findViewById(R.id.down_list), 0));
        await(() -> stored().size() == 1 && stored().get(0).getStatus() == TaskState.COMPLETE);
        assertEquals(media(TITLE, "s1", 1), stored().get(0).getDownloadUrl());
        assertTrue(DownloadFileUtil.getDownloadPath(failed.getVideoId()).length() > 0);

        // A finished task fetches its danmaku (a blank id is skipped) and keeps it locally.
        AppConfig.backstageConfig = RetrofitClientFactory.create(NetWorkService.class).requestConfig()
                .execute().body().data;
        VideoDownEntity done = task("城南旧事务所 第1集", 0, TaskState.COMPLETE);
        done.setDanmukus("," + media(TITLE, "s1", 1));
        AriaFileDownload.OnDownloadStateListener global = field(AriaFileDownload.getInstance(), "globalListener");
        global.onComplete(done);
        await(() -> DanmakuUtils.getLocalDanmaku(RuntimeEnvironment.getApplication(), done.getLocalDanmakuFileName()) != null);
        assertFalse(DanmakuUtils.getLocalDanmaku(RuntimeEnvironment.getApplication(), done.getLocalDanmakuFileName()).isEmpty());
    }

    /**
     * A downloading row shows its share in percent; on a page just opened a tap
     * pauses each row (a row read from the task table holds no Aria id), and the next tap goes
     * on with Aria's task to the end.
     */
    @Test
    public void downloadingRowsShowTheirPercentPauseAndResumeOnOneTap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A slow line (2 KB a second), so the rows are seen while they download.
        com.arialyy.aria.core.Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(2);
        // Episodes no other test downloads: Aria's records outlive a test.
        TaskDao.save(task("城南旧事务所 第5集", 4, TaskState.PAUSE));
        TaskDao.save(task("城南旧事务所 第6集", 5, TaskState.PAUSE));
        DownLoadActivity activity = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        View page = page(activity, DownloadingItemList.class).getView();
        tap(shownRow(page, 0));
        tap(shownRow(page, 1));
        java.util.function.Supplier<String> state = () -> ((TextView) shownRow(page, 0).findViewById(R.id.state_tv)).getText().toString();
        await(() -> state.get().matches("任务下载中：[1-9].*"));
        double percent = Double.parseDouble(state.get().replaceAll("[^0-9.]", ""));
        assertTrue(percent + " %", percent < 100);

        View again = page(Robolectric.buildActivity(DownLoadActivity.class).setup().get(), DownloadingItemList.class).getView();
        tap(shownRow(again, 0));
        tap(shownRow(again, 1));
        // Aria's tasks stop too: their threads end (a slow line ends them late; a task still
        // running takes no resume), and no progress of them comes any more.
        com.arialyy.aria.core.download.DownloadReceiver aria = com.arialyy.aria.core.Aria.download(RuntimeEnvironment.getApplication());
        await(() -> stored().stream().noneMatch(t -> aria.load(aria.getFirstDownloadEntity(t.getDownloadUrl()).getId()).isRunning()));
        assertEquals(Arrays.asList(TaskState.PAUSE, TaskState.PAUSE), Arrays.asList(stored().get(0).getStatus(), stored().get(1).getStatus()));
        com.arialyy.aria.core.Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(0);
        tap(shownRow(again, 0));
        tap(shownRow(again, 1));
        BooleanSupplier ended = () -> stored().stream().allMatch(t -> t.getStatus() == TaskState.COMPLETE || t.getStatus() == TaskState.ERROR);
        await(ended);
        assertEquals(2, TaskDao.getDownloadedList().size());
        assertEquals(64 * 1024, DownloadFileUtil.getDownloadPath(TITLE + "-5").length());
    }

    /** A row of a download page's list as the page lays it out. */
    private static View shownRow(View page, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) page.findViewById(R.id.down_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anEpisodeDownloadedOnThePlayPageFinishesAndPlaysOffline() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppConfig.backstageConfig = RetrofitClientFactory.create(NetWorkService.class).requestConfig()
                .execute().body().data;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayLauncher.startPlayPage(app, TITLE, 0, 0);
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> activity.df != null && activity.df.getView() != null && activity.isDownLoad);
        View page = activity.df.getView();
        tap(inSight(page.findViewById(R.id.download_button)));
        // The downloader writes to external storage: the page asks for it first.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(asked.requestedPermissions));
        assertEquals(View.GONE, page.findViewById(R.id.download_anthology_layout).getVisibility());
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, page.findViewById(R.id.download_anthology_layout).getVisibility());
        tap(row(page.findViewById(R.id.download_anthology_layout_list), 0)
                .findViewById(R.id.download_anthology_button));
        await(() -> stored().size() == 1 && stored().get(0).getStatus() == TaskState.COMPLETE);
        VideoDownEntity done = stored().get(0);
        File file = DownloadFileUtil.getDownloadPath(done.getVideoId());
        assertEquals(64 * 1024, file.length());
        // Its danmaku is kept for offline play.
        await(() -> DanmakuUtils.getLocalDanmaku(app, done.getLocalDanmakuFileName()) != null);

        DownLoadActivity downloads = Robolectric.buildActivity(DownLoadActivity.class,
                new Intent().putExtra("status", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View finishedPage = page(downloads, DownloadItemList.class).getView();
        tap(row(finishedPage.findViewById(R.id.down_list), 0));
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(file.getPath(), play.getStringExtra("path"));
        LocalPlayVideoActivity player = Robolectric.buildActivity(LocalPlayVideoActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isFinishing());
    }

    @Test
    public void downloadFoldersAreNamedByTheWholeDigest() {
        // The digest of "a" starts with a zero.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", DownloadFileUtil.md5("a"));
    }

    private static HistoryVideo history(int id, String name) {
        return new HistoryVideo(1, 1, id, name, "第1集", 1000, "", "", System.currentTimeMillis(), "s1", 0);
    }

    @Test
    public void historyListsDeletesBacksUpSharesAndImports() throws Exception {
        HistoryManager store = HistoryManager.getInstance(RuntimeEnvironment.getApplication());
        store.addHistory(history(TITLE, "城南旧事务所"));
        store.addHistory(history(3, "海上来信"));
        ActivityController<TextHistoryRecordActivity> controller = Robolectric.buildActivity(TextHistoryRecordActivity.class).setup();
        TextHistoryRecordActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("历史记录（共2条)", activity.title.getText().toString());
        List<Fragment> pages = field(activity, "uiList");
        View page = pages.get(0).getView();
        View list = page.findViewById(R.id.collection_content);
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        // A row opens the play page of its title.
        tap(row(list, 0));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back up: the file is written encrypted.
        tap(activity.findViewById(R.id.action_button));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> backup("videoHistory.txt").length() > 0);
        assertFalse(new String(java.nio.file.Files.readAllBytes(backup("videoHistory.txt").toPath()), "UTF-8").contains("海上来信"));
        // Share: another app gets the backup file through the app's file provider.
        share(activity, "videoHistory.txt");

        // Edit, select all, delete.
        tap(activity.edit);
        assertEquals(View.VISIBLE, page.findViewById(R.id.select_button_layout).getVisibility());
        tap(page.findViewById(R.id.select_all));
        // Rows join the selection as they are bound.
        shadowOf(Looper.getMainLooper()).idle();
        tap(page.findViewById(R.id.delete_select));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, store.getHistoryCount());
        assertEquals("历史记录", activity.title.getText().toString());

        // Import (automatic) brings both back.
        tap(activity.findViewById(R.id.action_button));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The import runs off the main thread and then rebuilds the pages.
        await(() -> "历史记录（共2条)".equals(activity.title.getText().toString()));
        assertEquals(2, store.getHistoryCount());

        // A backup that holds no entries keeps the history.
        java.nio.file.Files.write(backup("videoHistory.txt").toPath(), CryptoUtil.encrypt("[]").getBytes("UTF-8"));
        int toasts = ShadowToast.shownToastCount();
        tap(activity.findViewById(R.id.action_button));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(2, store.getHistoryCount());
    }

    @Test
    public void historySearchFiltersByName() throws Exception {
        HistoryManager store = HistoryManager.getInstance(RuntimeEnvironment.getApplication());
        store.addHistory(history(TITLE, "城南旧事务所"));
        store.addHistory(history(3, "海上来信"));
        TextHistoryRecordActivity history = Robolectric.buildActivity(TextHistoryRecordActivity.class).setup().get();
        tap(history.findViewById(R.id.search));
        Intent intent = shadowOf(history).getNextStartedActivity();
        // Recreated, as after a rotation: the pages the system brings back keep their type.
        SearchHistoryRecordActivity activity = Robolectric.buildActivity(SearchHistoryRecordActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.search_video)).setText("海上");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.content);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, 0));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, com.welsalio.app.utlis.often.VideoInfo2.getId());
    }

    @Test
    public void favouritesListDeleteBackUpAndShare() throws Exception {
        CollectionStore store = CollectionStore.getInstance(RuntimeEnvironment.getApplication());
        store.addCollection(new UserCollectionObj(1, 1, TITLE, "剧集", "大陆", "更新至6集", "城南旧事务所", "", "第1集"));
        store.addCollection(new UserCollectionObj(1, 1, 3, "剧集", "大陆", "完结", "海上来信", "", "第1集"));
        UserCollectionActivity activity = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = field(activity, "uiList");
        View page = pages.get(0).getView();
        View list = page.findViewById(R.id.collection_content);
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        // A row opens the play page of its title.
        tap(row(list, 0));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity.findViewById(R.id.action_button));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> backup("videoCollection.txt").length() > 0);
        share(activity, "videoCollection.txt");

        tap(activity.findViewById(R.id.edit));
        tap(page.findViewById(R.id.select_all));
        // Rows join the selection as they are bound.
        shadowOf(Looper.getMainLooper()).idle();
        tap(page.findViewById(R.id.delete_select));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, store.getCollectionCount());

        // A backup that holds no entries keeps the favourites.
        store.addCollection(new UserCollectionObj(1, 1, 3, "剧集", "大陆", "完结", "海上来信", "", "第1集"));
        java.nio.file.Files.write(backup("videoCollection.txt").toPath(), CryptoUtil.encrypt("[]").getBytes("UTF-8"));
        int toasts = ShadowToast.shownToastCount();
        tap(activity.findViewById(R.id.action_button));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(1, store.getCollectionCount());
    }

    @Test
    public void favouritesAskForFileAccessThenBackUpAndShare() throws Exception {
        CollectionStore.getInstance(RuntimeEnvironment.getApplication()).addCollection(
                new UserCollectionObj(1, 1, TITLE, "剧集", "大陆", "更新至6集", "城南旧事务所", "", "第1集"));
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        // An app that takes shared text.
        ComponentName share = new ComponentName("org.example.notes", "org.example.notes.Share");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(share, filter);
        // As on a device, the public folders lie in the shared storage that the file provider serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        UserCollectionActivity activity = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();

        // Without all-files access the button opens the system setting; its result shows the panel.
        tap(activity.findViewById(R.id.action_button));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        shadowOf(panel).clickOnItem(0);
        await(() -> backup("videoCollection.txt").length() > 0);

        tap(activity.findViewById(R.id.action_button));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(activity).peekNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("videoCollection.txt"));
    }

    private static void allFilesAccess(int mode) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }
}
