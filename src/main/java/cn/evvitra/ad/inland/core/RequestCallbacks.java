package cn.evvitra.ad.inland.core;

/**
 * Callbacks of a request.
 */
public final class RequestCallbacks {
    /** Result of one request: its status code and body, or why it failed. */
    public interface Callback2 {
        void onSuccess(int code, String body);

        void onFail(int code, String msg);
    }
}
