/*
 * Static hub that passes player events (progress, play, pause, progress-bar click, slide end) to
 * every registered VideoProgressListener in the order they were registered. The list is shared by
 * the whole process, so a listener stays registered until removeVideoProgressListener is called.
 * The public active flag is never read in this class.
 */
package com.welsalio.videocontroller;

import com.welsalio.videocontroller.interfaces.VideoProgressListener;

import java.util.ArrayList;
import java.util.List;

public final class VideoProgressListeners {
    /**
     * Adding does not check for duplicates, so a listener added twice receives each event twice.
     */
    private static List<VideoProgressListener> listeners = new ArrayList<>();
    public static boolean active;

    public static void progress(int progress, int duration) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).progress(progress, duration);
        }
    }

    public static void play() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).play();
        }
    }

    public static void pause() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).pause();
        }
    }

    public static void addVideoProgressListener(VideoProgressListener listener) {
        listeners.add(listener);
    }

    public static boolean removeVideoProgressListener(VideoProgressListener listener) {
        // Removes only the first matching entry, and returns false when the listener is not
        // registered.
        return listeners.remove(listener);
    }

    public static void clickProgressBar(long progress) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).clickProgressBar(progress);
        }
    }

    public static void slideEnd(long progress) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).slideEnd(progress);
        }
    }
}
