/*
 * Receives a result code, message and extra data when a patch loads.
 */
package com.miderel;

import java.util.Map;

public interface HotfixPatchStateListener {

    void onLoadPatch(int code, String msg, Map<String, Object> data);

}
