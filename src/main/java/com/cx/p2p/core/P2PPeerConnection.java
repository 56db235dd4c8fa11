/*
 * Contract for one WebRTC peer connection to a device identified by uid. It covers connect and
 * close, role, state, raw data channel creation and the P2PDataChannel messaging wrapper. Nested
 * enums hold the connection states and roles, with integer codes for the role and the reconnect
 * state.
 */
package com.cx.p2p.core;

import org.webrtc.DataChannel;
import org.webrtc.PeerConnection;

public interface P2PPeerConnection {


    /**
     * 发起连接
     */
    void connect();
    /**
     * 关闭当前连接对象
     */
    void close();

    /**
     * P2PDataChannelImpl starts a submitted task immediately only when this returns true.
     */
    boolean isConnected();
    /**
     *
     * @return  PeerRole
     */
    PeerRole getRole();

    /**
     * 获取连接对应的设备id
     * @return 设备id
     */
    String getUID();

    /**
     * 获取当前链接状态
     * @return P2PPeerConnectionState
     */
    P2PPeerConnectionState getState();


    /**
     * @param label 数据通道名称
     * @return 创建数据通道 DataChannel
     */
    DataChannel createDataChannel(String label);

    /**
     * @return 返回数据通道 P2PDataChannel
     */
    P2PDataChannel getDataChannel();

    /**
     * 处理对应的 状态变化
     */
    void setOnP2PPeerConnectionListener(OnP2PPeerConnectionListener listener);


    /**
     * The constructor discards the Chinese label passed to each constant, so the enum keeps no
     * readable text at runtime.
     */
    enum P2PPeerConnectionState {
        STABLE("未连接"),
        CONNECTED("正在尝试连接"),
        SUCCESS("连接成功"),
        ERROR("连接失败"),
        DISCONNECTED("连接中断"),
        CLOSED("连接关闭")
        ;

        P2PPeerConnectionState(String name) {

        }
    }

    interface OnP2PPeerConnectionListener {
        void onSignalingChange(final PeerConnection.SignalingState signalingState);
        void onClosed();
        void onDisconnected();
        void onSuccess();
        /**
         * 连接事件
         */
        void onConnection();
        /**
         * 错误事件
         */
        void onError(String errorMessage);

    }

    /**
     * 1.  OFFER   连接创建者
     * 2.  Answer  连接应答者
     */
    enum PeerRole {
        STABLE("空"),OFFER("邀请人"),ANSWER("被邀请人");


        PeerRole(String name) {
        }

        /**
         * Maps OFFER to 1 and ANSWER to 2; STABLE or null gives -1.
         */
        public static int getType(PeerRole role) {
            if (role == OFFER) {
                return 1;
            } else if(role == ANSWER){
                return 2;
            }
            return -1;
        }

        /**
         * Inverse of the above for 1 and 2. Any other value, such as -1 or 0, yields STABLE, so
         * STABLE survives a round trip through -1.
         */
        public static PeerRole getType(int index) {
            if (index==1) {
                return OFFER;
            } else if (index==2) {
                return ANSWER;
            } else {
                return STABLE;
            }
        }

    }

    enum ReConnectState {
        STABLE("无状态"),RECONNECT("发送重连"),WAIT("等待重连"), DISCONNECT("对方设备已断开"), CONNECT_AND_DISCONNECT("对方还处于连接中但已经断开");


        ReConnectState(String name) {

        }

        /**
         * The codes are -1 for DISCONNECT, 1 for RECONNECT, 2 for WAIT, 3 for
         * CONNECT_AND_DISCONNECT, and 0 for STABLE or null.
         */
        public static int getType(ReConnectState state) {
            if (state== DISCONNECT) {
                return -1;
            } else if(state == RECONNECT){
                return 1;
            } else if (state == WAIT) {
                return 2;
            } else if (state == CONNECT_AND_DISCONNECT) {
                return 3;
            }
            return 0;
        }

        /**
         * Any code outside -1, 1, 2 and 3, for example 7, decodes to STABLE, which matches
         * STABLE's own code 0.
         */
        public static ReConnectState getType(int index) {
            if (index==-1) {
                return DISCONNECT;
            } else if (index==1) {
                return RECONNECT;
            } else if (index==2) {
                return WAIT;
            } else if (index==3) {
                return CONNECT_AND_DISCONNECT;
            } else {
                return STABLE;
            }
        }

    }


}
