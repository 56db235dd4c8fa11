/*
 * Captures the generic type List<DanmakuSourceItem> so Gson serialises the danmaku source list
 * with its element type.
 */
package com.welsalio.app.view;

import com.google.common.reflect.TypeToken;
import com.welsalio.app.api.pojo.DanmakuSourceItem;

import java.util.List;

/**
 * 弹幕池列表类型
 */
class DanmakuSourceListType extends TypeToken<List<DanmakuSourceItem>> {
    final SplashActivity activity;

    DanmakuSourceListType(SplashActivity activity) {
        this.activity = activity;
    }
}
