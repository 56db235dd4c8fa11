/*
 * Captures the generic type List<DanmakuSourceItem> through its type argument, for the JSON read
 * of the stored danmaku sources in getDanmakuSoreSource.
 */
package com.welsalio.app.view.fragment.video;

import com.google.common.reflect.TypeToken;
import com.welsalio.app.api.pojo.DanmakuSourceItem;

import java.util.List;

class DanmakuSourceListToken extends TypeToken<List<DanmakuSourceItem>> {
    final DetailsFragment detailsFragment;
    DanmakuSourceListToken(DetailsFragment fragment){
        this.detailsFragment = fragment;
    }
}
