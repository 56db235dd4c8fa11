/*
 * Persists a subtitle and audio pair for the current video and collection index, as an
 * insert-or-update keyed by videoData.vod_id and df.selectCollectionIndex. It looks up the same
 * row LanguageRestoreTask later reads. It then either inserts a new row or overwrites the six
 * language fields of the existing one.
 */
package com.welsalio.app.view.activity.video;

import com.welsalio.sql.video_language.VideoLanguage;
import com.welsalio.sql.video_language.VideoLanguageDataBase;
import com.welsalio.videoplayer.player.AbstractPlayer;
import com.welsalio.videoplayer.player.AbstractPlayer.TrackLanguage;

class LanguageSaveTask implements Runnable {
    final LanguageHandler handler;
    final TrackLanguage subtitleLanguage;
    final TrackLanguage audioLanguage;

    LanguageSaveTask(LanguageHandler handler, AbstractPlayer.TrackLanguage subtitleLanguage, AbstractPlayer.TrackLanguage audioLanguage) {
        this.handler = handler;
        this.subtitleLanguage = subtitleLanguage;
        this.audioLanguage = audioLanguage;
    }

    public void run() {
        // Nothing is stored when df or the subtitle track is null.
        if (this.handler.activity.df != null && this.subtitleLanguage != null) {
            VideoLanguage videoLanguage = VideoLanguageDataBase.getInstance(this.handler.activity).getDao().query(handler.activity.videoData.vod_id, this.handler.activity.df.selectCollectionIndex);
            // New rows also get position and vod_id, the two values the lookup is made with. An
            // existing row keeps those fields, and only its id, index and name columns for each
            // kind are replaced before update.
            if (videoLanguage == null) {
                videoLanguage = new VideoLanguage();
                videoLanguage.subtitle_language = this.subtitleLanguage.id;
                videoLanguage.subtitle_index = this.subtitleLanguage.index;
                videoLanguage.subtitle_name = this.subtitleLanguage.name;
                videoLanguage.audio_language = this.audioLanguage.id;
                videoLanguage.audio_index = this.audioLanguage.index;
                videoLanguage.audio_name = this.audioLanguage.name;
                videoLanguage.position = this.handler.activity.df.selectCollectionIndex;
                videoLanguage.vod_id = this.handler.activity.videoData.vod_id;
                VideoLanguageDataBase.getInstance(this.handler.activity).getDao().addVideoLanguage(videoLanguage);
            } else {
                videoLanguage.subtitle_language = this.subtitleLanguage.id;
                videoLanguage.subtitle_index = this.subtitleLanguage.index;
                videoLanguage.subtitle_name = this.subtitleLanguage.name;
                videoLanguage.audio_language = this.audioLanguage.id;
                videoLanguage.audio_index = this.audioLanguage.index;
                videoLanguage.audio_name = this.audioLanguage.name;
                VideoLanguageDataBase.getInstance(this.handler.activity).getDao().update(videoLanguage);
            }

        }
    }
}
