/*
 * Robolectric tests drive the video feedback activity's WebView and the home screen's update and
 * hotfix dialogs against the server that ServerTestBase provides. The feedback test first posts a
 * message through the page address the WebView loaded, then feeds a picked file back through the
 * page's chooser callback, then presses back until the leave dialog appears. The home test saves a
 * Tinker patch record before the activity starts. It then waits for both dialog fragments to have
 * views, closes whatever sits in front, and checks that the update button starts a download.
 */
package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.tencent.tinker.loader.LocalPatchManager;
import com.tencent.tinker.loader.app.LocalPatchInfo;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.VideoFeedbackChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The video feedback page in its WebView and the update check of the home tab,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest extends ServerTestBase {

    /**
     * Fetches url and returns the response body as UTF-8 text; with a non-null form the request
     * carries that URL-encoded body as a POST, with null it stays a plain GET.
     */
    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an HTTP error status, so a failing server call fails the test
        // here instead of returning an error page.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void feedbackPageLoadsTheServerPageTakesAFileAndAsksBeforeLeaving() throws Exception {
        ActivityController<VideoFeedbackChatRoomActivity> controller =
                Robolectric.buildActivity(VideoFeedbackChatRoomActivity.class).setup();
        VideoFeedbackChatRoomActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        // The expected address carries the device id, so this assertion ties the WebView's first
        // load to this device's messages on the server.
        String url = AppConfig.SERVER_URL + "feedback/chat?device_id=" + DeviceDataUtils.getDeviceId(activity);
        assertEquals(url, shadow.getLastLoadedUrl());

        // The page the WebView shows: the device's messages, the feedback types and a file input.
        String page = http(url, "type_id=2&content=" + Uri.encode("第三集没有声音"));
        // The page text is passed as the assertion message so a failure shows what the server
        // actually returned; type_id 2 is expected to render with the 功能建议 label.
        assertTrue(page, page.contains("[功能建议] 第三集没有声音") && page.contains("type=\"file\""));
        assertTrue(http(url, null).contains("第三集没有声音"));

        // The page's file input opens the chooser; its result reaches the page's callback.
        Uri[][] chosen = new Uri[1][];
        // An array holds the result because a lambda can only write to an effectively final
        // variable.
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        // A true return means the chrome client kept the callback and will answer it later from
        // the activity result below.
        assertTrue(shadow.getWebChromeClient().onShowFileChooser(webView, callback, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        }));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri picture = Uri.parse("content://media/external/images/1");
        // The result goes back through the chooser intent the activity itself started, so its
        // request code matches and the activity forwards the picked Uri to the stored callback.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, chosen[0][0]);

        // Back walks the page history first, then asks before leaving.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no page history left, back no longer calls goBack and instead shows the leave
        // dialog.
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        // The dialog is shown through the main looper, so it must be idled before getLatestDialog
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertTrue(shadow.wasDestroyCalled());
        // A null parent after destroy means the activity took the WebView out of its layout when
        // it was torn down.
        assertNull(webView.getParent());
    }

    /**
     * The home tab offers the server's newer version, whose update button downloads
     * it, and describes the hotfix patch that Tinker applied.
     */
    @Test
    public void homeOffersTheNewerVersionAndDescribesTheAppliedPatch() throws Exception {
        // State 1 and this version are saved before the activity is built, because the home tab
        // reads the saved patch record when it starts.
        LocalPatchInfo applied = new LocalPatchInfo();
        applied.version = "1.0.4-p1";
        applied.state = 1;
        LocalPatchManager.saveLocalPatchInfo(RuntimeEnvironment.getApplication(), applied);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Both dialogs are built asynchronously after their server replies, so the test polls
        // until each fragment has a view.
        await(() -> shown(activity, "VersionDialog") != null && shown(activity, "HotfixVersionDialog") != null);
        View update = shown(activity, "VersionDialog");
        // seed.json's 1.0.5 is newer than the installed 1.0.4; it is not a forced update.
        assertEquals("新版本：1.0.5", ((TextView) update.findViewById(R.id.app_version)).getText().toString());
        View patch = shown(activity, "HotfixVersionDialog");
        assertEquals("修复首页返回时的闪退", ((TextView) patch.findViewById(R.id.upload_desc)).getText().toString());
        assertEquals("2024-05-18 10:00", ((TextView) patch.findViewById(R.id.upload_time)).getText().toString());

        // What shows in front of the offer (the patch note, the notice) is closed first, as a user does.
        for (View front = front(); front != null && front != update.getRootView(); front = front()) {
            tap(front.findViewById(front == patch.getRootView() ? R.id.upload : android.R.id.button1));
        }
        // The new version has another package, not installed here: the button downloads it.
        tap(update.findViewById(R.id.upload));
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(AppConfig.SERVER_URL + "static/app-1.0.5.apk", download.getDataString());
    }

    /** The view of the dialog fragment with the given tag, once it is built. */
    private static View shown(BaseActivity activity, String tag) {
        // A fragment found by tag may not have created its view yet; callers treat null as not
        // shown yet.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }
}
