package cn.evvitra.ad.inland.core;

/**
 * Ad settings the host passed in; oaid is the host's own OAID, empty when it has none.
 */
public final class Configs {
    public String oaid;

    /** Holds the shared settings. */
    public static final class Holder {
        public static final Configs instance = new Configs();
    }
}
