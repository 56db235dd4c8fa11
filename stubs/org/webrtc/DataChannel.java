// Stand-in for org.webrtc.DataChannel of stream-webrtc-android: the served AAR loads a native
// library built for Android devices only, so on this JVM host the P2P module runs over this
// pure-Java stand-in (see PeerConnection), which joins peers inside one process.
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One end of a data channel. Once its connection is paired it has a twin of the same label on the
 * other connection; send copies the buffer and hands it to the twin's observer on the other
 * connection's callback thread. Messages that arrive before an observer is registered wait for it.
 */
public class DataChannel {
    private final PeerConnection owner;
    private final String label;
    private final AtomicLong bufferedAmount = new AtomicLong();
    private final List<Buffer> pending = new ArrayList<>();
    private Observer observer;
    DataChannel twin;
    volatile State state = State.CONNECTING;

    DataChannel(PeerConnection owner, String label) {
        this.owner = owner;
        this.label = label;
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    /** Bytes sent but not yet handed to the other side. */
    public long bufferedAmount() {
        return bufferedAmount.get();
    }

    public void registerObserver(Observer observer) {
        List<Buffer> queued;
        synchronized (this) {
            this.observer = observer;
            queued = new ArrayList<>(pending);
            pending.clear();
        }
        for (Buffer buffer : queued) {
            observer.onMessage(buffer);
        }
    }

    /** Returns false, sending nothing, unless the channel is open. */
    public boolean send(Buffer buffer) {
        DataChannel target;
        synchronized (PeerConnection.LOCK) {
            if (state != State.OPEN || twin == null) {
                return false;
            }
            target = twin;
        }
        byte[] copy = new byte[buffer.data.remaining()];
        buffer.data.duplicate().get(copy);
        bufferedAmount.addAndGet(copy.length);
        boolean posted = target.owner.post(() -> {
            bufferedAmount.addAndGet(-copy.length);
            target.deliver(new Buffer(ByteBuffer.wrap(copy), buffer.binary));
        });
        if (!posted) {
            bufferedAmount.addAndGet(-copy.length);
        }
        return posted;
    }

    private void deliver(Buffer buffer) {
        Observer o;
        synchronized (this) {
            o = observer;
            if (o == null) {
                pending.add(buffer);
                return;
            }
        }
        o.onMessage(buffer);
    }

    public void close() {
        synchronized (PeerConnection.LOCK) {
            closeLocked();
        }
    }

    /** Drops the observer and closes the channel. */
    public void dispose() {
        synchronized (this) {
            observer = null;
        }
        close();
    }

    /** Called under PeerConnection.LOCK: closes this end and its twin. */
    void closeLocked() {
        if (state == State.CLOSED) {
            return;
        }
        setStateLocked(State.CLOSED);
        if (twin != null) {
            twin.setStateLocked(State.CLOSED);
        }
    }

    void setStateLocked(State newState) {
        state = newState;
        owner.post(() -> {
            Observer o;
            synchronized (this) {
                o = observer;
            }
            if (o != null) {
                o.onStateChange();
            }
        });
    }

    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State {
        CONNECTING,
        OPEN,
        CLOSED
    }
}
