// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLiveBase: the SDK entry that takes the player
// licence. The stand-in player needs none, so the licence is not kept or checked.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
    }
}
