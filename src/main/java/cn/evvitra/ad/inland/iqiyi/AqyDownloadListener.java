/*
 * Relays download and install events from the QySdk native ad to the app-download listener of the
 * EvvitraNativeAdvert held by one adapter. On every callback it looks the advert up again through
 * the material listener's adapter, so it always uses whatever advert the adapter holds at that
 * moment. When the advert or its download listener is null, the event is only logged. Each
 * callback wraps its work in a try block and uploads any Throwable to the SDK manager instead of
 * throwing it back to the caller.
 */
package cn.evvitra.ad.inland.iqiyi;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.IQyAppDownloadListener;

public final class AqyDownloadListener implements IQyAppDownloadListener {
    /**
     * Only its adapter field is read, to find the adapter's current advert on each callback.
     */
    private final AqyNativeAdapter.AdMaterialListener materialListener;

    public AqyDownloadListener(AqyNativeAdapter.AdMaterialListener materialListener) {
        this.materialListener = materialListener;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(float progress, String msg) {
        try {
            // Both nulls are tolerated. Without an advert or a download listener, the event is
            // only logged below.
            if (AqyNativeAdapter.getAdvert(materialListener.adapter) != null) {
                if (AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener() != null) {
                    // The float progress is narrowed by truncation toward zero, so 42.9 is
                    // reported as 42 and 99.99 as 99.
                    AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener().onDownloadApkProgress((int) progress);
                }
            }
            // This logs whether or not a listener received the event.
            LogEvvitra.e("EvvitraAqyNative onDownloadActive " + msg);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onDownloadPaused(float progress, String msg) {
        try {
            if (AqyNativeAdapter.getAdvert(materialListener.adapter) != null) {
                if (AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener() != null) {
                    AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener().onDownloadPaused();
                }
            }
            LogEvvitra.e("EvvitraAqyNative onDownloadPaused " + msg);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onDownloadFailed(String msg) {
        try {
            if (AqyNativeAdapter.getAdvert(materialListener.adapter) != null) {
                if (AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener() != null) {
                    AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener().onDownloadFailed();
                }
            }
            LogEvvitra.e("EvvitraAqyNative onDownloadFailed " + msg);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onDownloadFinished(String msg) {
        try {
            if (AqyNativeAdapter.getAdvert(materialListener.adapter) != null) {
                if (AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener() != null) {
                    // Only the finish callback passes the SDK's message on; the other callbacks
                    // use it just for logging.
                    AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener().onDownloadSuccess(msg);
                }
            }
            LogEvvitra.e("EvvitraAqyNative onDownloadFinished " + msg);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onInstalled(String msg) {
        try {
            if (AqyNativeAdapter.getAdvert(materialListener.adapter) != null) {
                if (AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener() != null) {
                    AqyNativeAdapter.getAdvert(materialListener.adapter).getEvvitraNativesAppDownloadListener().onInstallComplete();
                }
            }
            LogEvvitra.e("EvvitraAqyNative onInstalled " + msg);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
