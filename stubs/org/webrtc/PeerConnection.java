// Stand-in for org.webrtc.PeerConnection of stream-webrtc-android: the served AAR loads a native
// library built for Android devices only, so on this JVM host the P2P module runs over this
// pure-Java stand-in, which joins two peers inside one process after the real signalling exchange.
package org.webrtc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * A peer connection of data channels only. Each connection has an id that its SDP carries as
 * a=ice-ufrag and its ICE candidate as host name "id.local"; a static registry maps ids to the
 * connections of this process. Once both sides hold a local and a remote description naming each
 * other and one side has added the other's candidate, the two are paired: ICE goes CHECKING and
 * CONNECTED on both sides, the channels made before are opened and announced to the other side
 * through onDataChannel, and after the other side has taken these the offering (controlling) side
 * reports COMPLETED. A remote id that no live connection here has ends in FAILED. Observer
 * callbacks run in order on one thread per connection, as WebRTC's signalling thread does.
 */
public class PeerConnection {
    static final Object LOCK = new Object();
    private static final Map<String, PeerConnection> REGISTRY = new ConcurrentHashMap<>();

    final String id = UUID.randomUUID().toString();
    private final Observer observer;
    private final ExecutorService thread;
    private final List<DataChannel> channels = new ArrayList<>();
    private final Set<String> candidatesFrom = new HashSet<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private String remoteId;
    private PeerConnection peer;
    private boolean gathered;
    private boolean failed;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
        this.thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "webrtc-signaling-" + id);
            t.setDaemon(true);
            return t;
        });
        REGISTRY.put(id, this);
    }

    /**
     * Runs r on this connection's callback thread, after everything posted before. Returns false
     * once the connection is closed.
     */
    boolean post(Runnable r) {
        try {
            thread.execute(() -> {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            });
        } catch (RejectedExecutionException e) {
            return false;
        }
        return true;
    }

    private String sdp() {
        return "v=0\r\no=- 0 2 IN IP4 0.0.0.0\r\ns=-\r\nt=0 0\r\n"
                + "m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\na=ice-ufrag:" + id + "\r\na=mid:0\r\n";
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, sdp());
        post(() -> sdpObserver.onCreateSuccess(offer));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        synchronized (LOCK) {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                post(() -> sdpObserver.onCreateFailure("CreateAnswer called without a remote offer"));
                return;
            }
        }
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, sdp());
        post(() -> sdpObserver.onCreateSuccess(answer));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        synchronized (LOCK) {
            if (sdp == null) {
                post(() -> sdpObserver.onSetFailure("SessionDescription is null"));
                return;
            }
            localDescription = sdp;
            SignalingState state = sdp.type == SessionDescription.Type.OFFER
                    ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE;
            post(() -> observer.onSignalingChange(state));
            post(sdpObserver::onSetSuccess);
            if (!gathered) {
                gathered = true;
                IceCandidate candidate = new IceCandidate("0", 0,
                        "candidate:1 1 udp 2122260223 " + id + ".local 9 typ host");
                post(() -> observer.onIceGatheringChange(IceGatheringState.GATHERING));
                post(() -> observer.onIceCandidate(candidate));
                post(() -> observer.onIceGatheringChange(IceGatheringState.COMPLETE));
            }
            tryConnect();
        }
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        synchronized (LOCK) {
            String ufrag = null;
            for (String line : sdp.description.split("\r?\n")) {
                if (line.startsWith("a=ice-ufrag:")) {
                    ufrag = line.substring("a=ice-ufrag:".length()).trim();
                }
            }
            if (ufrag == null) {
                post(() -> sdpObserver.onSetFailure("SessionDescription has no ice-ufrag"));
                return;
            }
            remoteDescription = sdp;
            remoteId = ufrag;
            SignalingState state = sdp.type == SessionDescription.Type.OFFER
                    ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE;
            post(() -> observer.onSignalingChange(state));
            post(sdpObserver::onSetSuccess);
            tryConnect();
        }
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        String[] parts = candidate.sdp.split(" ");
        if (parts.length < 5 || !parts[4].endsWith(".local")) {
            return false;
        }
        synchronized (LOCK) {
            candidatesFrom.add(parts[4].substring(0, parts[4].length() - ".local".length()));
            tryConnect();
        }
        return true;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(this, label);
        synchronized (LOCK) {
            channels.add(channel);
            if (peer != null) {
                open(channel, peer);
            }
        }
        return channel;
    }

    /** Closes the connection, as WebRTC's dispose does first; there is no native object to free. */
    public void dispose() {
        close();
    }

    /** Closes the connection and its channels; the paired peer sees its ICE go DISCONNECTED. */
    public void close() {
        synchronized (LOCK) {
            if (closed) {
                return;
            }
            closed = true;
            REGISTRY.remove(id);
            for (DataChannel channel : channels) {
                channel.closeLocked();
            }
            PeerConnection other = peer;
            if (other != null) {
                other.peer = null;
                peer = null;
                other.post(() -> other.observer.onIceConnectionChange(IceConnectionState.DISCONNECTED));
            }
            post(() -> observer.onIceConnectionChange(IceConnectionState.CLOSED));
            post(() -> observer.onSignalingChange(SignalingState.CLOSED));
            thread.shutdown();
        }
    }

    /** Called under LOCK whenever a description or a candidate is added. */
    private void tryConnect() {
        if (closed || peer != null || failed || localDescription == null || remoteDescription == null) {
            return;
        }
        PeerConnection other = REGISTRY.get(remoteId);
        if (other == null) {
            if (candidatesFrom.contains(remoteId)) {
                failed = true;
                post(() -> observer.onIceConnectionChange(IceConnectionState.CHECKING));
                post(() -> observer.onIceConnectionChange(IceConnectionState.FAILED));
            }
            return;
        }
        if (other.localDescription == null || other.remoteDescription == null || !id.equals(other.remoteId)
                || !(candidatesFrom.contains(remoteId) || other.candidatesFrom.contains(id))) {
            return;
        }
        peer = other;
        other.peer = this;
        for (PeerConnection side : new PeerConnection[]{this, other}) {
            side.post(() -> side.observer.onIceConnectionChange(IceConnectionState.CHECKING));
            side.post(() -> side.observer.onIceConnectionChange(IceConnectionState.CONNECTED));
        }
        for (PeerConnection side : new PeerConnection[]{this, other}) {
            for (DataChannel channel : new ArrayList<>(side.channels)) {
                if (channel.twin == null && channel.state == DataChannel.State.CONNECTING) {
                    open(channel, side.peer);
                }
            }
        }
        // The controlling side completes once the controlled side has taken its CONNECTED and its
        // channels, as nomination waits for the controlled side's answer.
        PeerConnection controlling = localDescription.type == SessionDescription.Type.OFFER ? this : other;
        PeerConnection controlled = controlling == this ? other : this;
        controlled.post(() -> controlling.post(
                () -> controlling.observer.onIceConnectionChange(IceConnectionState.COMPLETED)));
    }

    /** Called under LOCK: opens channel with a twin of the same label on other. */
    private static void open(DataChannel channel, PeerConnection other) {
        DataChannel twin = new DataChannel(other, channel.label());
        other.channels.add(twin);
        channel.twin = twin;
        twin.twin = channel;
        twin.state = DataChannel.State.OPEN;
        channel.setStateLocked(DataChannel.State.OPEN);
        other.post(() -> other.observer.onDataChannel(twin));
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public enum IceConnectionState {
        CHECKING,
        CONNECTED,
        COMPLETED,
        FAILED,
        DISCONNECTED,
        CLOSED
    }

    public enum IceGatheringState {
        GATHERING,
        COMPLETE
    }

    public enum SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        HAVE_REMOTE_OFFER,
        CLOSED
    }

    public enum IceTransportsType {
        ALL
    }

    public enum SdpSemantics {
        UNIFIED_PLAN
    }

    /** A STUN or TURN server; peers joined in one process reach each other without one. */
    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        private IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }
}
