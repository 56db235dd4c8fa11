/*
 * Controls two slide-in panels on the video detail view, an episode list and an introduction,
 * using views found in the given root view. Showing either panel sets its shown flag, calls
 * activity.setSlide(false) and makes the buttons that open the other panel unclickable. Clearing a
 * panel does the reverse and calls setSlide(true). The reversed flag records whether the episode
 * list is in reversed order, and closing the episode panel returns the sort button and adapter to
 * default order. detailsAdapter is public and never set here, so callers assign it.
 */
package com.welsalio.app.view.obj.video;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.collection.BaseDetailsAdapter;
import com.welsalio.app.view.text.MyNestedScrollView;

public class DetailsPanel {

    private View rootView;
    private PlayVideoActivity activity;

    public LinearLayout introduceButton;
    public TextView sortButton;
    public RecyclerView anthologyList;
    public LinearLayout introduceLayout;
    public LinearLayout anthologyLayout;
    public TextView catAllButton;
    public LinearLayout switchAnalysisButton;
    public BaseDetailsAdapter detailsAdapter;
    public MyNestedScrollView introduceScroll;

    /**
     * Public flags that tell callers which panel is open; each is set by its show method and
     * cleared by its clear method.
     */
    public boolean introduceShown;
    public boolean anthologyShown;

    /**
     * True while the episode list is shown reversed; in this class only restart sets it back to
     * false.
     */
    public boolean reversed = false;

    public DetailsPanel(View rootView, PlayVideoActivity activity) {
        this.rootView = rootView;
        this.activity = activity;

        introduceButton = rootView.findViewById(R.id.introduce_button);
        sortButton = rootView.findViewById(R.id.sort);
        anthologyList = rootView.findViewById(R.id.anthology_layout_list);

        introduceLayout = rootView.findViewById(R.id.introduce);
        anthologyLayout = rootView.findViewById(R.id.anthology_layout);

        catAllButton = rootView.findViewById(R.id.cat_all);

        introduceScroll = rootView.findViewById(R.id.introduce_scroll);

        switchAnalysisButton = rootView.findViewById(R.id.switch_analysis_button);
    }

    /**
     * Re-enables the buttons that showAnthology disabled and makes the close control unclickable
     * again. If the list was reversed, restart() sets reversed to false first, so setSort receives
     * false, and notifyDataSetChanged redraws every row in default order.
     */
    public void clearAnthology() {
        anthologyShown = false;
        switchAnalysisButton.setClickable(true);
        activity.setSlide(true);
        Animation end = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anthology_end);
        anthologyLayout.startAnimation(end);
        anthologyList.setVisibility(View.GONE);
        rootView.findViewById(R.id.clear_anthology).setClickable(false);
        anthologyLayout.setVisibility(View.GONE);
        catAllButton.setClickable(true);
        introduceButton.setClickable(true);
        if (reversed) {
            restart();
            detailsAdapter.setSort(reversed);
            detailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reverse of showIntroduce: drops the empty click listener, turns scrolling in introduceScroll
     * off and makes both opener buttons clickable again.
     */
    public void clearIntroduce() {
        introduceShown = false;
        activity.setSlide(true);
        Animation end = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.introduce_end);
        introduceLayout.setOnClickListener(null);
        introduceLayout.startAnimation(end);
        introduceLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.clear_introduce).setClickable(false);
        introduceScroll.setScrollingEnabled(false);
        introduceButton.setClickable(true);
        catAllButton.setClickable(true);
    }

    /**
     * Returns the sort button to its default label with a down arrow and sets reversed to false.
     */
    public void restart() {
        sortButton.setText("倒序");
        Drawable down = rootView.getContext().getDrawable(R.drawable.day_down_arrow);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size; with empty bounds the arrow would take no space.
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        sortButton.setCompoundDrawables(null, null, down, null);
        reversed = false;
    }

    /**
     * position is the adapter index to scroll to; firstMode and secondMode only choose how the
     * scroll runs.
     */
    public void showAnthology(int position, int firstMode, int secondMode) {
            anthologyShown = true;
        activity.setSlide(false);
        anthologyLayout.setVisibility(View.VISIBLE);
        Animation appearance = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anthology_appearance);
        // Keeps the layout at the animation's last frame after the animation ends.
        appearance.setFillAfter(true);
        anthologyLayout.startAnimation(appearance);
        rootView.findViewById(R.id.clear_anthology).setClickable(true);
        anthologyList.setVisibility(View.VISIBLE);
        catAllButton.setClickable(false);
        introduceButton.setClickable(false);
        switchAnalysisButton.setClickable(false);

        // The scroll is posted 300 ms later on the calling thread's looper, after the list has
        // been made visible. If either mode equals 1 or 3, the list jumps straight to position;
        // for example, modes 2 and 0 give a smooth scroll instead.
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

    /**
     * Mirrors showAnthology for the introduction panel. Scrolling in introduceScroll is on only
     * while the panel is shown, and the empty listener makes the panel clickable so taps stop on
     * it.
     */
    public void showIntroduce() {
        introduceShown = true;
        activity.setSlide(false);
        introduceLayout.setVisibility(View.VISIBLE);
        introduceLayout.setOnClickListener(v -> {

        });
        Animation appearance = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.introduce_appearance);
        introduceLayout.startAnimation(appearance);
        rootView.findViewById(R.id.clear_introduce).setClickable(true);
        introduceScroll.setScrollingEnabled(true);
        catAllButton.setClickable(false);
        introduceButton.setClickable(false);
    }
}
