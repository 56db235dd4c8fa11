package com.welsalio.socket.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Each get call makes a new builder with its own HashMap. build returns that same map, not a copy,
 * so later puts still change it.
 */
public final class ParamsBuilder {

    private ParamsBuilder(){

    }

    private Map<String,Object> params;

    /**
     * 获取 实例
     * @return 返回 ParamsBuilder
     */
    public static ParamsBuilder get(){
        ParamsBuilder paramsBuilder=new ParamsBuilder();
        paramsBuilder.params=new HashMap<>();
        return paramsBuilder;
    }

    public Map<String,Object> build(){
        return this.params;
    }

    /**
     * 插入键值数据
     * @param key 字段
     * @param value 值
     * @return 返回当前
     */
    public ParamsBuilder put(String key,Object value){
        this.params.put(key, value);
        return this;
    }
}
