/*
 * No-op DataChannel.Observer; subclasses override only the callbacks they need, as
 * P2PDataChannelImpl does.
 */
package com.cx.p2p.core;

import org.webrtc.DataChannel;

public class DataChannelObserverAdapter implements DataChannel.Observer {
    @Override
    public void onBufferedAmountChange(long l) {

    }

    @Override
    public void onStateChange() {

    }

    @Override
    public void onMessage(DataChannel.Buffer buffer) {

    }
}
