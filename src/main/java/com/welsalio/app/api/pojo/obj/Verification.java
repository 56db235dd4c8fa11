package com.welsalio.app.api.pojo.obj;

/**
 * Reply of an SMS code request (not wrapped in Result). data.key is sent back as verify_key.
 */
public class Verification {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public String key;
    }
}
