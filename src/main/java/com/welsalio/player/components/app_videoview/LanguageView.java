/*
 * Shows two grids of track languages, one for subtitles and one for audio, each three columns
 * wide. setLanguage installs the lists with new adapters. Tapping an item records it as current,
 * closes the panel and reports it through OnSelectTrackListener. setSubtitlesLanguage and
 * setAudioLanguage mark a track from outside by matching its index. show and dismiss fade the
 * panel in and out, and while it is shown a tap on the background closes it.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.video_components.BaseComponent;
import com.welsalio.videoplayer.player.AbstractPlayer.TrackLanguage;

import java.util.List;

public class LanguageView extends BaseComponent {

    private RecyclerView subtitleListView;
    private RecyclerView audioListView;

    /**
     * Kept so the set methods can find a track's position by its index.
     */
    private List<TrackLanguage> subtitleLanguages, audioLanguages;

    private LanguageAdapter subtitleAdapter;

    private LanguageAdapter audioAdapter;


    private OnSelectTrackListener trackListener;

    private Animation showAnimation;

    private Animation hideAnimation;

    /**
     * These stay null until the user taps an item or a set method finds a match.
     */
    private TrackLanguage currentSubtitleLanguage;
    private TrackLanguage currentAudioLanguage;

    public LanguageView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.language_view;
    }

    @Override
    public void initView() {
        // The panel starts hidden and appears only through show.
        setVisibility(GONE);
        subtitleListView = findViewById(R.id.subtitle_language_list_view);
        subtitleListView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        audioListView = findViewById(R.id.audio_language_list_view);
        audioListView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    /**
     * Each call builds new adapters, so the highlight returns to the first row while the current
     * fields keep their old values.
     */
    public void setLanguage(List<TrackLanguage> subtitleLanguages, List<TrackLanguage> audioLanguages) {
        this.subtitleLanguages = subtitleLanguages;
        this.audioLanguages = audioLanguages;
        subtitleAdapter = new LanguageAdapter(getContext(), subtitleLanguages, true);
        audioAdapter = new LanguageAdapter(getContext(), audioLanguages, false);
        subtitleListView.setAdapter(subtitleAdapter);
        audioListView.setAdapter(audioAdapter);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * Removing the background listener ends the tap-to-close that show added.
     */
    public void dismiss() {
        setVisibility(GONE);
        setOnClickListener(null);
        startAnimation(hideAnimation);
    }

    public void show() {
        startAnimation(showAnimation);
        setOnClickListener(this::onBackgroundClick);
        setVisibility(VISIBLE);
    }

    public void setOnSelectTrackListener(OnSelectTrackListener onSelectTrackListener) {
        trackListener = onSelectTrackListener;
    }

    public TrackLanguage getCurrentSubtitleLanguage() {
        return currentSubtitleLanguage;
    }

    public TrackLanguage getCurrentAudioSubtitleLanguage() {
        return currentAudioLanguage;
    }

    /**
     * Matches on the index field, not on object identity, and stores the object passed in rather
     * than the list element. For example, with indices [3, 5, 7], index 5 highlights position 1.
     * No match leaves everything unchanged.
     */
    public void setSubtitlesLanguage(TrackLanguage trackLanguage) {
        if (subtitleLanguages != null && trackLanguage != null) {
            for (int i = 0; i < subtitleLanguages.size(); i++) {
                TrackLanguage _trackLanguage = subtitleLanguages.get(i);
                if (trackLanguage.index == _trackLanguage.index) {
                    currentSubtitleLanguage = trackLanguage;
                    // The adapter is non-null here because setLanguage sets the list and its
                    // adapter together.
                    subtitleAdapter.setSelectIndex(i);
                    subtitleAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public void setAudioLanguage(TrackLanguage trackLanguage) {
        if (audioLanguages != null && trackLanguage != null) {
            for (int i = 0; i < audioLanguages.size(); i++) {
                TrackLanguage _trackLanguage = audioLanguages.get(i);
                if (trackLanguage.index == _trackLanguage.index) {
                    currentAudioLanguage = trackLanguage;
                    audioAdapter.setSelectIndex(i);
                    audioAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private class LanguageAdapter extends BaseAdapter<TrackLanguage> {

        /**
         * Starts at 0, so the first row is highlighted before any selection.
         */
        private int selectIndex = 0;

        private boolean isSubtitle;

        public LanguageAdapter(Context context, List<TrackLanguage> data, boolean isSubtitle) {
            super(context, data);
            this.isSubtitle = isSubtitle;
        }

        @Override
        public void bindView(Holder holder, TrackLanguage data, int position) {
            // Both branches set the background on every bind, so a recycled row never keeps an old
            // highlight.
            if (selectIndex == position) {

                holder.getView(cn.haorui.sdk.R.id.item).setBackground(getContext().getDrawable(R.drawable.speed_sources_button_select_style));

            } else {
                holder.getView(cn.haorui.sdk.R.id.item).setBackground(getContext().getDrawable(R.drawable.speed_play_video_collection_style));

            }

            holder.setText(cn.haorui.sdk.R.id.item, data.name);


            holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(view -> onItemSelected(data, position, view));


        }

        /**
         * Records the choice for the matching list, moves the highlight, closes the panel,
         * notifies the listener and then redraws the rows.
         */
        private void onItemSelected(TrackLanguage item, int position, View v) {
            if (isSubtitle) {
                currentSubtitleLanguage = item;
            } else {
                currentAudioLanguage = item;
            }

            selectIndex = position;

            dismiss();

            if (trackListener != null) {
                trackListener.onTrackChange(item);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getLayoutId() {
            return R.layout.language_item_view;
        }

        /**
         * Only stores the position; the caller must call notifyDataSetChanged to redraw.
         */
        @Override
        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }
    }

    /**
     * Receives the tapped track, whether it is a subtitle or an audio track.
     */
    public interface OnSelectTrackListener {
        void onTrackChange(TrackLanguage data);
    }
}
