package com.welsalio.app.api.pojo.user;

/**
 * One invited user; share_time is in seconds.
 */
public class InvitationInfo {
    public String name;
    public String tips;
    public long share_time;
}
