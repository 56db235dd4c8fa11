/*
 * Package-private class with only an empty constructor and no state.
 */
package com.welsalio.short_video.danmaku;

class DanmakuData2Access {
    public DanmakuData2Access(){
    }
}
