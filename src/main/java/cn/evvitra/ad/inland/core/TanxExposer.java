/*
 * A single shared ExposeListener, created through a holder class. Each success report, whether for
 * a URL or for an ad space, ad and sign, is logged and then forwarded to the delegate.
 */
package cn.evvitra.ad.inland.core;

public final class TanxExposer implements ExposeListener {

    public static final class InstanceHolder {
        public static TanxExposer instance = new TanxExposer();
    }

    /**
     * Null until assigned; while null, reports are only logged.
     */
    public ExposeListener delegate;

    @Override
    public final void reportSuccess(String url) {
        Logger.log("KeyMonitor", "TanxExposer", "EXPOSER_SUCCESS_POINT", url);
        if (this.delegate != null) {
            this.delegate.reportSuccess(url);
        }
    }

    @Override
    public final void reportSuccess(String adspaceId, String adId, String sign) {
        Logger.log("TanxExposer", "EXPOSER_SUCCESS_POINT", adspaceId, adId, sign);
        if (this.delegate != null) {
            this.delegate.reportSuccess(adspaceId, adId, sign);
        }
    }
}
