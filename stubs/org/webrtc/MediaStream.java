// Stand-in for org.webrtc.MediaStream of stream-webrtc-android: the served AAR loads a native
// library built for Android devices only, so on this JVM host the P2P module runs over this
// pure-Java stand-in (see PeerConnection), which joins peers inside one process.
package org.webrtc;

/** Media stream type named by PeerConnection.Observer; data-channel-only peers receive none. */
public class MediaStream {
}
