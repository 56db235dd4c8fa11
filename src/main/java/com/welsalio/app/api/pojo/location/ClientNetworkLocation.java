package com.welsalio.app.api.pojo.location;

/**
 * Reply of the client network location lookup; data.location is "country-province-city".
 */
public class ClientNetworkLocation {
    public Info data;

    public static class Info {
        public String isp;
        public String location;
    }
}
