/*
 * Applies a track picked in the language dialog to the player. It then saves that track together
 * with the picker's current track of the other kind.
 */
package com.welsalio.app.view.activity.video;

import com.welsalio.player.components.app_videoview.LanguageView;
import com.welsalio.videoplayer.player.AbstractPlayer;

class TrackSelectListener implements LanguageView.OnSelectTrackListener {
    final LanguageHandler handler;

    TrackSelectListener(LanguageHandler handler) {
        this.handler = handler;
    }

    public void onTrackChange(AbstractPlayer.TrackLanguage language) {
        handler.activity.mVideoView.setTrackLanguage(language);
        // A label of "text" marks a subtitle pick, and any other label is saved as the audio
        // track.
        if ("text".equals(language.label)) {
            this.handler.saveLanguage(language, handler.activity.languageView.getCurrentAudioSubtitleLanguage());
        } else {
            this.handler.saveLanguage(handler.activity.languageView.getCurrentSubtitleLanguage(), language);
        }

    }
}
