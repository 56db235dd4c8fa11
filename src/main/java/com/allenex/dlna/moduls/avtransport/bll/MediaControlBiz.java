package com.allenex.dlna.moduls.avtransport.bll;

import android.os.Looper;

import com.allenex.screen.ScreenSDK;
import com.allenex.screen.Interface.ScreenStateMonitorListener;

import android.os.Handler;
import android.util.Log;

import com.allenex.dlna.upnp.UpnpActionCallback;
import com.allenex.dlna.upnp.UpnpServiceBiz;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;

import java.util.Map;

/**
 * Controls the playback on one render device: its AVTransport actions (URI, play, pause, stop,
 * seek, position) and RenderingControl actions (volume, mute), run through the UPnP control
 * point. Times are whole seconds, written "H:MM:SS" as UPnP wants them.
 */
public class MediaControlBiz {
    private static final String TAG = "MediaControlBiz";

    private final Device device;
    private final Handler handler;
    private final long instanceId;

    /**
     * @param handler    gets a message (obj: the error text) when an action fails; may be null
     * @param instanceId the AVTransport instance, 0 for a device's single player
     */
    public MediaControlBiz(Device device, Handler handler, long instanceId) {
        this.device = device;
        this.handler = handler;
        this.instanceId = instanceId;
    }

    /**
     * Gives the device the address to play, then starts it.
     */
    public void setPlayUri(String uri) {
        execute("AVTransport", "SetAVTransportURI", result -> play(), "CurrentURI", uri, "CurrentURIMetaData", "");
    }

    public void play() {
        execute("AVTransport", "Play", null, "Speed", "1");
    }

    public void pause() {
        execute("AVTransport", "Pause", null);
    }

    public void stop() {
        execute("AVTransport", "Stop", null);
    }

    /**
     * Moves to position seconds.
     */
    public void seek(int position) {
        execute("AVTransport", "Seek", null, "Unit", "REL_TIME", "Target", timeString(position));
    }

    /**
     * Plays uri again from position seconds.
     */
    public void seek(String url, int position) {
        execute("AVTransport", "SetAVTransportURI", result -> {
            execute("AVTransport", "Play", played -> seek(position), "Speed", "1");
        }, "CurrentURI", url, "CurrentURIMetaData", "");
    }

    /**
     * Reports RelTime and TrackDuration ("H:MM:SS").
     */
    public void getPositionInfo(GetScreenInfoListener listener) {
        execute("AVTransport", "GetPositionInfo", listener);
    }

    /**
     * volume: 0-100.
     */
    public void setVolume(int volume) {
        execute("RenderingControl", "SetVolume", null, "Channel", "Master", "DesiredVolume", volume);
    }

    public void setMute(boolean mute) {
        execute("RenderingControl", "SetMute", null, "Channel", "Master", "DesiredMute", mute);
    }

    /**
     * Reports CurrentVolume.
     */
    public void getVolume(GetScreenInfoListener listener) {
        execute("RenderingControl", "GetVolume", listener, "Channel", "Master");
    }

    /**
     * Reports CurrentMute.
     */
    public void getMute(GetScreenInfoListener listener) {
        execute("RenderingControl", "GetMute", listener, "Channel", "Master");
    }

    /**
     * Runs one action of the device's service with InstanceID and the given name-value inputs.
     */
    private void execute(String serviceType, String actionName, GetScreenInfoListener listener, Object... inputs) {
        Service service = device.findService(new UDAServiceType(serviceType));
        if (service == null) {
            fail(actionName + ": the device has no " + serviceType + " service");
            return;
        }
        UpnpActionCallback callback = new UpnpActionCallback(new ActionInvocation(service.getAction(actionName))) {
            @Override
            public void received(ActionInvocation invocation, Map<String, Object> result) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(actionName + ": " + defaultMsg);
            }
        };
        try {
            callback.setInput("InstanceID", String.valueOf(instanceId));
            for (int i = 0; i + 1 < inputs.length; i += 2) {
                callback.setInput((String) inputs[i], inputs[i + 1]);
            }
        } catch (Exception e) {
            fail(actionName + ": " + e.getMessage());
            return;
        }
        UpnpServiceBiz.newInstance().getControlPoint().execute(callback);
    }

    /**
     * Reports a failed action to the handler, or without one to the screen that watches the cast
     * (ScreenSDK's screen-state listener), on the main thread.
     */
    private void fail(String message) {
        Log.w(TAG, message);
        if (handler != null) {
            handler.obtainMessage(-1, message).sendToTarget();
            return;
        }
        ScreenStateMonitorListener listener = ScreenSDK.getInstance().getScreenStateMonitorListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(message));
        }
    }

    private static String timeString(int seconds) {
        return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Receives the output arguments of a query action by name.
     */
    public interface GetScreenInfoListener {
        void onResult(Map<String, Object> result);
    }
}
