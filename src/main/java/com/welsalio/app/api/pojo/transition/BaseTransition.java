/*
 * Shared base for the per-site converters: it keeps the injected network service for subclasses
 * and one quality index. The index is held in a static field, so every instance of every subclass
 * reads and writes the same value.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.interfaces.DataTransition;

/**
 * @Description: 转换基类
 */
public abstract class BaseTransition implements DataTransition {

    /**
     * 接口对象
     */
    protected AnalysisNetWorkService api;

    /**
     * 视频清晰度index
     */
    protected static int pictureSelectIndex = 0;

    public int getPictureSelectIndex() {
        return pictureSelectIndex;
    }

    public void setPictureSelectIndex(int pictureSelectIndex) {
        BaseTransition.pictureSelectIndex = pictureSelectIndex;
    }

    public BaseTransition(AnalysisNetWorkService api) {
        this.api = api;
    }
}
