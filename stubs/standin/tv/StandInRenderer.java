// Stand-in for a TV on the network (a DLNA/UPnP media renderer), which this host does not have: one
// renderer in this process that keeps the state the app's cast actions set. A device is not rebuilt.
package standin.tv;

import android.media.MediaPlayer;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDAServiceType;

import java.util.Locale;

/**
 * The TV "客厅电视": its AVTransport service takes an address (SetAVTransportURI) and plays,
 * pauses, stops and seeks it through android.media.MediaPlayer, and reports position and
 * duration (GetPositionInfo, "H:MM:SS"); its RenderingControl service keeps volume and mute.
 */
public final class StandInRenderer {

    private static final StandInRenderer INSTANCE = new StandInRenderer();

    private final Device device = new Device(new DeviceType("schemas-upnp-org", "MediaRenderer", 1),
            new DeviceDetails("客厅电视"),
            new Service(new UDAServiceType("AVTransport"), this::transport),
            new Service(new UDAServiceType("RenderingControl"), this::rendering));

    private MediaPlayer player;
    private String uri;
    private String state = "NO_MEDIA_PRESENT";
    private int volume = 50;
    private boolean mute;

    private StandInRenderer() {
    }

    public static StandInRenderer getInstance() {
        return INSTANCE;
    }

    public Device getDevice() {
        return device;
    }

    /** The address the TV plays, or null before one is set. */
    public synchronized String getUri() {
        return uri;
    }

    /** PLAYING, PAUSED_PLAYBACK, STOPPED or NO_MEDIA_PRESENT. */
    public synchronized String getState() {
        return state;
    }

    private synchronized void transport(ActionInvocation invocation) throws Exception {
        String action = invocation.getAction().getName();
        if ("SetAVTransportURI".equals(action)) {
            if (player != null) {
                player.release();
                player = null;
            }
            uri = String.valueOf(invocation.getInputValue("CurrentURI"));
            state = "NO_MEDIA_PRESENT";
            MediaPlayer opened = new MediaPlayer();
            opened.setDataSource(uri);
            opened.prepare();
            player = opened;
            state = "STOPPED";
            return;
        }
        if ("GetPositionInfo".equals(action)) {
            // Before an address is set there is nothing to play: zero times.
            invocation.setOutput("TrackURI", uri == null ? "" : uri);
            invocation.setOutput("RelTime", time(player == null ? 0 : player.getCurrentPosition() / 1000));
            invocation.setOutput("TrackDuration", time(player == null ? 0 : player.getDuration() / 1000));
            return;
        }
        if (player == null) {
            throw new IllegalStateException("no media");
        }
        switch (action) {
            case "Play":
                player.start();
                state = "PLAYING";
                break;
            case "Pause":
                if (player.isPlaying()) {
                    player.pause();
                    state = "PAUSED_PLAYBACK";
                }
                break;
            case "Stop":
                if (player.isPlaying()) {
                    player.pause();
                }
                player.seekTo(0);
                state = "STOPPED";
                break;
            case "Seek":
                player.seekTo((int) (seconds(String.valueOf(invocation.getInputValue("Target"))) * 1000));
                break;
            default:
                throw new UnsupportedOperationException("Invalid action " + action);
        }
    }

    private synchronized void rendering(ActionInvocation invocation) {
        switch (invocation.getAction().getName()) {
            case "SetVolume":
                volume = Math.max(0, Math.min(100, Integer.parseInt(String.valueOf(invocation.getInputValue("DesiredVolume")))));
                break;
            case "GetVolume":
                invocation.setOutput("CurrentVolume", volume);
                break;
            case "SetMute":
                mute = Boolean.parseBoolean(String.valueOf(invocation.getInputValue("DesiredMute")));
                break;
            case "GetMute":
                invocation.setOutput("CurrentMute", mute);
                break;
            default:
                throw new UnsupportedOperationException("Invalid action " + invocation.getAction().getName());
        }
    }

    private static long seconds(String time) {
        long total = 0;
        for (String part : time.split(":")) {
            total = total * 60 + (long) Double.parseDouble(part);
        }
        return total;
    }

    private static String time(long seconds) {
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
