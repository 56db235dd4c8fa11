/*
 * Controls the download episode-list panel on the video page. The constructor finds views in
 * rootView, wires the close button, and wires a see-download button that uses the passed Context
 * to start DownLoadActivity. showAnthology and clearAnthology flip a set of views together: the
 * list's nested scrolling, whether the close, see-download, cat-all and introduction buttons are
 * clickable, and whether the activity allows sliding. The sort state is read from detailsAdapter,
 * which callers must assign before clearAnthology runs.
 */
package com.welsalio.app.view.obj.video;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.collection.BaseDownLoadDetailsAdapter;

public class DownloadDetailsPanel {

    private View rootView;
    private PlayVideoActivity activity;

    public TextView sortButton;
    public LinearLayout introduceButton;
    public RecyclerView anthologyList;
    public LinearLayout anthologyLayout;
    private ImageView clearAnthologyButton;
    public TextView catAllButton;
    public BaseDownLoadDetailsAdapter detailsAdapter;

    private LinearLayout seeDownloadButton;

    /**
     * Set only by showAnthology and cleared only by clearAnthology, so callers can tell whether
     * the panel is open.
     */
    public boolean anthologyShown = false;

    public DownloadDetailsPanel(View rootView, Context context, PlayVideoActivity activity) {
        this.rootView = rootView;
        this.activity = activity;

        sortButton = rootView.findViewById(R.id.download_sort_button);
        introduceButton = rootView.findViewById(R.id.introduce_button);
        anthologyList = rootView.findViewById(R.id.download_anthology_layout_list);
        // Nested scrolling stays off while the panel is hidden and is toggled on and off with it.
        anthologyList.setNestedScrollingEnabled(false);
        anthologyLayout = rootView.findViewById(R.id.download_anthology_layout);
        clearAnthologyButton = rootView.findViewById(R.id.download_clear_anthology);
        clearAnthologyButton.setOnClickListener(this::onClearAnthologyClick);

        catAllButton = rootView.findViewById(R.id.cat_all);
        seeDownloadButton = rootView.findViewById(R.id.see_download);
        seeDownloadButton.setClickable(false);

        seeDownloadButton.setOnClickListener(v -> {
            context.startActivity(new Intent(context, DownLoadActivity.class));
        });
    }

    private void onClearAnthologyClick(View view) {
        clearAnthology();
    }

    /**
     * Reverses each toggle made by showAnthology and hides the layout and the list. If the adapter
     * reports that it is sorted, the sort label goes back to its default text and the adapter sort
     * is set to false, so the next opening starts in default order.
     */
    public void clearAnthology() {
        anthologyShown = false;
        activity.setSlide(true);
        Animation end = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anthology_end);
        anthologyLayout.startAnimation(end);

        anthologyLayout.setVisibility(View.GONE);
        anthologyList.setVisibility(View.GONE);
        clearAnthologyButton.setClickable(false);
        anthologyList.setNestedScrollingEnabled(false);
        anthologyLayout.setOnClickListener(null);

        catAllButton.setClickable(true);
        introduceButton.setClickable(true);
        seeDownloadButton.setClickable(false);
        if (detailsAdapter.isSort()) {
            sortButton.setText("倒序");
            detailsAdapter.setSort(false);
        }
    }

    /**
     * position is the adapter index to scroll to; the two mode values only choose between an
     * instant jump and a smooth scroll.
     */
    public void showAnthology(int position, int firstMode, int secondMode) {
            anthologyShown = true;
        activity.setSlide(false);
        anthologyLayout.setVisibility(View.VISIBLE);
        Animation appearance = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anthology_appearance);
        anthologyLayout.startAnimation(appearance);
        anthologyList.setVisibility(View.VISIBLE);
        clearAnthologyButton.setClickable(true);
        anthologyList.setNestedScrollingEnabled(true);
        // The empty listener makes the panel clickable, so taps on it do not reach views beneath;
        // clearAnthology removes it.
        anthologyLayout.setOnClickListener(v -> {

        });
        catAllButton.setClickable(false);
        introduceButton.setClickable(false);
        seeDownloadButton.setClickable(true);

        // Runs 300 ms later on the calling thread's looper, after the list has been made visible.
        // If either mode is 1 or 3, the list jumps to position; with modes such as 2 and 0, it
        // scrolls there smoothly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (firstMode == 3 || secondMode == 3 || (firstMode == 1) || secondMode == 1) {
                    anthologyList.scrollToPosition(position);
                } else {
                    anthologyList.smoothScrollToPosition(position);
                }
            }
        }, 300);
    }
}
