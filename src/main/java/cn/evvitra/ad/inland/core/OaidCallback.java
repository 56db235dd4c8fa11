package cn.evvitra.ad.inland.core;

import com.tanx.onlyid.api.IGetter;

/**
 * OAID result callback; the same callback the Tanx provider answers.
 */
public interface OaidCallback extends IGetter {
}
