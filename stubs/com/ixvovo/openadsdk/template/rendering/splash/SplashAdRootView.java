// Stand-in for the Fanti (ixvovo) ad SDK's splash root view (com.ixvovo.openadsdk.template.rendering.splash.SplashAdRootView).
package com.ixvovo.openadsdk.template.rendering.splash;

import android.content.Context;
import android.widget.FrameLayout;

public class SplashAdRootView extends FrameLayout {
    public SplashAdRootView(Context context) {
        super(context);
    }
}
