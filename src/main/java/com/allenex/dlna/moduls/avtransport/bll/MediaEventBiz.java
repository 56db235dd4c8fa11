/*
 * Looks up the device's RenderingControl and AVTransport services and opens one event subscription
 * on each through the shared control point. Each event becomes a Message for the handler, and its
 * what code tells the two kinds apart. The two add methods are independent and may be called in
 * either order. A device without a service gets no subscription for it.
 */
package com.allenex.dlna.moduls.avtransport.bll;

import android.os.Handler;

import com.allenex.dlna.moduls.avtransport.entity.RenderingControlInfo;
import com.allenex.dlna.moduls.avtransport.event.RenderingControlEvent;
import com.allenex.dlna.upnp.UpnpServiceBiz;
import com.allenex.dlna.upnp.UpnpSubscriptionCallback;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.LastChangeParser;

import java.util.List;

/**
 * Subscribes to the events of one render device: its RenderingControl changes (what 1, obj: a
 * RenderingControlInfo) and its AVTransport changes (what 2, obj: the evented values) go to the
 * handler, which may be null.
 */
public class MediaEventBiz {

    private final Device device;
    private final Handler handler;

    public MediaEventBiz(Device device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    public void addRenderingEvent() {
        Service service = device.findService(new UDAServiceType("RenderingControl"));
        // A missing service is skipped without a message, unlike MediaControlBiz, which reports a
        // missing service through its handler.
        if (service == null) {
            return;
        }
        // getControlPoint opens the UPnP service first if it was closed, so this works even after
        // closeUpnpService.
        UpnpServiceBiz.newInstance().getControlPoint().execute(new RenderingControlEvent(service) {
            @Override
            public void received(RenderingControlInfo info) {
                send(1, info);
            }
        });
    }

    public void addAVTransportEvent() {
        Service service = device.findService(new UDAServiceType("AVTransport"));
        if (service == null) {
            return;
        }
        UpnpServiceBiz.newInstance().getControlPoint().execute(new UpnpSubscriptionCallback(service) {
            @Override
            public LastChangeParser getLastChangeParser() {
                // AVTransport values (TransportState, CurrentTrackURI ...) are parsed by the AVTransport last-change parser.
                return new AVTransportLastChangeParser();
            }

            @Override
            public void onReceive(List<EventedValue> eventedValues) {
                // All the values changed in one event go out together as a single message, not one
                // message per value.
                send(2, eventedValues);
            }
        });
    }

    /**
     * With a null handler, events are still received but dropped. sendToTarget delivers the
     * message on the handler's own looper thread, not on the thread where the event arrived.
     */
    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
