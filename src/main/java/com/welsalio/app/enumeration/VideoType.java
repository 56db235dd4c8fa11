package com.welsalio.app.enumeration;

/**
 * Site a resolved play URL comes from.
 */
public enum VideoType {
    IQIYI,
    TENCENT,
    YOUKU,
    Mango
}
