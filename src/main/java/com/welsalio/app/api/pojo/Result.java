package com.welsalio.app.api.pojo;

/**
 * Envelope of every API reply: {"code": 200, "msg": "...", "data": ...}. Code 200 or 1 means
 * success (see ResultCallback).
 */
public class Result<T> {
    public int code;
    public String msg;
    public T data;
}
