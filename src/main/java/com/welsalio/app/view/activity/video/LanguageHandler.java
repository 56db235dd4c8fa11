/*
 * Reacts to the player's embedded track events. When track lists arrive, it fills the language
 * picker and reveals the language button. For the first list it restores the stored choice through
 * LanguageRestoreTask; for later lists it carries the current picks over. Dialog picks arrive
 * through TrackSelectListener, and choices are persisted by posting a LanguageSaveTask. State is
 * shared through fields of the activity: languageView, mVideoView, embeddedSubtitleView and the
 * firstLanguage flag.
 */
package com.welsalio.app.view.activity.video;

import android.view.View;

import com.hjmore.wuyu.R;
import com.welsalio.global.ThreadUtils;
import com.welsalio.videoplayer.player.AbstractPlayer;

import java.util.List;

class LanguageHandler implements AbstractPlayer.OnEmbeddedSubtitles {
    final PlayVideoActivity activity;

    LanguageHandler(PlayVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * A track matches only when both index and id agree. For example, a wanted track with id "eng"
     * and index 2 matches an entry with index 2 and id "eng", but not one with index 3. Null
     * entries and entries with a null id are skipped, and a null language yields false.
     */
    final boolean containsAudioTrack(List<AbstractPlayer.TrackLanguage> tracks, AbstractPlayer.TrackLanguage language) {
        if (language != null) {
            for (int i = 0; i < tracks.size(); ++i) {
                AbstractPlayer.TrackLanguage track = tracks.get(i);
                if (track != null && track.id != null && track.index == language.index && track.id.equals(language.id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same matching rule as containsAudioTrack, applied to subtitle lists.
     */
    final boolean containsSubtitleTrack(List<AbstractPlayer.TrackLanguage> tracks, AbstractPlayer.TrackLanguage language) {
        if (language != null) {
            for (int i = 0; i < tracks.size(); ++i) {
                AbstractPlayer.TrackLanguage track = tracks.get(i);
                if (track != null && track.id != null && track.index == language.index && track.id.equals(language.id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Registers a fresh TrackSelectListener before each showing, so dialog picks reach both the
     * player and storage.
     */
    private void showLanguageDialog(View view) {
        this.activity.languageView.setOnSelectTrackListener(new TrackSelectListener(this));
        this.activity.languageView.show();
    }

    /**
     * Persistence is handed to ThreadUtils.fromPost instead of running the database work inline
     * here.
     */
    final void saveLanguage(AbstractPlayer.TrackLanguage subtitleLanguage, AbstractPlayer.TrackLanguage audioLanguage) {
        ThreadUtils.fromPost(new LanguageSaveTask(this, subtitleLanguage, audioLanguage));
    }

    public void onHide() {
        this.activity.embeddedSubtitleView.close();
    }

    /**
     * Called for each new set of tracks, and the language button's click listener is reassigned on
     * every call.
     */
    public void onLanguage(List<AbstractPlayer.TrackLanguage> subtitleTracks, List<AbstractPlayer.TrackLanguage> audioTracks, AbstractPlayer.TrackLanguage defaultSubtitle, AbstractPlayer.TrackLanguage defaultAudio) {
        this.activity.languageView.setLanguage(subtitleTracks, audioTracks);
        this.activity.vodControlView.findViewById(R.id.language).setVisibility(View.VISIBLE);
        this.activity.vodControlView.findViewById(R.id.language).setOnClickListener((view) -> {
            this.showLanguageDialog(view);
        });
        boolean hasSubtitle;
        boolean hasAudio;
        // The flag is cleared before posting, so later calls take the else branch unless the
        // activity sets it again.
        if (this.activity.firstLanguage) {
            this.activity.firstLanguage = false;
            ThreadUtils.fromPost(new LanguageRestoreTask(this, subtitleTracks, audioTracks, defaultAudio, defaultSubtitle));
        } else {
            // A current pick counts only if it is still present in the new lists. When both, only
            // the subtitle or only the audio survive, the surviving part is reapplied to the
            // player and picker, and any missing part is saved as the reported default.
            hasSubtitle = this.activity.languageView.getCurrentSubtitleLanguage() != null && this.containsSubtitleTrack(subtitleTracks, this.activity.languageView.getCurrentSubtitleLanguage());
            hasAudio = this.activity.languageView.getCurrentAudioSubtitleLanguage() != null && this.containsAudioTrack(audioTracks, this.activity.languageView.getCurrentAudioSubtitleLanguage());
            if (hasSubtitle && hasAudio) {
                this.activity.mVideoView.setTrackLanguage(this.activity.languageView.getCurrentSubtitleLanguage(), this.activity.languageView.getCurrentAudioSubtitleLanguage());
                this.activity.languageView.setSubtitlesLanguage(this.activity.languageView.getCurrentSubtitleLanguage());
                this.activity.languageView.setAudioLanguage(this.activity.languageView.getCurrentAudioSubtitleLanguage());
                this.saveLanguage(this.activity.languageView.getCurrentSubtitleLanguage(), this.activity.languageView.getCurrentAudioSubtitleLanguage());
            } else if (hasSubtitle) {
                this.activity.mVideoView.setTrackLanguage(this.activity.languageView.getCurrentSubtitleLanguage());
                this.activity.languageView.setSubtitlesLanguage(this.activity.languageView.getCurrentSubtitleLanguage());
                this.saveLanguage(this.activity.languageView.getCurrentSubtitleLanguage(), defaultAudio);
            } else if (hasAudio) {
                this.activity.mVideoView.setTrackLanguage(this.activity.languageView.getCurrentAudioSubtitleLanguage());
                this.activity.languageView.setAudioLanguage(this.activity.languageView.getCurrentAudioSubtitleLanguage());
                this.saveLanguage(defaultSubtitle, this.activity.languageView.getCurrentAudioSubtitleLanguage());
            } else {
                this.activity.languageView.setSubtitlesLanguage(defaultSubtitle);
                this.activity.languageView.setAudioLanguage(defaultAudio);
                this.saveLanguage(defaultSubtitle, defaultAudio);
            }
        }

    }

    /**
     * Each subtitle cue from the player is passed straight to the overlay view.
     */
    public void onSubtitles(AbstractPlayer.Subtitles subtitles) {
        this.activity.embeddedSubtitleView.setTextView(subtitles);
    }
}
