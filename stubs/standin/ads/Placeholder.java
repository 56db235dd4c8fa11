// Shared part of the ad-SDK stand-ins in stubs/ (Pangle/GroMore, GDT, iQiyi, Hdl, AdMore, Fanti):
// stands in for the ad content those SDKs fetch, with a plain placeholder view. No network, no tracking.
package standin.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class Placeholder {
    /** How long a splash placeholder stays before it closes itself, as a splash countdown would. */
    public static final long SPLASH_MILLIS = 3000;
    public static final int NO_AD_CODE = 40004;
    public static final String NO_AD_MSG = "empty slot id";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    /** A View with a solid colour and the word "Ad". */
    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF3F51B5);
        view.setMinimumHeight(120);
        return view;
    }

    /** True when the SDK refuses the request, as it does for a missing slot / code id. */
    public static boolean refuses(String slotId) {
        return slotId == null || slotId.trim().isEmpty();
    }

    /** Runs on the main thread after the caller returns, the way the SDKs answer. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long millis) {
        MAIN.postDelayed(r, millis);
    }

    /** Removes a pending {@link #postDelayed} task. */
    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    /** Puts the view into the container as its only child, filling it. */
    public static void fill(ViewGroup container, View view) {
        if (container == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Extras map carrying a price, as the SDKs report for bidding. */
    public static Map<String, Object> extra() {
        Map<String, Object> map = new HashMap<>();
        map.put("price", "0");
        return map;
    }

    /**
     * Shows a full-screen placeholder (interstitial, full-screen or reward video). A tap on the ad
     * runs onClick; the close mark or the back key closes it and runs onClose once.
     */
    public static Dialog showFullScreen(Context context, final Runnable onClick, final Runnable onClose) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        TextView ad = view(context);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(28);
        close.setPadding(32, 16, 32, 16);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (onClose != null) {
                onClose.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
