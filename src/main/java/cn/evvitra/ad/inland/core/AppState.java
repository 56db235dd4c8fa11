package cn.evvitra.ad.inland.core;

import android.content.Context;

/**
 * The host app's context and info, once set.
 */
public final class AppState {
    public Context context;
    public AppInfo appInfo;

    /** Holds the shared state. */
    public static final class Holder {
        public static final AppState instance = new AppState();
    }
}
