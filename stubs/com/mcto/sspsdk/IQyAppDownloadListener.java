// Stand-in for the iQiyi SSP ad SDK's app-download callbacks (com.mcto.sspsdk.IQyAppDownloadListener).
package com.mcto.sspsdk;

public interface IQyAppDownloadListener {
    void onIdle();

    void onDownloadActive(float progress, String msg);

    void onDownloadPaused(float progress, String msg);

    void onDownloadFailed(String msg);

    void onDownloadFinished(String msg);

    void onInstalled(String msg);
}
