// Stand-in for the Fanti (ixvovo) ad SDK's click handling: tip text, deep links and landing pages through the system (com.ixvovo.openadsdk.action.ClickActionHelper).
package com.ixvovo.openadsdk.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.ixvovo.openadsdk.common.UnifyAdInfo;
import com.ixvovo.openadsdk.manager.SdkManager;

public class ClickActionHelper {
    public static String getClickTips(UnifyAdInfo ad, Context context) {
        return "查看详情";
    }

    public static boolean openDeepLink(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openLandingPage(String url) {
        Context context = SdkManager.Holder.INSTANCE.context;
        if (context != null) {
            openDeepLink(context, url);
        }
    }
}
