package com.hjmore.wuyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;

import org.junit.BeforeClass;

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

    /** Runs the main looper (where replies arrive) until done or 10 s pass. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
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

    /** Measures and lays out a list so that its rows exist. */
    protected static RecyclerView laidOut(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1000, recycler.getMeasuredHeight());
        return recycler;
    }
}
