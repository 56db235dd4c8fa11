// Stand-in for org.webrtc.SdpObserver of stream-webrtc-android: the served AAR loads a native
// library built for Android devices only, so on this JVM host the P2P module runs over this
// pure-Java stand-in (see PeerConnection), which joins peers inside one process.
package org.webrtc;

/** Results of createOffer/createAnswer and of setting a description. */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
