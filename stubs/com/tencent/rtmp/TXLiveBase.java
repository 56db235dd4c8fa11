// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLiveBase: the SDK entry that takes the player
// licence. The licence is checked against Tencent's licence server, which cannot be had here: as a
// licence server's stand-in, the check always refuses, so TXVodPlayer reports its licence error.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
    }

    /** The licence server's answer: always refused. */
    boolean isLicenceValid() {
        return false;
    }
}
