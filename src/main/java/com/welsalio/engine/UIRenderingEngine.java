package com.welsalio.engine;

/**
 * Callers must pass an object of the type that the given key expects.
 */
public interface UIRenderingEngine {
    /**
     * 渲染UI操作
     * @param key
     * @param object 不同的操作有不同的数据类型
     */
    void render(String key,Object object);
}
