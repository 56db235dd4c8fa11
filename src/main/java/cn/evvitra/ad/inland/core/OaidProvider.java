package cn.evvitra.ad.inland.core;

/**
 * A vendor OAID source.
 */
public interface OaidProvider {
    void requestOaid(OaidCallbackWrapper callback);

    boolean isSupported();
}
