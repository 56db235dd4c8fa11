/*
 * Wraps an OAID callback so that each result is first stored in OaidManager's static oaid field,
 * as an empty string on error, and then forwarded to the wrapped callback if there is one.
 */
package cn.evvitra.ad.inland.core;

public final class OaidCallbackWrapper implements OaidCallback {
    public final OaidCallback callback;

    public OaidCallbackWrapper(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void oaidError(Exception e) {
        OaidManager.oaid = "";
        if (this.callback != null) {
            this.callback.oaidError(e);
        }
    }

    @Override
    public final void oaidSucc(String oaid) {
        OaidManager.oaid = oaid;
        if (this.callback != null) {
            this.callback.oaidSucc(OaidManager.oaid);
        }
    }
}
