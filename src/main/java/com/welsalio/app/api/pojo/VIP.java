/*
 * Two int fields and a toString printing both; nothing here turns is_vip into a boolean.
 */
package com.welsalio.app.api.pojo;

/**
 * vip 用户的数据
 */
public class VIP {
    public int is_vip;
    public int vip_time;

    @Override
    public String toString() {
        return "VIP{" +
                "is_vip=" + is_vip +
                ", vip_time=" + vip_time +
                '}';
    }
}
