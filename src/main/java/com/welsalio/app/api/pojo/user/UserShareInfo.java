package com.welsalio.app.api.pojo.user;

/**
 * Share summary: points earned and users invited.
 */
public class UserShareInfo {
    public int point;
    public int number;
}
