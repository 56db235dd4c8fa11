/*
 * Wraps DLNA screen casting behind one lazily created shared instance. Device search registers a
 * registry listener that posts each found device to a handler, which filters the devices and hands
 * the rest to the caller's SearchDeviceListener. startScreen builds the control, event and
 * position-update objects for the device currently held by DLNALibrary, then sets the media URI.
 * The playback, volume and mute methods delegate to the controller that startScreen created. Every
 * such method except seek(int) dereferences it without a null check, so startScreen must succeed
 * first.
 */
package com.allenex.screen;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allenex.dlna.DLNALibrary;
import com.allenex.dlna.moduls.avtransport.bll.MediaControlBiz;
import com.allenex.dlna.moduls.avtransport.bll.MediaEventBiz;
import com.allenex.dlna.moduls.avtransport.bll.RealtimeUpdatePositionInfo;
import com.allenex.dlna.moduls.searchdevice.entity.DeviceDisplay;
import com.allenex.dlna.moduls.searchdevice.listener.DeviceRegistryListener;
import com.allenex.dlna.upnp.UpnpServiceBiz;
import com.allenex.screen.Interface.ScreenStateMonitorListener;
import com.allenex.screen.Interface.SearchDeviceListener;

import org.fourthline.cling.model.meta.Device;

public final class ScreenSDK {
    private static ScreenSDK screenSDK;
    private MediaControlBiz controlBiz;
    private MediaEventBiz eventBiz;
    private RealtimeUpdatePositionInfo realtimeUpdate;
    private SearchDeviceListener searchDeviceListener;
    private ScreenStateMonitorListener screenStateMonitorListener;
    private DeviceRegistryListener deviceRegistryListener;
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance. Only
     * messages with what == 0 are forwarded, and gateway devices such as routers are dropped
     * rather than offered as screens.
     */
    private Handler searchHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            DeviceDisplay ddp=((DeviceDisplay)msg.obj);
            if (searchDeviceListener!=null && msg.what == 0
                    && !"InternetGatewayDevice".equals(ddp.getDevice().getType().getType())) {
                searchDeviceListener.addDevice(ddp);
            }
        }
    };

    public static ScreenSDK getInstance(){
        if (screenSDK==null){
           screenSDK=new ScreenSDK();
        }
        return screenSDK;
    }

    /**
     * Shuts down the shared UPnP service for the given application.
     */
    public void cloneConnectService(Application application){
        UpnpServiceBiz.newInstance().closeUpnpService(application);
    }
    private ScreenSDK(){}

    /**
     * 搜索屏幕服务
     */
    public void searchDevice(SearchDeviceListener listener) {
        searchDeviceListener = listener;
        // Each call removes the previous registry listener before replacing it, so
        // stopSearchDevice detaches the only one still registered.
        if (deviceRegistryListener != null) {
            UpnpServiceBiz.newInstance().removeListener(deviceRegistryListener);
        }
        // screenSDK is the same object as this once getInstance has run, so the listener posts to
        // this instance's handler.
        deviceRegistryListener = new DeviceRegistryListener(screenSDK.searchHandler);
        UpnpServiceBiz.newInstance().addListener(deviceRegistryListener);
    }

    public void stopSearchDevice(){
        UpnpServiceBiz.newInstance().removeListener(deviceRegistryListener);
    }

    /**
     * 连接屏幕且开始投屏
     * @param dlnaPath
     * @param volumeSeekbar
     * @param volumeHint
     * @param durationTv
     */
    public void startScreen(
            String dlnaPath
            ,SeekBar volumeSeekbar
            ,TextView volumeHint
            ,TextView durationTv ){

        // If no device is held, the call does nothing and the earlier controller objects stay in
        // place.
        Device device = DLNALibrary.getInstance().getDeviceDisplay().getDevice();
        if (device!=null) {
            // The previous updater is marked cancelled and not playing before a new one replaces
            // the reference.
            if (realtimeUpdate!=null) {
                realtimeUpdate.first=false;
                realtimeUpdate.isLoding=false;
                realtimeUpdate.setPlaying(false);//设置播放状态停止
                realtimeUpdate.isCancelled=true;
            }
            controlBiz = new MediaControlBiz(device, null, 0L);
            eventBiz = new MediaEventBiz(device, null);
            realtimeUpdate = new RealtimeUpdatePositionInfo(controlBiz,volumeSeekbar,volumeHint,durationTv);
            // The updater is started and events are subscribed before the play URI is set on the
            // new controller.
            realtimeUpdate.execute();
            eventBiz.addRenderingEvent();
            eventBiz.addAVTransportEvent();

            String dlnaControlUrl = dlnaPath;
            controlBiz.setPlayUri(dlnaControlUrl);
        }
    }

    /**
     * 停止屏幕更新进度线程
     */
    public void stopScreen(){
        // The controller is kept after stopping, so later play or volume calls still reach the
        // same device.
        if(controlBiz!=null) {
            controlBiz.stop();
            controlBiz.pause();
        }
        if(realtimeUpdate !=null) {
            realtimeUpdate.setPlaying(false);//设置播放状态停止
            realtimeUpdate.isCancelled = true;
        }
    }

    /**
     * 播放
     */
    public void play(){
        // Throws NullPointerException if startScreen has never created a controller.
        controlBiz.play();
    }

    /**
     * 暂停
     */
    public void pause(){
        controlBiz.pause();
    }

    public void getVolume(MediaControlBiz.GetScreenInfoListener getScreenInfoListener) {
        controlBiz.getVolume(getScreenInfoListener);
    }

    public void getMute(MediaControlBiz.GetScreenInfoListener getScreenInfoListener) {
        controlBiz.getMute(getScreenInfoListener);
    }

    /**
     * 更新进度
     * @param position
     */
    public void seek(int position) {
        if (controlBiz!=null) {
            controlBiz.seek(position);
        }
    }

    /**
     * 更新进度
     * @param url
     * @param position
     */
    public void seek(String url,int position) {
        controlBiz.seek(url,position);
    }

    /**
     * 音量设置
     * @param progress
     */
    public void setVolume(int progress) {
        // Maps the progress value onto the device volume and truncates the result. Progress 0
        // gives 1, and 15 gives 15 * 6.66 + 1 = 100.9, sent as 100.
        controlBiz.setVolume(Double.valueOf(progress * 6.66 + 1).intValue());
    }

    public void setMute(boolean currentValue) {
        controlBiz.setMute(currentValue);
    }

    /**
     * Returns this so calls can be chained. The listener is only stored here for retrieval through
     * the getter.
     */
    public ScreenSDK setScreenStateMonitorListener(ScreenStateMonitorListener screenStateMonitorListener) {
        this.screenStateMonitorListener = screenStateMonitorListener;
        return this;
    }

    public ScreenStateMonitorListener getScreenStateMonitorListener() {
        return screenStateMonitorListener;
    }
}
