// Stand-in for the Fanti (ixvovo) ad SDK's template render callbacks (com.ixvovo.openadsdk.template.rendering.AdRenderListener).
package com.ixvovo.openadsdk.template.rendering;

import android.view.View;
import com.ixvovo.openadsdk.common.AdError;

public interface AdRenderListener {
    void onRenderSuccess(View view);

    void onRenderFail(AdError error);

    void onAdClick(View view);

    void onAdSkip();

    void onAdDismiss();
}
