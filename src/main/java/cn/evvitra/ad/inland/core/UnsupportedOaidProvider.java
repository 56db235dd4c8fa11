/*
 * OAID provider for unsupported devices: it reports false and fails every request at once with an
 * OAIDException.
 */
package cn.evvitra.ad.inland.core;

import com.tanx.onlyid.api.OAIDException;

public final class UnsupportedOaidProvider implements OaidProvider {

    @Override
    public final void requestOaid(OaidCallbackWrapper callback) {
        callback.oaidError(new OAIDException("Unsupported"));
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
