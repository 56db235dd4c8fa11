package com.cx.p2p.core;

import com.cx.p2p.listener.OnServerCenterListener;

/**
 * Signalling transport that exchanges offer, answer and ICE data between devices. A listener is
 * registered per device id.
 */
public interface P2PServiceCentre {
    //  ----------------- 服务中心信息发送 ---------------------

    void enquireReconnect(String localDeviceId, P2PPeerConnection.PeerRole role);
    /**
     *
     * @param offerDeviceId 发送方
     * @param offer 发送offer端信息
     */
    void sendOffer(String offerDeviceId, String offer);
    /**
     *
     * @param answerDeviceId 接收方
     * @param answer 接收方发送回复信息
     */
    void sendAnswer(String answerDeviceId, String answer);
    /**
     * 发送ice
     * @param IceDeviceId 信息来源
     * @param ice 信息
     */
    void sendIce(String IceDeviceId, String ice);

    void noticeConnectSuccess(String code);
    void sendClose(String code);

    //  ----------------- 服务中心监听 ---------------------
    void setOnServerCenterListener(
        String deviceId,
        OnServerCenterListener listener);
}
