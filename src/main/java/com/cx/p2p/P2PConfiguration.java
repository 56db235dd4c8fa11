/*
 * Holds the settings for the P2P layer: the Android context, the STUN, TURN and service-centre
 * server entries, the service centre itself, the feature switches and the chunk size for the
 * reliable channel. P2PManager creates one instance for each singleton and fills it through its
 * chained builder methods, while other code reads it through the getters. Each field keeps its
 * default until a setter runs, so the TURN and service-centre servers stay null unless configured.
 */
package com.cx.p2p;

import android.content.Context;

import com.cx.p2p.core.P2PServiceCentre;
import com.cx.p2p.utils.ThreadHandler;

public class P2PConfiguration {
    private Context applicationContext;
    /**
     * Defaults to a public STUN URL with an empty name and password; setStunServer replaces the
     * whole entry.
     */
    private IceServer stunServer = new IceServer("","", "stun:stun.l.google.com:19302");
    private IceServer turnServer;
    private IceServer serviceCentreServer;
    /**
     *  {@link com.cx.p2p.core.P2PServiceCentre}
     */
    private P2PServiceCentre serviceCentre;
    /**
     * 是否开启日志
     */
    private boolean enableLog;
    /**
     * 是否开启可信网络的情况下的自定义断线重连
     */
    private boolean enableReconnection;
    /**
     * 是否开启可信通道的消息回复机制
     */
    private boolean enableDataReply;
    /**
     * 配置数据传输块大小，在可信通道
     */
    private int transmissionSize = 256000;

    /**
     * Each configuration owns its own ThreadHandler, created with the object, and no setter
     * replaces it.
     */
    private ThreadHandler threadHandler = new ThreadHandler();

    public Context getApplicationContext() {
        return applicationContext;
    }

    public P2PServiceCentre getServiceCentre() {
        return serviceCentre;
    }

    public IceServer getServiceCentreServer() {
        return serviceCentreServer;
    }

    public IceServer getStunServer() {
        return stunServer;
    }

    public ThreadHandler getThreadHandler() {
        return threadHandler;
    }

    public int getTransmissionSize() {
        return transmissionSize;
    }

    public IceServer getTurnServer() {
        return turnServer;
    }

    public boolean isEnableDataReply() {
        return enableDataReply;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isEnableReconnection() {
        return enableReconnection;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setEnableDataReply(boolean enableDataReply) {
        this.enableDataReply = enableDataReply;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public void setEnableReconnection(boolean enableReconnection) {
        this.enableReconnection = enableReconnection;
    }

    public void setServiceCentre(P2PServiceCentre serviceCentre) {
        this.serviceCentre = serviceCentre;
    }

    public void setServiceCentreServer(IceServer serviceCentreServer) {
        this.serviceCentreServer = serviceCentreServer;
    }

    public void setStunServer(IceServer stunServer) {
        this.stunServer = stunServer;
    }

    /**
     * Caps the size at 256000: 300000 becomes 256000, while 128000 is kept as is. Zero or negative
     * values are stored unchanged.
     */
    public void setTransmissionSize(int transmissionSize) {
        this.transmissionSize = transmissionSize >= 256000 ? 256000 : transmissionSize;
    }

    public void setTurnServer(IceServer turnServer) {
        this.turnServer = turnServer;
    }


    /**
     * Holds a fixed name, password and URL for one server; the values are set at construction and
     * no setters exist.
     */
    public static class IceServer {
        private String name;
        private String password;
        private String url;

        public IceServer(String name, String password, String url) {
            this.name = name;
            this.password = password;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getUrl() {
            return url;
        }
    }
}
