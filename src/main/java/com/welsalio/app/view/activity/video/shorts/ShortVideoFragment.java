/*
 * Builds one short-video page. It inflates its layout once, then attaches a
 * StandardVideoController carrying a PreparationView to the VideoView found in that layout.
 */
package com.welsalio.app.view.activity.video.shorts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjmore.wuyu.R;
import com.welsalio.app.view.activity.video.shorts.component.PreparationView;
import com.welsalio.videocontroller.StandardVideoController;
import com.welsalio.videoplayer.player.VideoView;

public class ShortVideoFragment extends Fragment {
    private VideoView videoView;
    /**
     * Cached inflated layout; a non-null value means the video view and controller are already
     * wired.
     */
    private View root;
    private StandardVideoController controller;
    private PreparationView preparationView;
    private void  initVideoView(){
        videoView=root.findViewById(R.id.video_view);
        controller=new StandardVideoController(getContext());
        preparationView=new PreparationView(getContext());
        controller.addControlComponent(preparationView);
        videoView.setVideoController(controller);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only on the first call keeps the same VideoView and controller when the view
        // is created again. initVideoView must run after root is set, because it looks the player
        // up inside it.
        if(root == null) {
            root = inflater.inflate(R.layout.short_view_fragment, container, false);
            initVideoView();
        }
        return root;
    }
}
