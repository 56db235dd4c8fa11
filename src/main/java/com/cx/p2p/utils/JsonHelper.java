package com.cx.p2p.utils;

import com.google.gson.Gson;
import com.welsalio.http.GsonSingleton;

/**
 * JSON for the P2P module: the app's shared Gson.
 */
public final class JsonHelper {
    public static Gson getInstance() {
        return GsonSingleton.getInstance();
    }
}
