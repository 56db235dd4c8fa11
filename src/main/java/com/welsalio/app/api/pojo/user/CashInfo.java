package com.welsalio.app.api.pojo.user;

/**
 * One cash-out request; cash_time is in seconds.
 */
public class CashInfo {
    public double cash_money;
    public int cash_point;
    public int cash_status;
    public long cash_time;
}
