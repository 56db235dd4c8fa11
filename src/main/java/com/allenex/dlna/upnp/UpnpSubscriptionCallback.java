/*
 * Base for GENA subscriptions to services that report their changes through a LastChange state
 * variable. For each incoming event the LastChange text is parsed with the parser a subclass
 * supplies. The values of every instance ID are merged in instance order into one list, which goes
 * to the subclass's onReceive. The lifecycle callbacks established, ended and eventsMissed do
 * nothing here, and an exception while parsing or inside onReceive is printed and that event is
 * dropped.
 */
package com.allenex.dlna.upnp;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.VariableValue;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.InstanceID;
import org.fourthline.cling.support.lastchange.LastChangeParser;

public abstract class UpnpSubscriptionCallback extends SubscriptionCallback {

    private static String TAG = UpnpSubscriptionCallback.class.getSimpleName();

    public UpnpSubscriptionCallback(Service service) {
        super(service);
    }

    public UpnpSubscriptionCallback(Service service, int requestedDurationSeconds) {
        super(service, requestedDurationSeconds);
    }

    @Override
    protected void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {

    }

    @Override
    protected void eventReceived(GENASubscription subscription) {
        // The string form of the LastChange value is the document the parser decodes below.
        VariableValue state_variable_value = subscription.getCurrentValues().get("LastChange");
        Log.d(TAG, "eventReceived:" + state_variable_value.getValue().toString());
        // The parser is requested anew for each event, so a subclass may return a fresh instance
        // each time, as RenderingControlEvent does.
        LastChangeParser lastChangeParser = getLastChangeParser();
        try {
            List<InstanceID> instanceIds = lastChangeParser.parse(state_variable_value.getValue().toString()).getInstanceIDs();
            List<EventedValue> list = new ArrayList<>();
            // Values from all instance IDs go into one flat list, so onReceive cannot tell which
            // instance a value came from.
            for (InstanceID instanceId : instanceIds) {
                list.addAll(instanceId.getValues());
            }
            onReceive(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception) {
        super.failed(subscription, responseStatus, exception);
    }

    @Override
    protected void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {

    }

    @Override
    protected void established(GENASubscription subscription) {

    }

    @Override
    protected void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus) {

    }

    /**
     * Chooses how LastChange is decoded, and therefore which value types onReceive will see.
     */
    public abstract LastChangeParser getLastChangeParser();

    /**
     * Gets the merged values of one event; the list is empty when the event carried no values.
     */
    public abstract void onReceive(List<EventedValue> eventedValues);
}
