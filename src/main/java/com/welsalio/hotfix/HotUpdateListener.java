/*
 * Declares a callback that receives a state code, a message and a map of extra details.
 */
package com.welsalio.hotfix;

import java.util.Map;

public interface HotUpdateListener {

    void onLoad(int state, String msg, Map<String, Object> extraInfo);
}
