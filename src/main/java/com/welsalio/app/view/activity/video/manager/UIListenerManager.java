package com.welsalio.app.view.activity.video.manager;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.welsalio.app.view.activity.video.IUIUpdateListener;

import java.util.List;

/**
 * Passes the casting SDK's browse results to the screen's {@link IUIUpdateListener}. One listener
 * at a time: adding one replaces the one before, so a screen can register again without being
 * told twice.
 */
public class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();

    private IUIUpdateListener uiListener;

    private final IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
            IUIUpdateListener listener = uiListener;
            if (listener != null && list != null) {
                listener.onUpdateDevices(list);
            }
        }
    };

    private UIListenerManager() {
    }

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    public void addUIListener(IUIUpdateListener listener) {
        this.uiListener = listener;
    }

    /**
     * The listener to give the SDK as its browse result listener.
     */
    public IBrowseListener getBrowseListener() {
        return browseListener;
    }
}
