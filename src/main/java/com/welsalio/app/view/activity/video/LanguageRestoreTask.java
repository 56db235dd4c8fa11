/*
 * Restores the subtitle and audio choice stored for the current video and collection index when
 * the first track list arrives. run does the database lookup, then hands the row to
 * restoreTrackLanguages on the UI thread. That method rebuilds TrackLanguage objects from the
 * stored fields and applies each one only if LanguageHandler's matching check finds it in the new
 * lists. Whatever is not found falls back to the defaults the player reported.
 */
package com.welsalio.app.view.activity.video;

import com.welsalio.app.utlis.StringUtils;
import com.welsalio.sql.video_language.VideoLanguage;
import com.welsalio.sql.video_language.VideoLanguageDataBase;
import com.welsalio.videoplayer.player.AbstractPlayer;
import com.welsalio.videoplayer.player.AbstractPlayer.TrackLanguage;

import java.util.List;

class LanguageRestoreTask implements Runnable {
    final LanguageHandler handler;
    /**
     * Raw lists, passed on to restoreTrackLanguages, which reads them as TrackLanguage lists.
     */
    final List subtitleTracks;
    final List audioTracks;
    final TrackLanguage defaultAudio;
    final TrackLanguage defaultSubtitle;

    LanguageRestoreTask(LanguageHandler handler, List subtitleTracks, List audioTracks, AbstractPlayer.TrackLanguage defaultAudio, AbstractPlayer.TrackLanguage defaultSubtitle) {
        this.handler = handler;
        this.subtitleTracks = subtitleTracks;
        this.audioTracks = audioTracks;
        this.defaultAudio = defaultAudio;
        this.defaultSubtitle = defaultSubtitle;
    }

    /**
     * Branches on which of subtitle_language and audio_language are non-empty by
     * StringUtils.isEmpty, plus the missing-row case. For instance, a row with subtitle id "chi",
     * index 1 and an empty audio id takes the subtitle-only branch. Unlike the other paths, a
     * missing row also saves the defaults.
     */
    private void restoreTrackLanguages(VideoLanguage saved, List<TrackLanguage> subtitleTracks, List<TrackLanguage> audioTracks, TrackLanguage defaultAudio, TrackLanguage defaultSubtitle) {
        boolean subtitleFound;
        if (saved != null) {
            boolean audioFound;
            if (!StringUtils.isEmpty(saved.subtitle_language) && !StringUtils.isEmpty(saved.audio_language)) {
                TrackLanguage subtitle = new TrackLanguage();
                TrackLanguage audio = new TrackLanguage();
                subtitle.id = saved.subtitle_language;
                subtitle.name = saved.subtitle_name;
                subtitle.index = saved.subtitle_index;
                // The labels "text" and "audio" match how TrackSelectListener tells subtitle picks
                // from audio picks.
                subtitle.label = "text";
                audio.id = saved.audio_language;
                audio.name = saved.audio_name;
                audio.index = saved.audio_index;
                audio.label = "audio";
                subtitleFound = this.handler.containsSubtitleTrack(subtitleTracks, subtitle);
                audioFound = this.handler.containsAudioTrack(audioTracks, audio);
                // Only found tracks go to the player. For example, a stored subtitle with index 3,
                // when the new list has no entry with that index and id, is replaced by
                // defaultSubtitle in the picker.
                if (subtitleFound && audioFound) {
                    this.handler.activity.mVideoView.setTrackLanguage(subtitle, audio);
                    this.handler.activity.languageView.setSubtitlesLanguage(subtitle);
                    this.handler.activity.languageView.setAudioLanguage(audio);
                } else if (subtitleFound) {
                    this.handler.activity.mVideoView.setTrackLanguage(subtitle, defaultAudio);
                    this.handler.activity.languageView.setSubtitlesLanguage(subtitle);
                    this.handler.activity.languageView.setAudioLanguage(defaultAudio);
                } else if (audioFound) {
                    this.handler.activity.mVideoView.setTrackLanguage(defaultSubtitle, audio);
                    this.handler.activity.languageView.setSubtitlesLanguage(defaultSubtitle);
                    this.handler.activity.languageView.setAudioLanguage(audio);
                } else {
                    // Neither stored track is present, so only the picker is reset to the defaults
                    // and the player keeps its current tracks.
                    this.handler.activity.languageView.setSubtitlesLanguage(defaultSubtitle);
                    this.handler.activity.languageView.setAudioLanguage(defaultAudio);
                }
            } else if (!StringUtils.isEmpty(saved.subtitle_language)) {
                TrackLanguage subtitle = new TrackLanguage();
                subtitle.id = saved.subtitle_language;
                subtitle.name = saved.subtitle_name;
                subtitle.index = saved.subtitle_index;
                subtitle.label = "text";
                subtitleFound = this.handler.containsSubtitleTrack(subtitleTracks, subtitle);
                if (subtitleFound) {
                    this.handler.activity.mVideoView.setTrackLanguage(subtitle, defaultAudio);
                    this.handler.activity.languageView.setSubtitlesLanguage(subtitle);
                    this.handler.activity.languageView.setAudioLanguage(defaultAudio);
                } else {
                    this.handler.activity.languageView.setSubtitlesLanguage(defaultSubtitle);
                    this.handler.activity.languageView.setAudioLanguage(defaultAudio);
                }
            } else if (!StringUtils.isEmpty(saved.audio_language)) {
                TrackLanguage audio = new TrackLanguage();
                audio.id = saved.audio_language;
                audio.name = saved.audio_name;
                audio.index = saved.audio_index;
                audio.label = "audio";
                audioFound = this.handler.containsAudioTrack(audioTracks, audio);
                if (audioFound) {
                    this.handler.activity.mVideoView.setTrackLanguage(defaultSubtitle, audio);
                    this.handler.activity.languageView.setSubtitlesLanguage(defaultSubtitle);
                    this.handler.activity.languageView.setAudioLanguage(audio);
                } else {
                    this.handler.activity.languageView.setSubtitlesLanguage(defaultSubtitle);
                    this.handler.activity.languageView.setAudioLanguage(defaultAudio);
                }
            } else {
                // A row exists but both ids are empty, so the picker shows the defaults and
                // nothing is written.
                this.handler.activity.languageView.setSubtitlesLanguage(defaultSubtitle);
                this.handler.activity.languageView.setAudioLanguage(defaultAudio);
            }
        } else {
            // No stored row yet, so the defaults are shown and written back through saveLanguage,
            // letting a row exist for the next restore.
            this.handler.activity.languageView.setSubtitlesLanguage(defaultSubtitle);
            this.handler.activity.languageView.setAudioLanguage(defaultAudio);
            this.handler.saveLanguage(defaultSubtitle, defaultAudio);
        }

    }

    public void run() {
        // The query keys on videoData.vod_id and df.selectCollectionIndex, the same pair
        // LanguageSaveTask writes. Views are touched only inside runOnUiThread, after the query
        // has returned.
        VideoLanguage language = VideoLanguageDataBase.getInstance(this.handler.activity).getDao().query(this.handler.activity.videoData.vod_id, this.handler.activity.df.selectCollectionIndex);
        this.handler.activity.runOnUiThread(()->{
            this.restoreTrackLanguages(language, this.subtitleTracks, this.audioTracks, this.defaultAudio, this.defaultSubtitle);
        });
    }
}
