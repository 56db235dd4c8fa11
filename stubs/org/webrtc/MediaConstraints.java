// Stand-in for org.webrtc.MediaConstraints of stream-webrtc-android: the served AAR loads a native
// library built for Android devices only, so on this JVM host the P2P module runs over this
// pure-Java stand-in (see PeerConnection), which joins peers inside one process.
package org.webrtc;

/** Constraints of createOffer/createAnswer; the data-channel-only peers here use none. */
public class MediaConstraints {
}
