package com.welsalio.app.view.custom.config;

/**
 * VPN rule: 0 closes the app when a VPN is detected, any other value lets it run.
 */
public class VpnConfig {
    public static int vpnState = 0;
}
