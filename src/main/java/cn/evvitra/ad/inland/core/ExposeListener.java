/*
 * Two success callbacks: one for a reported URL, one for adspace, ad and sign.
 */
package cn.evvitra.ad.inland.core;

/**
 * Receives exposure-report results.
 */
public interface ExposeListener {
    void reportSuccess(String url);

    void reportSuccess(String adspaceId, String adId, String sign);
}
