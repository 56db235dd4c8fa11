package com.welsalio.app.api.pojo.obj;

/**
 * An announcement. Its members are read only by native methods; they are added when those get
 * their bodies.
 */
public class Notice {
}
