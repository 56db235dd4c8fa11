/*
 * Manages one WebRTC peer connection per uid: it exchanges offers, answers and ICE candidates
 * through a service centre, and turns ICE state changes into listener callbacks, registry removal
 * and reconnect attempts. The constructor builds the connection and then registers a listener with
 * the service centre for this uid. connect() plays the offering side, while a remote offer
 * arriving through that listener makes this side answer. ICE states from the WebRTC observer pass
 * through handleIceConnectionState to dispatchIceState. Teardown funnels into closeInternal, and
 * resetConnection rebuilds a fresh connection on the same object.
 */
package com.cx.p2p.core;

import android.os.Handler;

import com.cx.p2p.NetWorkStateHolder;
import com.cx.p2p.P2PConfiguration;
import com.cx.p2p.P2PManager;
import com.cx.p2p.SdpObserverAdapter;
import com.cx.p2p.core.socket.P2PServiceCentreImpl;
import com.cx.p2p.listener.OnServerCenterListener;
import com.cx.p2p.network.NetWorkMonitor;
import com.cx.p2p.utils.JsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SessionDescription;

/**
 * P2P连接的具体实现
 *
 * @ClassName: P2PPeerConnectionImpl
 * @Description: P2P连接的具体实现
 */
public class P2PPeerConnectionImpl implements P2PPeerConnection {
    /**
     * Replaced by createPeerConnection on each reset, so callbacks always use whichever connection
     * is current when they run.
     */
    private PeerConnection peerConnection;
    /**
     * Holds the locally created offer until the answer arrives, because the local description is
     * only applied in onAnswer; closeInternal clears it.
     */
    private SessionDescription offerDescription;
    private P2PServiceCentre serviceCentre;
    private OnP2PPeerConnectionListener listener;
    private DataChannel connectChannel;
    private P2PDataChannel dataChannel;
    private PeerConnectionFactory peerConnectionFactory;
    /**
     * Starts as STABLE and becomes OFFER when an answer arrives. It becomes ANSWER when a remote
     * offer arrives or on a WAIT reconnect. It is sent with each reconnect enquiry.
     */
    private PeerRole role = PeerRole.STABLE;

    private String uid;
    /**
     * Volatile because WebRTC observer threads, handler posts and the reconnect thread all write
     * it; isConnected reads it without locking.
     */
    private volatile P2PPeerConnectionState state = P2PPeerConnectionState.STABLE;

    /**
     * Set by close() or by the remote hand-close signal and never cleared here, so any later
     * disconnect releases the connection instead of reconnecting.
     */
    private volatile boolean closeRequested;
    /**
     * Set by requestReconnect; while true, every ICE state except CONNECTED and COMPLETED is
     * ignored, so a FAILED or CLOSED during a reconnect does not release the connection.
     */
    private volatile boolean awaitingReconnect;
    /**
     * Makes closeInternal run at most once per peer connection; createPeerConnection sets it back
     * to false for the rebuilt one.
     */
    private volatile boolean closed;
    /**
     * Keeps the CONNECT_AND_DISCONNECT retry loop alive; closeInternal clears it, which ends the
     * loop after its current sleep.
     */
    private volatile boolean reconnecting;

    protected P2PPeerConnectionImpl(String uid) {
        this.uid = uid;
        // The data channel wrapper is created before the peer connection, so handleDataChannel can
        // bind channels to it as soon as they appear.
        this.dataChannel = new P2PDataChannelImpl(this);
        // The connection is built before the service centre is bound, so the null check in
        // onIceCandidate guards the short window before bindServiceCentre runs.
        createPeerConnection();
        bindServiceCentre();
    }

    /**
     * 处理ICE状态变化
     */
    private void handleIceConnectionState(PeerConnection.IceConnectionState iceState) {
        // After a reconnect enquiry, only a recovered state clears the flag and reaches
        // dispatchIceState; e.g. DISCONNECTED then CONNECTED sends just CONNECTED on.
        if (awaitingReconnect) {
            if (iceState == PeerConnection.IceConnectionState.CONNECTED || iceState == PeerConnection.IceConnectionState.COMPLETED) {
                awaitingReconnect = false;
                dispatchIceState(iceState);
            }
        } else {
            dispatchIceState(iceState);
        }
    }

    /**
     * 执行实际断开操作
     */
    private void handleDisconnect() {
        // A disconnect that nobody asked for gets cleanup, a callback and possibly a retry; a
        // requested close goes straight to release.
        if (!closeRequested) {
            // 非主动断开调用关闭数据传输方法
            ((P2PDataChannelImpl) dataChannel).discontinueFileTransfers();
            if (listener != null) {
                listener.onDisconnected();
            }

            // 是否开启重连功能
            if (P2PManager.getInstance().getP2PConfiguration().isEnableReconnection()) {
                requestReconnect();
            } else {
                releaseConnection();
            }
        } else {
            releaseConnection();
        }
    }

    /**
     * 释放连接资源
     */
    private void releaseConnection() {
        // State returns to STABLE even when dispatchIceState had just set ERROR or CLOSED, so
        // getState reads STABLE by the time the listener hears onError or onClosed.
        state = P2PPeerConnectionState.STABLE;
        // Removes this uid from the registry before closing; closeInternal being guarded makes
        // repeated releases harmless for the peer connection.
        P2PConnectionRegistry.removeP2PConnection(uid);
        closeInternal();
    }

    /**
     * 启动数据传输
     */
    private void startDataReply() {
        // Resumes transfers only when data reply is enabled in the configuration; it is called on
        // COMPLETED and on the server's connect-success signal.
        if (P2PManager.getInstance().getP2PConfiguration().isEnableDataReply()) {
            ((P2PDataChannelImpl) dataChannel).resumeTransfers();
        }
    }

    private void bindServiceCentre() {
        // A configured service centre takes priority; the default implementation is only built
        // when none is configured.
        serviceCentre = P2PManager.getInstance().getP2PConfiguration().getServiceCentre();

        if (serviceCentre == null) {
            serviceCentre = new P2PServiceCentreImpl();
        }
        // Signalling callbacks for this uid arrive through this listener, so offer, answer, ICE
        // and reconnect handling all run from here.
        serviceCentre.setOnServerCenterListener(uid, new OnServerCenterListener() {
            @Override
            public void onAnswer(String uid, String answer) {
                // Receiving an answer means this side sent the offer, so it takes the OFFER role.
                role = PeerRole.OFFER;
                // The stored offer becomes the local description only now, before the remote
                // answer, keeping the required local-then-remote order for the offerer.
                peerConnection.setLocalDescription(new SdpObserverAdapter() {
                    @Override
                    public void onSetFailure(String error) {
                        if (listener != null) {
                            listener.onError("设置本地offer失败：" + error);
                        }
                    }
                }, offerDescription);

                peerConnection.setRemoteDescription(new SdpObserverAdapter() {
                    @Override
                    public void onSetFailure(String error) {
                        if (listener != null) {
                            listener.onError("设置远程answer失败：" + error);
                        }
                    }
                }, new SessionDescription(SessionDescription.Type.ANSWER, answer));

            }

            @Override
            public void onHandClose() {
                // Marks the close as requested by the remote side, so the disconnect that follows
                // releases without a reconnect attempt.
                closeRequested = true;
            }

            @Override
            public void onIce(String uid, String ice) {
                // The candidate arrives as a JSON object whose values are read as strings under
                // the keys sdpMid, sdpMLineIndex and sdp.
                Map<String, String> iceMap = JsonHelper.getInstance().fromJson(ice, new TypeToken<Map<String, String>>() {
                }.getType());
                // sdpMLineIndex must be a decimal string such as "0", since it is parsed with
                // Integer.valueOf.
                IceCandidate iceCandidate = new IceCandidate(iceMap.get("sdpMid"), Integer.valueOf(iceMap.get("sdpMLineIndex")), iceMap.get("sdp"));
                peerConnection.addIceCandidate(iceCandidate);
            }

            @Override
            public void onOffer(String uid, String offer) {
                // A remote offer makes this side the answerer; the answer is created only after
                // the offer is set as the remote description.
                role = PeerRole.ANSWER;

                peerConnection.setRemoteDescription(new SdpObserverAdapter() {
                                                        @Override
                                                        public void onSetSuccess() {
                                                            peerConnection.createAnswer(new SdpObserverAdapter() {
                                                                                            @Override
                                                                                            public void onCreateSuccess(SessionDescription sessionDescription) {
                                                                                                // The same observer is passed on for setting the
                                                                                                // local description; it only overrides
                                                                                                // onCreateSuccess, so the set result is not
                                                                                                // reported.
                                                                                                peerConnection.setLocalDescription(this, sessionDescription);
                                                                                                // Sends the answer to the uid given by the callback,
                                                                                                // which shadows the field of the same name.
                                                                                                serviceCentre.sendAnswer(uid, sessionDescription.description);
                                                                                            }
                                                                                        },
                                                                    new MediaConstraints());
                                                        }
                                                    },
                        new SessionDescription(SessionDescription.Type.OFFER, offer));
            }

            @Override
            public void onP2PConnectSuccess() {
                // The server's success signal sets SUCCESS directly, independent of the ICE
                // COMPLETED path, which also sets it.
                state = P2PPeerConnectionState.SUCCESS;
                if (listener != null) {
                    listener.onSuccess();
                }
                startDataReply();
            }

            @Override
            public void onReConnect(ReConnectState reConnectState) {
                // 重连关闭重新连接
                if (reConnectState == ReConnectState.RECONNECT) {
                    // Closes and rebuilds the peer connection but leaves the registry entry, so
                    // the same object keeps serving this uid.
                    resetConnection();
                    // The new Handler() binds to the calling thread's looper, and after 3000 ms
                    // this side offers again via connect().
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connect();
                        }
                    }, 3000);
                }
                // 重连仅关闭当前连接
                else if (reConnectState == ReConnectState.WAIT) {
                    // Rebuilds the connection and sets the ANSWER role, then waits for the remote
                    // side to send a new offer.
                    resetConnection();
                    role = PeerRole.ANSWER;
                }
                // 重连连接和断开一起发起
                else if (reConnectState == ReConnectState.CONNECT_AND_DISCONNECT) {
                    // The reconnecting flag stops a second retry thread from starting. It makes up
                    // to 3 enquiries, 10 s apart, so it gives up after about 30 s. It stops early
                    // once closeInternal clears the flag. Unless a reset has rebuilt the
                    // connection, it then closes and reports onClosed. An interrupt ends the
                    // thread without closing.
                    if (!reconnecting) {
                        reconnecting = true;

                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                int connectCount = 0;
                                try {
                                    while (reconnecting && connectCount != 3) {
                                        Thread.sleep(10 * 1000);
                                        connectCount++;
                                        requestReconnect();
                                    }

                                    // Because closeInternal sets closed and clears reconnecting,
                                    // this also fires when the connection was closed meanwhile; in
                                    // that case closeInternal is a no-op, but onClosed is still
                                    // reported.
                                    if (reconnecting || closed) {
                                        state = P2PPeerConnectionState.STABLE;
                                        closeInternal();
                                        if (listener != null) {
                                            listener.onClosed();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        };
                        thread.start();
                    }
                }
                // 重连-只断开
                else if (reConnectState == ReConnectState.DISCONNECT) {
                    // Closes without removing the registry entry and without any listener
                    // callback.
                    state = P2PPeerConnectionState.STABLE;
                    closeInternal();
                }
            }
        });
    }

    /**
     * 发送重连标记
     */
    private void requestReconnect() {
        // The flag is set even when no enquiry is sent, so off Wi-Fi ICE states stay filtered
        // until the connection recovers.
        awaitingReconnect = true;
        // The reconnect enquiry, carrying the current role, is only sent while on Wi-Fi.
        if (NetWorkStateHolder.networkType == NetWorkMonitor.NetWorkType.NETWORK_WIFI) {
            serviceCentre.enquireReconnect(uid, role);
        }
    }

    /**
     * 内部关闭连接方法
     */
    private void closeInternal() {
        if (!closed) {
            closed = true;
            // close() stops the connection but does not dispose it; disposal happens in the next
            // createPeerConnection.
            peerConnection.close();
            // Clearing this ends any running retry loop and makes its final check depend on the
            // closed flag.
            reconnecting = false;
            offerDescription = null;
        }
    }

    /**
     * 重置连接状态
     */
    private void resetConnection() {
        // Order matters: closing first stops the retry loop and drops the offer, then
        // createPeerConnection disposes the old objects and clears closed.
        closeInternal();
        createPeerConnection();
    }

    /**
     * 分发ICE状态
     */
    private void dispatchIceState(PeerConnection.IceConnectionState iceState) {
        if (iceState == PeerConnection.IceConnectionState.CONNECTED) {
            // CONNECTED alone does not make isConnected true; only SUCCESS does.
            state = P2PPeerConnectionState.CONNECTED;
            if (listener != null) {
                listener.onConnection();
            }
        } else if (iceState == PeerConnection.IceConnectionState.COMPLETED) {
            state = P2PPeerConnectionState.SUCCESS;
            if (listener != null) {
                listener.onSuccess();
            }
            // Tells the remote side through the service centre that the connection completed, then
            // resumes any pending transfers.
            serviceCentre.noticeConnectSuccess(uid);
            startDataReply();
        } else if (iceState == PeerConnection.IceConnectionState.DISCONNECTED) {
            state = P2PPeerConnectionState.DISCONNECTED;
            // 当前为wifi发送重连信息
            if (NetWorkStateHolder.networkType == NetWorkMonitor.NetWorkType.NETWORK_WIFI) {
                // On Wi-Fi the disconnect is handled 1000 ms later on the configured thread
                // handler, by which time the session may already have recovered.
                P2PManager.getInstance().getP2PConfiguration().getThreadHandler().postDelayed(() -> handleDisconnect(), 1000);
            } else {
                // Off Wi-Fi the connection is released at once, with no onDisconnected callback
                // and no reconnect.
                releaseConnection();
            }
        } else if (iceState == PeerConnection.IceConnectionState.FAILED) {
            // ERROR is overwritten with STABLE by releaseConnection before onError is called.
            state = P2PPeerConnectionState.ERROR;
            releaseConnection();
            if (listener != null) {
                listener.onError("P2P连接失败");
            }
        } else if (iceState == PeerConnection.IceConnectionState.CLOSED) {
            // As with FAILED, state is STABLE again when onClosed runs.
            state = P2PPeerConnectionState.CLOSED;
            releaseConnection();
            if (listener != null) {
                listener.onClosed();
            }
        }
    }

    /**
     * 处理Datachannel
     */
    private void handleDataChannel(DataChannel channel) {
        // Channels are routed by label; unknown labels and null are ignored. Any label starting
        // with FILE goes to the file channel.
        if (channel != null) {
            // 创建连接
            if ("create_connect_channel".equals(channel.label())) {
                // The connect channel is only held in a field; it is not bound to the data channel
                // wrapper.
                connectChannel = channel;
            } else if ("basic_data_channel".equals(channel.label())) {
                // 通用
                ((P2PDataChannelImpl) dataChannel).bindDataChannel(channel);
            } else if ("response".equals(channel.label())) {
                // 消息回执
                ((P2PDataChannelImpl) dataChannel).bindResponseChannel(channel);
            } else if (channel.label().startsWith("FILE")) {
                // 文件
                ((P2PDataChannelImpl) dataChannel).bindFileChannel(channel);
            }
        }
    }

    /**
     * Disposes any previous connection and factory, then builds a new factory and peer connection
     * from the current configuration.
     */
    protected void createPeerConnection() {
        // The factory is initialized and built again on every call, including each reset. The
        // previous connection and factory are disposed first.
        if (peerConnection != null) {
            peerConnection.dispose();
        }
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
        }
        // Reopening the guard lets closeInternal close the new connection later.
        closed = false;
        state = P2PPeerConnectionState.STABLE;

        P2PConfiguration p2pConfiguration = P2PManager.getInstance().getP2PConfiguration();
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(p2pConfiguration.getApplicationContext())
                .setEnableInternalTracer(true).createInitializationOptions());

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        peerConnectionFactory = PeerConnectionFactory.builder().setOptions(options)
                .createPeerConnectionFactory();

        List<PeerConnection.IceServer> iceServers = new ArrayList<PeerConnection.IceServer>();

        // STUN and TURN entries are each optional, so the server list holds zero, one or two
        // entries.
        if (p2pConfiguration.getStunServer() != null) {
            PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(p2pConfiguration.getStunServer().getUrl())
                    .setUsername(p2pConfiguration.getStunServer().getName())
                    .setPassword(p2pConfiguration.getStunServer().getPassword()).createIceServer();

            iceServers.add(iceServer);
        }

        if (p2pConfiguration.getTurnServer() != null) {
            PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(p2pConfiguration.getTurnServer().getUrl())
                    .setUsername(p2pConfiguration.getTurnServer().getName())
                    .setPassword(p2pConfiguration.getTurnServer().getPassword()).createIceServer();

            iceServers.add(iceServer);
        }

        PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(iceServers);
        // ALL allows host, reflexive and relay candidates; unified plan selects the standard SDP
        // format.
        rtcConfiguration.iceTransportsType = PeerConnection.IceTransportsType.ALL;
        rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

        peerConnection = peerConnectionFactory.createPeerConnection(rtcConfiguration, new PeerConnection.Observer() {
            @Override
            public void onRemoveStream(MediaStream mediaStream) {
            }

            @Override
            public void onRenegotiationNeeded() {
            }

            @Override
            public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            }

            @Override
            public void onAddStream(MediaStream mediaStream) {
            }

            @Override
            public void onDataChannel(DataChannel dataChannel) {
                // Channels opened by the remote side are routed by label just like locally created
                // ones.
                handleDataChannel(dataChannel);
            }

            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {
                // Candidates go out through the bound service centre, including the fallback from
                // bindServiceCentre.
                if (serviceCentre != null && iceCandidate != null) {
                    serviceCentre.sendIce(uid, JsonHelper.getInstance().toJson(iceCandidate));
                }
            }

            @Override
            public void onIceCandidatesRemoved(org.webrtc.IceCandidate[] iceCandidates) {
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                // Every ICE state goes through the reconnect filter before being dispatched.
                handleIceConnectionState(iceConnectionState);
            }

            @Override
            public void onIceConnectionReceivingChange(boolean receiving) {
            }

            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            }

            @Override
            public void onSignalingChange(PeerConnection.SignalingState signalingState) {
                // Signalling state changes are only forwarded; nothing here depends on them.
                if (listener != null) {
                    listener.onSignalingChange(signalingState);
                }
            }
        });
    }

    @Override
    public void close() {
        // Set before anything else so a disconnect arriving meanwhile takes the release path
        // instead of reconnecting.
        closeRequested = true;
        // The remote side is told to close before local resources are released.
        serviceCentre.sendClose(uid);
        releaseConnection();
    }

    @Override
    public void connect() {
        if (null != serviceCentre) {
            // Both channels must exist before createOffer, so the offer includes a data section;
            // the remote side receives them through onDataChannel.
            handleDataChannel(peerConnection.createDataChannel("create_connect_channel", new DataChannel.Init()));
            handleDataChannel(peerConnection.createDataChannel("basic_data_channel", new DataChannel.Init()));
            // Nothing is sent if no service centre is bound; otherwise the offer is produced
            // asynchronously.
            peerConnection.createOffer(new SdpObserverAdapter() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    // Stored rather than applied: setLocalDescription waits for onAnswer.
                    offerDescription = sessionDescription;
                    serviceCentre.sendOffer(uid, sessionDescription.description);
                }
            }, new MediaConstraints());
        }
    }

    @Override
    public DataChannel createDataChannel(String channelName) {
        // Returns an unbound channel; unlike those from connect(), it is not passed to
        // handleDataChannel.
        return peerConnection.createDataChannel(channelName, new DataChannel.Init());
    }

    @Override
    public P2PDataChannel getDataChannel() {
        return dataChannel;
    }

    @Override
    public PeerRole getRole() {
        return role;
    }

    @Override
    public P2PPeerConnectionState getState() {
        return state;
    }

    @Override
    public String getUID() {
        return uid;
    }

    @Override
    public boolean isConnected() {
        // True only in SUCCESS, reached via ICE COMPLETED or the server's success signal.
        return state == P2PPeerConnectionState.SUCCESS;
    }

    @Override
    public void setOnP2PPeerConnectionListener(OnP2PPeerConnectionListener p2pPeerConnectionListener) {
        listener = p2pPeerConnectionListener;
    }
}
