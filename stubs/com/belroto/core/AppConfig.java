// Stand-in for the Belroto ad SDK's configuration (com.belroto.core.AppConfig): the networks the host
// enabled (none until the host adds them) and the application context the SDK was given.
package com.belroto.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class AppConfig {
    public static final Set<String> enabledSdks = new HashSet<>();
    private static Context context;

    /** The SDK's start: the application context and the networks (sources) its configuration enables. */
    public static void init(Context appContext, String... sdks) {
        context = appContext.getApplicationContext();
        java.util.Collections.addAll(enabledSdks, sdks);
    }

    public static Context getContext() {
        return context;
    }
}
