package cn.evvitra.ad.inland.core;

/**
 * Sender for exposure reports. Ad exposure tracking is switched off in this build, so no request leaves the device and every report fails at once.
 */
public final class HttpRequestSender implements RequestSender {
    @Override
    public void send(HttpRequest request, RequestCallbacks.Callback2 callback) {
        if (callback != null) {
            callback.onFail(-1, "exposure reporting is off");
        }
    }
}
