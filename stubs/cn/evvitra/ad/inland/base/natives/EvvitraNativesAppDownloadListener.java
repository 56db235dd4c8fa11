// Stand-in for the Evvitra mediation SDK's app-download events of a native ad (cn.evvitra.ad.inland.base.natives.EvvitraNativesAppDownloadListener).
package cn.evvitra.ad.inland.base.natives;

public interface EvvitraNativesAppDownloadListener {
    void onDownloadApkProgress(int progress);

    void onDownloadPaused();

    void onDownloadFailed();

    void onDownloadSuccess(String path);

    void onInstallComplete();
}
