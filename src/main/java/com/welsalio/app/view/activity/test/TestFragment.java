/*
 * Plays one video inside a fragment. The root view is inflated once and reused. The VideoView
 * passed to the constructor is replaced by the one found in that layout. onResume sets the URL on
 * the first resume only and starts playback, onPause pauses it, and onDestroy releases the player.
 * The play flag keeps start and pause paired, so each is called only when the state actually
 * changes.
 */
package com.welsalio.app.view.activity.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjmore.wuyu.R;
import com.welsalio.videoplayer.player.VideoView;

import org.jetbrains.annotations.NotNull;

public class TestFragment extends Fragment {
    private View root;
    private VideoView videoView;
    private boolean first = true;
    private  boolean play = false;

    public TestFragment(VideoView videoView) {
        this.videoView = videoView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Caching the root means a recreated view hierarchy gets the same view back, so the player
        // and its state survive.
        if (root == null) {
            root = inflater.inflate(R.layout.test_fragment, container, false);
            // The player from the layout replaces the one given to the constructor; later
            // lifecycle calls only use this one.
            videoView = root.findViewById(R.id.video_view);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null){
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (play){
            play = false;
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The source is set only on the first resume, as AppConfig.SERVER_URL followed by
        // "video1.mp4"; later resumes just restart playback.
        if (first) {
            videoView.setUrl(com.welsalio.app.AppConfig.SERVER_URL + "video1.mp4");
            first = false;
        }
        if (! play){
            play = true;
            videoView.start();
        }
    }
}
