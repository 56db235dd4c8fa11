// Stand-in for the Pangle SDK bridge protocol's ValueSet builder (obfuscated name) (com.bykv.dk.dk.dk.dk.yp).
package com.bykv.dk.dk.dk.dk;

import com.bykv.vk.openvk.api.proto.ValueSet;
import java.util.HashMap;
import java.util.Map;

public class yp {
    private final Map<Integer, Object> values = new HashMap<>();

    public static yp dk() {
        return new yp();
    }

    public yp dk(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public yp dk(int key, int value) {
        return dk(key, (Object) value);
    }

    public yp dk(int key, long value) {
        return dk(key, (Object) value);
    }

    public yp dk(int key, float value) {
        return dk(key, (Object) value);
    }

    public yp dk(int key, double value) {
        return dk(key, (Object) value);
    }

    public yp dk(int key, boolean value) {
        return dk(key, (Object) value);
    }

    public ValueSet yp() {
        final Map<Integer, Object> copy = new HashMap<>(values);
        return new ValueSet() {
            private Number number(int key) {
                Object v = copy.get(key);
                return v instanceof Number ? (Number) v : 0;
            }

            @Override
            public int intValue(int key) {
                return number(key).intValue();
            }

            @Override
            public long longValue(int key) {
                return number(key).longValue();
            }

            @Override
            public float floatValue(int key) {
                return number(key).floatValue();
            }

            @Override
            public double doubleValue(int key) {
                return number(key).doubleValue();
            }

            @Override
            public boolean booleanValue(int key) {
                return Boolean.TRUE.equals(copy.get(key));
            }

            @Override
            public String stringValue(int key) {
                Object v = copy.get(key);
                return v == null ? null : v.toString();
            }

            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object v = copy.get(key);
                return cls.isInstance(v) ? cls.cast(v) : null;
            }
        };
    }
}
