package cn.evvitra.ad.inland.core;

/**
 * Sends a request and reports the result.
 */
public interface RequestSender {
    void send(HttpRequest request, RequestCallbacks.Callback2 callback);
}
