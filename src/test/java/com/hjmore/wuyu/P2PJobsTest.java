package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.cx.p2p.NetWorkStateHolder;
import com.cx.p2p.P2PManager;
import com.cx.p2p.core.P2PConnectionRegistry;
import com.cx.p2p.core.P2PDataChannel;
import com.cx.p2p.core.P2PPeerConnection;
import com.cx.p2p.core.P2PServiceCentre;
import com.cx.p2p.listener.OnP2PPeerConnectionListener;
import com.cx.p2p.listener.OnServerCenterListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.DataChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/**
 * J22.1, P2P connections over WebRTC data channels, with the library's own custom service centre
 * hook (P2PManager.customServiceCentre) in place of the signalling server: two connections of this
 * process are each other's remote device.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PJobsTest {

    @After
    public void tearDown() {
        P2PManager.getInstance().destroy();
    }

    /** Offer, answer and ICE pair the two ends; text goes both ways; close releases both ends. */
    @Test
    public void connectSendTextAndClose() {
        NetWorkStateHolder.networkType = null;
        P2PManager.getInstance().setContext(RuntimeEnvironment.getApplication())
                .customServiceCentre(new LoopbackCentre()).initialize();
        P2PPeerConnection a = P2PConnectionRegistry.createP2PConnection("device-b");
        P2PPeerConnection b = P2PConnectionRegistry.createP2PConnection("device-a");
        List<String> atA = new CopyOnWriteArrayList<>();
        List<String> atB = new CopyOnWriteArrayList<>();
        a.getDataChannel().setOnP2PDataChannelListener(new TextListener(atA));
        b.getDataChannel().setOnP2PDataChannelListener(new TextListener(atB));
        a.setOnP2PPeerConnectionListener(new OnP2PPeerConnectionListener() {
            public void onClosed() { atA.add("closed"); }
            public void onDisconnected() { }
            public void onSuccess() { atA.add("success"); }
            public void onConnection() { }
            public void onError(String errorMessage) { atA.add(errorMessage); }
        });

        a.connect();
        waitFor(() -> a.isConnected() && b.isConnected());
        assertEquals(P2PPeerConnection.PeerRole.OFFER, a.getRole());
        assertEquals(P2PPeerConnection.PeerRole.ANSWER, b.getRole());

        a.getDataChannel().sendText("你好");
        waitFor(() -> atB.contains("你好"));
        b.getDataChannel().sendText("hello");
        waitFor(() -> atA.contains("hello"));

        a.close();
        waitFor(() -> P2PConnectionRegistry.getP2PPeerConnectionList().isEmpty() && atA.contains("closed"));
        assertEquals(List.of("success", "hello", "closed"), atA);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Relays on the main thread, as P2PServiceCentreImpl hands on the server's messages: what one
     * connection sends to "device-b" reaches the connection registered for "device-a", and back.
     */
    private static class LoopbackCentre implements P2PServiceCentre {
        private final Map<String, OnServerCenterListener> listeners = new ConcurrentHashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        private void relay(String to, BiConsumer<OnServerCenterListener, String> message) {
            String from = "device-b".equals(to) ? "device-a" : "device-b";
            main.post(() -> message.accept(listeners.get(from), from));
        }

        public void enquireReconnect(String id, P2PPeerConnection.PeerRole role) { }
        public void sendOffer(String to, String offer) { relay(to, (l, from) -> l.onOffer(from, offer)); }
        public void sendAnswer(String to, String answer) { relay(to, (l, from) -> l.onAnswer(from, answer)); }
        public void sendIce(String to, String ice) { relay(to, (l, from) -> l.onIce(from, ice)); }
        public void noticeConnectSuccess(String to) { relay(to, (l, from) -> l.onP2PConnectSuccess()); }
        public void sendClose(String to) { relay(to, (l, from) -> l.onHandClose()); }
        public void setOnServerCenterListener(String id, OnServerCenterListener l) { listeners.put(id, l); }
    }

    private static class TextListener implements P2PDataChannel.OnP2PDataChannelListener {
        private final List<String> texts;

        TextListener(List<String> texts) {
            this.texts = texts;
        }

        public void onStateChange(DataChannel.State state) { }
        public void onString(String text) { texts.add(text); }
        public void onData(byte[] data) { }
        public void onBinaryData(byte[] data) { }
        public void onError(String error) { }
    }
}
