package com.hjmore.wuyu;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;


import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.chat.ChatConnectionManager;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Base of the tests that talk to the app's servers: starts the stand-in server (stubs/server) on
 * the port of the app's address setting, AppConfig.SERVER_URL, once per JVM.
 */
public abstract class ServerTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        // Each Robolectric sandbox loads its own copy of the classes, so the JVM-wide system
        // properties remember that the port is taken.
        synchronized (System.class) {
            if (System.getProperty("standin.server.started") == null) {
                StandInServer.start(AppConfig.SERVER_URL);
                System.setProperty("standin.server.started", AppConfig.SERVER_URL);
            }
        }
    }

    /**
     * Destroys what the test left open, as leaving the app does, so that players, bullet-comment
     * threads and the chat connection it started stop before the next test instead of reaching into it.
     */
    @After
    public void destroyStartedActivities() throws InterruptedException {
        // The activities the test started and has not destroyed, as the test runner saw them.
        List<Activity> open = new ArrayList<>();
        for (Stage stage : new Stage[]{Stage.PRE_ON_CREATE, Stage.CREATED, Stage.STARTED, Stage.RESUMED,
                Stage.PAUSED, Stage.STOPPED, Stage.RESTARTED}) {
            open.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        for (Activity activity : open) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        // The chat connection outlives its activities, as in the app's process: the next test's app opens its own.
        ChatConnectionManager.getInstance().destroy();
        // Replies and pictures still on their way land in this test, not in the next one's start.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper (where replies arrive) until done or 20 s pass. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }


    /**
     * Taps a view as a finger does: it must be shown, have a size, lie in the front window (no
     * dialog or popup over it) and take a touch at some point of it (no view over it takes the
     * touch first). A touch goes down and up there through the window's root, so the view's own
     * touch and click handling runs; then the main looper runs.
     */
    protected static void tap(View view) throws Exception {
        String name = view.getId() == View.NO_ID ? view.toString()
                : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        View root = view.getRootView();
        List<View> windows = field(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = field(WindowManagerGlobal.getInstance(), "mParams");
        for (int i = windows.indexOf(root) + 1; i < windows.size(); i++) {
            // A window that lets the touches outside it through (a floating notice) covers only itself.
            assertTrue(name + " lies under a dialog or popup in front of it: " + windows.get(i), !windows.get(i).isShown()
                    || params.get(i).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    || (params.get(i).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0 && !covers(windows.get(i), view));
        }
        Rect shown = new Rect();
        assertTrue(name + " is clipped away", view.getGlobalVisibleRect(shown));
        Method listenerInfo = View.class.getDeclaredMethod("getListenerInfo");
        listenerInfo.setAccessible(true);
        Object info = listenerInfo.invoke(view);
        Field touchField = info.getClass().getDeclaredField("mOnTouchListener");
        touchField.setAccessible(true);
        // The view's own touch listener still runs; this one only sees that the touch arrived.
        View.OnTouchListener own = (View.OnTouchListener) touchField.get(info);
        boolean[] reached = new boolean[1];
        touchField.set(info, (View.OnTouchListener) (v, e) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, e);
        });
        try {
            for (int step = 0; step < 25; step++) {
                // The middle first, then a grid over the shown part.
                float x = step == 0 ? shown.exactCenterX() : shown.left + (step % 5 + 0.5f) * shown.width() / 5f;
                float y = step == 0 ? shown.exactCenterY() : shown.top + (step / 5 + 0.5f) * shown.height() / 5f;
                long down = SystemClock.uptimeMillis();
                reached[0] = false;
                touch(root, down, MotionEvent.ACTION_DOWN, x, y);
                if (reached[0]) {
                    touch(root, down, MotionEvent.ACTION_UP, x, y);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
                touch(root, down, MotionEvent.ACTION_CANCEL, x, y);
            }
        } finally {
            touchField.set(info, own);
        }
        fail(name + " is covered: no point of it takes a touch");
    }

    /**
     * Starts the main screen as the launcher does, waits for what it offers at start (the update
     * offer, the unread notices) and closes them, front first, as a user does.
     */
    protected static BaseActivity launchMain() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.upload_layout) != null)
                && activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IndexFragment
                        && f.getView() != null && ((TextView) f.getView().findViewById(R.id.notice_button)).length() > 0));
        for (View front = front(); front != null; front = front()) {
            tap(front.findViewById(front.findViewById(R.id.upload_layout) != null ? R.id.cancel : android.R.id.button1));
        }
        return activity;
    }

    /** Whether a window lies over any part of the view on the screen. */
    private static boolean covers(View window, View view) {
        int[] w = new int[2];
        int[] v = new int[2];
        window.getLocationOnScreen(w);
        view.getLocationOnScreen(v);
        return new Rect(w[0], w[1], w[0] + window.getWidth(), w[1] + window.getHeight())
                .intersects(v[0], v[1], v[0] + view.getWidth(), v[1] + view.getHeight());
    }

    /** Scrolls the page, as a finger would, until the view is in sight. */
    protected static View inSight(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The root of the front dialog or popup, or null when none shows. */
    protected static View front() {
        List<View> windows = field(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = field(WindowManagerGlobal.getInstance(), "mParams");
        View front = null;
        for (int i = 0; i < windows.size(); i++) {
            if (windows.get(i).isShown() && params.get(i).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                front = windows.get(i);
            }
        }
        return front;
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps what a ResultCallback is given. */
    protected static class Outcome<T> extends ResultCallback<T> {
        volatile T data;
        volatile String error;
        volatile boolean done;

        @Override
        public void success(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void error(String msg) {
            error = msg;
            done = true;
        }
    }

    /** The texts of the shown TextViews with that id under root, in layout order. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The address of an episode file that the stand-in server serves. */
    protected static String media(int vod, String line, int episode) {
        return AppConfig.SERVER_URL + "media/" + vod + "/" + line + "/" + episode + ".mp4";
    }
}
