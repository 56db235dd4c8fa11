package com.welsalio.app.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welsalio.app.utlis.often.VideoInfo2;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

/**
 * Opens the play page for a video from a list.
 */
public final class PlayLauncher {

    private PlayLauncher() {
    }

    /**
     * The id goes through VideoInfo2, where the play page reads it; the category ids of the list
     * entry are not needed, since the play page loads the title's details, categories included.
     */
    public static void startPlayPage(Context context, int vod_id, int type_id, int type_id_1) {
        VideoInfo2.setId(vod_id);
        Intent intent = new Intent(context, PlayVideoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
