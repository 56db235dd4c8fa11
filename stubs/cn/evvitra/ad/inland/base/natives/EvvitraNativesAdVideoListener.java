// Stand-in for the Evvitra mediation SDK's native video events (cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener).
package cn.evvitra.ad.inland.base.natives;

public interface EvvitraNativesAdVideoListener {
    void onVideoLoad();

    void onVideoError(int what, int extra);

    void onVideoAdStartPlay();

    void onProgressUpdate(int current, int duration);

    void onVideoAdComplete();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();
}
