// Stand-in for Tencent LiteAV's com.tencent.rtmp.ITXVodPlayListener (the served LiteAV AAR lacks
// the startVodPlay call the app uses): events of a TXVodPlayer.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
