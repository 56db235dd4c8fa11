/*
 * Fluent builder filling a HashMap; build returns the same live map, not a copy.
 */
package com.miderel.util;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
    private Map<String, Object> params = new HashMap<>();

    public Map<String, Object> build() {
        return params;
    }

    public ParamsBuilder put(String key, Object val) {
        params.put(key, val);
        return this;
    }

}
