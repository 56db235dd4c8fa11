package com.welsalio.app.sdk;

import android.content.Context;

/**
 * A third-party SDK that SDKRegistry initializes at start and hands out by name.
 */
public interface SDKManager {

    void init(Context context);

    Object getObject(Context context);

    void destroy(Context context);
}
