// Stand-in for org.webrtc.SessionDescription of stream-webrtc-android: the served AAR loads a native
// library built for Android devices only, so on this JVM host the P2P module runs over this
// pure-Java stand-in (see PeerConnection), which joins peers inside one process.
package org.webrtc;

/** An offer or answer as SDP text. */
public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public enum Type {
        OFFER,
        ANSWER
    }
}
