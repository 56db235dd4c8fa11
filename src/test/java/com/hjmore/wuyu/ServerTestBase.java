package com.hjmore.wuyu;

import com.welsalio.app.AppConfig;

import org.junit.BeforeClass;

import server.StandInServer;

/**
 * Base of the tests that talk to the app's servers: starts the stand-in server (stubs/server) on
 * the port of the app's address setting, AppConfig.SERVER_URL, once per JVM.
 */
public abstract class ServerTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        // Each Robolectric sandbox loads its own copy of the classes, so the JVM-wide system
        // properties remember that the port is taken.
        synchronized (System.class) {
            if (System.getProperty("standin.server.started") == null) {
                StandInServer.start(AppConfig.SERVER_URL);
                System.setProperty("standin.server.started", AppConfig.SERVER_URL);
            }
        }
    }
}
