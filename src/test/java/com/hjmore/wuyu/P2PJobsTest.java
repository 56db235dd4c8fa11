/*
 * Connects WebRTC peer connections made through P2PManager and checks that signalling pairs them
 * and that data flows over their data channels. In the first test, LoopbackCentre is installed as
 * the service centre, so two connections in this process exchange offer, answer and ICE through
 * posts to the main thread. In the second, P2PDemoActivity signs in to the server's P2P hub, while
 * the test plays the remote device with a raw PeerConnection and a WebSocketClient. waitFor drives
 * both tests by idling the main looper, and tearDown destroys the P2PManager singleton after each
 * test.
 */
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

import android.app.AlertDialog;

import com.cx.p2p.SdpObserverAdapter;
import com.cx.p2p.core.DataChannelObserverAdapter;
import com.cx.p2p.core.task.TaskMessage;
import com.cx.p2p.utils.JsonHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsalio.app.AppConfig;
import com.welsalio.p2p_demo.P2PDemoActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/**
 * P2P connections over WebRTC data channels: the demo screen signalling through the
 * stand-in server's P2P hub, and the library's own custom service centre hook
 * (P2PManager.customServiceCentre) with two connections of this process as each other's remote
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PJobsTest extends ServerTestBase {

    @After
    public void tearDown() {
        P2PManager.getInstance().destroy();
    }

    /** Offer, answer and ICE pair the two ends; text goes both ways; close releases both ends. */
    @Test
    public void connectSendTextAndClose() {
        NetWorkStateHolder.networkType = null;
        // The custom centre is set before initialize, so the connections created below signal
        // through it rather than through the server.
        P2PManager.getInstance().setContext(RuntimeEnvironment.getApplication())
                .customServiceCentre(new LoopbackCentre()).initialize();
        // Each connection is created with its remote's id. Connection a targets device-b, and b,
        // whose remote is device-a, receives what LoopbackCentre relays from it.
        P2PPeerConnection a = P2PConnectionRegistry.createP2PConnection("device-b");
        P2PPeerConnection b = P2PConnectionRegistry.createP2PConnection("device-a");
        List<String> atA = new CopyOnWriteArrayList<>();
        List<String> atB = new CopyOnWriteArrayList<>();
        a.getDataChannel().setOnP2PDataChannelListener(new TextListener(atA));
        b.getDataChannel().setOnP2PDataChannelListener(new TextListener(atB));
        // The listener records success, errors and close in the same list as the texts, so the
        // final assertion also checks their order.
        a.setOnP2PPeerConnectionListener(new OnP2PPeerConnectionListener() {
            public void onClosed() { atA.add("closed"); }
            public void onDisconnected() { }
            public void onSuccess() { atA.add("success"); }
            public void onConnection() { }
            public void onError(String errorMessage) { atA.add(errorMessage); }
        });

        // Only a calls connect, which is why a ends up as the offering side and b as the answering
        // side.
        a.connect();
        waitFor(() -> a.isConnected() && b.isConnected());
        assertEquals(P2PPeerConnection.PeerRole.OFFER, a.getRole());
        assertEquals(P2PPeerConnection.PeerRole.ANSWER, b.getRole());

        a.getDataChannel().sendText("你好");
        waitFor(() -> atB.contains("你好"));
        b.getDataChannel().sendText("hello");
        waitFor(() -> atA.contains("hello"));

        a.close();
        // close is asynchronous, so the test waits for both the registry to empty and the closed
        // callback to arrive.
        waitFor(() -> P2PConnectionRegistry.getP2PPeerConnectionList().isEmpty() && atA.contains("closed"));
        // The exact list also proves that no error message was reported along the way.
        assertEquals(List.of("success", "hello", "closed"), atA);
    }

    /**
     * The demo screen signs in to the stand-in server's P2P hub through P2PServiceCentreImpl, picks
     * the other device from the hub's user list and connects; offer, answer and ICE go through the
     * hub; then a text and a file (createFileChannel) arrive at the other device.
     */
    @Test
    public void demoConnectsThroughServerAndSendsTextAndFile() throws Exception {
        P2PDemoActivity demo = Robolectric.buildActivity(P2PDemoActivity.class).setup().get();
        // The demo's state view must be selected before the second device is built.
        waitFor(() -> demo.findViewById(R.id.state).isSelected());
        // The second device is test code: the app has one device per process (P2PManager holds one
        // service centre, and P2PServiceCentreImpl signs in with the process's own device id), so
        // this side speaks the hub's messages and the data-channel formats itself, over the
        // org.webrtc stand-in.
        List<String> texts = new CopyOnWriteArrayList<>();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        List<String> files = new CopyOnWriteArrayList<>();
        // The one-element arrays let the lambdas share values that are set later. The observer
        // needs the hub client, and the client needs the device that the observer serves.
        WebSocketClient[] hub = new WebSocketClient[1];
        String[] peer = new String[1];
        DataChannel[] response = new DataChannel[1];
        // Each hub message names device-b as the sender and the peer learned from the offer as the
        // receiver. This device sends 1002 for its answer and 1003 for its ICE candidates.
        BiConsumer<Integer, String> signal = (type, body) -> {
            JsonObject m = new JsonObject();
            m.addProperty("sendId", "device-b");
            m.addProperty("receiveId", peer[0]);
            m.addProperty("messageType", type);
            m.addProperty("body", body);
            hub[0].send(m.toString());
        };
        // A dynamic proxy implements the whole Observer interface. Only onIceCandidate and
        // onDataChannel act; every other callback returns null, which suits their void results.
        PeerConnection.Observer observer = (PeerConnection.Observer) Proxy.newProxyInstance(
                PeerConnection.Observer.class.getClassLoader(), new Class<?>[]{PeerConnection.Observer.class}, (p, m, args) -> {
                    if (m.getName().equals("onIceCandidate")) {
                        signal.accept(1003, JsonHelper.getInstance().toJson(args[0]));
                    } else if (m.getName().equals("onDataChannel")) {
                        DataChannel channel = (DataChannel) args[0];
                        // The channel labelled response is kept so that messages on the basic
                        // channel can be acknowledged on it.
                        if (channel.label().equals("response")) {
                            response[0] = channel;
                        }
                        channel.registerObserver(new DataChannelObserverAdapter() {
                            public void onMessage(DataChannel.Buffer buffer) {
                                byte[] data = new byte[buffer.data.remaining()];
                                buffer.data.get(data);
                                String text = new String(data, StandardCharsets.UTF_8);
                                // Messages on the basic channel are TaskMessage JSON. Each one is
                                // acknowledged by sending its task id back on the response
                                // channel, and its body is recorded as text.
                                if (channel.label().equals("basic_data_channel")) {
                                    TaskMessage task = JsonHelper.getInstance().fromJson(text, TaskMessage.class);
                                    response[0].send(new DataChannel.Buffer(ByteBuffer.wrap(task.getTaskId().getBytes(StandardCharsets.UTF_8)), false));
                                    texts.add(new String(task.getBody(), StandardCharsets.UTF_8));
                                } else if (buffer.binary) {
                                    file.write(data, 0, data.length);
                                } else if (text.contains("\"type\":1001")) {
                                    // A message with type 1001 is sent back on the same channel
                                    // with 1001 turned into 2001.
                                    channel.send(new DataChannel.Buffer(ByteBuffer.wrap(text.replace("1001", "2001").getBytes(StandardCharsets.UTF_8)), false));
                                } else if (text.contains("\"type\":1002")) {
                                    // A message with type 1002 records its channel's label; the
                                    // test treats one such entry as the end of the file transfer.
                                    files.add(channel.label());
                                }
                            }
                        });
                    }
                    return null;
                });
        // An empty ICE server list is enough here.
        PeerConnection device = PeerConnectionFactory.builder().createPeerConnectionFactory()
                .createPeerConnection(new PeerConnection.RTCConfiguration(List.of()), observer);
        // Replacing http with ws turns the server URL into its WebSocket form, and p2p selects the
        // hub. The headers sign this side in as device-b.
        hub[0] = new WebSocketClient(URI.create(AppConfig.SERVER_URL.replace("http", "ws") + "p2p"),
                Map.of("userId", "device-b", "username", "admin", "password", "YOUR_PASSWORD")) {
            public void onOpen(ServerHandshake handshake) { }
            public void onClose(int code, String reason, boolean remote) { }
            public void onError(Exception ex) { }
            public void onMessage(String text) {
                JsonObject in = JsonParser.parseString(text).getAsJsonObject();
                int type = in.get("messageType").getAsInt();
                // A 2001 message carries the offer. The answer is created only after the remote
                // description has been set, then it is set as local and sent back as 1002.
                if (type == 2001) {
                    peer[0] = in.get("sendId").getAsString();
                    device.setRemoteDescription(new SdpObserverAdapter() {
                        public void onSetSuccess() {
                            device.createAnswer(new SdpObserverAdapter() {
                                public void onCreateSuccess(SessionDescription answer) {
                                    device.setLocalDescription(new SdpObserverAdapter(), answer);
                                    signal.accept(1002, answer.description);
                                }
                            }, null);
                        }
                    }, new SessionDescription(SessionDescription.Type.OFFER, in.get("body").getAsString()));
                } else if (type == 2003) {
                    // The ICE body is a JSON object whose sdpMid, sdpMLineIndex and sdp fields
                    // build the candidate.
                    JsonObject ice = JsonParser.parseString(in.get("body").getAsString()).getAsJsonObject();
                    device.addIceCandidate(new IceCandidate(ice.get("sdpMid").getAsString(), ice.get("sdpMLineIndex").getAsInt(), ice.get("sdp").getAsString()));
                }
            }
        };
        // connectBlocking returns only once the socket is open or has failed, so the hub can be
        // reached before the demo looks for peers.
        assertTrue(hub[0].connectBlocking());
        try {
            // The hub's user list reaches the demo; its peer picker lists the second device.
            waitFor(() -> {
                try {
                    tap(demo.findViewById(R.id.line_list_button));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
                boolean listed = picker.getListView().getCount() == 1;
                if (listed) {
                    shadowOf(picker).clickOnItem(0);
                }
                picker.dismiss();
                return listed;
            });
            // The demo registers its connection under the remote device's id, device-b.
            P2PPeerConnection connection = P2PConnectionRegistry.getP2PPeerConnection("device-b");
            waitFor(connection::isConnected);

            connection.getDataChannel().sendText("你好");
            waitFor(() -> texts.contains("你好"));
            File sent = new File(demo.getCacheDir(), "clip.txt");
            Files.write(sent.toPath(), "第一集".getBytes(StandardCharsets.UTF_8));
            connection.getDataChannel().createFileChannel(sent).start();
            waitFor(() -> files.size() == 1);
            // The bytes received over the binary channel must decode to the written file's
            // content.
            assertEquals("第一集", file.toString("UTF-8"));
            connection.close();
            // Right after close, the registry is checked without waiting.
            assertTrue(P2PConnectionRegistry.getP2PPeerConnectionList().isEmpty());
        } finally {
            // The cleanup runs even when an assertion fails, so a failed test leaves no
            // connection, socket or peer open.
            P2PConnectionRegistry.removeP2PConnection("device-b");
            hub[0].closeBlocking();
            device.close();
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds. The condition is checked first, so a condition that already
        // holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling the main looper runs posted callbacks, such as LoopbackCentre's relays; the
            // short sleep lets WebRTC and socket threads make progress between checks.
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
        /**
         * Listeners are keyed by the id passed to setOnServerCenterListener, which is the remote
         * id of the connection that registered.
         */
        private final Map<String, OnServerCenterListener> listeners = new ConcurrentHashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        private void relay(String to, BiConsumer<OnServerCenterListener, String> message) {
            // With only two ids, a message sent to device-b comes from device-a, and any other
            // target maps to device-b. For example, sendOffer("device-b", offer) calls
            // onOffer("device-a", offer) on the listener stored under device-a.
            String from = "device-b".equals(to) ? "device-a" : "device-b";
            main.post(() -> message.accept(listeners.get(from), from));
        }

        /**
         * Reconnect requests are ignored in this loopback.
         */
        public void enquireReconnect(String id, P2PPeerConnection.PeerRole role) { }
        public void sendOffer(String to, String offer) { relay(to, (l, from) -> l.onOffer(from, offer)); }
        public void sendAnswer(String to, String answer) { relay(to, (l, from) -> l.onAnswer(from, answer)); }
        public void sendIce(String to, String ice) { relay(to, (l, from) -> l.onIce(from, ice)); }
        public void noticeConnectSuccess(String to) { relay(to, (l, from) -> l.onP2PConnectSuccess()); }
        public void sendClose(String to) { relay(to, (l, from) -> l.onHandClose()); }
        public void setOnServerCenterListener(String id, OnServerCenterListener l) { listeners.put(id, l); }
    }

    /**
     * Collects each string the data channel delivers into the shared list; state changes, binary
     * data and errors are ignored.
     */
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
