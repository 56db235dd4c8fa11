package com.bytedance.msdk.core.vl;

/**
 * Default answer of a bridge call: false, 0 or null for the requested type.
 */
public final class dk {
    public static <T> T dk(Class<T> cls) {
        if (cls == Boolean.class) {
            return cls.cast(Boolean.FALSE);
        } else if (cls == Integer.class) {
            return cls.cast(0);
        } else if (cls == Long.class) {
            return cls.cast(0L);
        } else if (cls == Float.class) {
            return cls.cast(0f);
        } else if (cls == Double.class) {
            return cls.cast(0d);
        }
        return null;
    }
}
