/*
 * Process-wide entry point that owns one P2PConfiguration and fills it through chained setters,
 * each returning the same manager. getInstance lazily builds the singleton with a fresh
 * configuration. setContext records the context, seeds the shared network type, and registers a
 * connectivity receiver plus a listener that copies each reported type into NetWorkStateHolder.
 * initialize starts the configured service centre, and destroy undoes those registrations and
 * drops both the singleton and its configuration. setContext must run before destroy for the
 * receiver to be unregistered, and setters work only while the configuration still exists.
 */
package com.cx.p2p;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cx.p2p.core.P2PServiceCentre;
import com.cx.p2p.core.socket.P2PServiceCentreImpl;
import com.cx.p2p.network.NetWorkMonitor;
import com.cx.p2p.network.NetWorkReceiver;

public class P2PManager {
    private P2PConfiguration configuration;
    private static P2PManager instance;
    private NetWorkReceiver networkReceiver;
    /**
     * Mirrors each network change into NetWorkStateHolder; the connect flag is ignored and only
     * the type is kept.
     */
    private NetWorkMonitor.OnNetWorkListener networkListener = new NetWorkMonitor.OnNetWorkListener() {
        @Override
        public void onChange(boolean connect, NetWorkMonitor.NetWorkType networkType) {
            NetWorkStateHolder.networkType = networkType;
        }
    };
    /**
     * The class lock makes creation and the configuration assignment happen once, even when
     * threads race. The same object is returned until destroy clears it.
     */
    public static P2PManager getInstance() {
        synchronized (P2PManager.class) {
            if (instance == null) {
                instance = new P2PManager();
                instance.configuration = new P2PConfiguration();
            }
        }
        return instance;
    }

    /**
     * 自定义 服务中心
     * @param serviceCentre    {@link P2PServiceCentre}
     * @return
     */
    public P2PManager customServiceCentre(P2PServiceCentre serviceCentre) {
        this.configuration.setServiceCentre(serviceCentre);
        return this;
    }

    /**
     * Clearing instance first means the next getInstance builds a new manager with a fresh
     * configuration. The receiver and listener are unregistered only when a context was set,
     * matching setContext, which registers both. Once configuration is null, this object must not
     * be used again.
     */
    public void destroy() {
        instance = null;
        if (this.configuration.getApplicationContext()!=null) {
            this.configuration.getApplicationContext().unregisterReceiver(networkReceiver);
            NetWorkMonitor.removeNetWorkMonitor(networkListener);
        }
        this.configuration = null;

    }

    /**
     * 获取配置
     * @return
     */
    public P2PConfiguration getP2PConfiguration() {
        return this.configuration;
    }

    /**
     * 服务器中心初始化
     */
    public void initialize() {
        P2PServiceCentre centre = this.configuration.getServiceCentre();
        if (centre instanceof P2PServiceCentreImpl) {
            P2PServiceCentreImpl serviceCentre = (P2PServiceCentreImpl) centre;
            serviceCentre._init();
        }
    }

    /**
     * 必须设置,用于网络状态监听
     * @param applicationContext
     * @return    {@link P2PManager}
     */
    public P2PManager setContext(Context applicationContext) {
        this.configuration.setApplicationContext(applicationContext);
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null ) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                NetWorkStateHolder.networkType = NetWorkMonitor.NetWorkType.NETWORK_WIFI;
            }
        }
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetWorkReceiver();
        applicationContext.registerReceiver(networkReceiver, filter);
        NetWorkMonitor.registerNetWorkMonitor(networkListener);
        return this;
    }

    /**
     * 是否开启可信网络的消息回复机制
     * @param enableDataReply
     * @return    {@link P2PManager}
     */
    public P2PManager setEnableDataReply(boolean enableDataReply) {
        this.configuration.setEnableDataReply(enableDataReply);
        return this;
    }

    /**
     * 是否开启日志
     * @param enableLog
     * @return    {@link P2PManager}
     */
    public P2PManager setEnableLog(boolean enableLog) {
        this.configuration.setEnableLog(enableLog);
        return this;
    }

    /**
     * 设置可信网络情形的自定义断开重连
     * @param enableReconnection
     * @return    {@link P2PManager}
     */
    public P2PManager setEnableReconnection(boolean enableReconnection) {
        this.configuration.setEnableReconnection(enableReconnection);
        return this;
    }

    /**
     * 配置服务器中心信息
     * @param name 认证信息
     * @param password 认证密码
     * @param url 服务中心的服务器地址
     * @return    {@link P2PManager}
     */
    public P2PManager setServiceCentreServer(String name, String password, String url) {
        this.configuration.setServiceCentreServer(new P2PConfiguration.IceServer(name, password, url));
        return this;
    }

    /**
     * 配置stun服务器信息
     * @param name 认证信息
     * @param password 认证密码
     * @param url stun的服务器地址
     * @return    {@link P2PManager}
     */
    public P2PManager setStunServer(String name, String password, String url) {
        this.configuration.setStunServer(new P2PConfiguration.IceServer(name, password, url));
        return this;
    }

    /**
     * 设置可信通道的数据块大小，当前最大值就是256000
     * @param transmissionSize
     * @return    {@link P2PManager}
     */
    public P2PManager setTransmissionSize(int transmissionSize) {
        this.configuration.setTransmissionSize(transmissionSize);
        return this;
    }

    /**
     * 配置turn服务器信息
     * @param name 认证信息
     * @param password 认证密码
     * @param url turn的服务器地址
     * @return    {@link P2PManager}
     */
    public P2PManager setTurnServer(String name, String password, String url) {
        this.configuration.setTurnServer(new P2PConfiguration.IceServer(name, password, url));
        return this;
    }




}
