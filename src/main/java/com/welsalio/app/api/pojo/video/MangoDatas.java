package com.welsalio.app.api.pojo.video;

/**
 * Final Mango TV reply; info is the play URL.
 */
public class MangoDatas {
    public String info;
}
