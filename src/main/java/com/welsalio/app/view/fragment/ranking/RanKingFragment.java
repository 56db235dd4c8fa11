/*
 * Shows a horizontal row of category labels above a ViewPager2 that holds one ranking page per
 * category, plus a header image. request builds the category list, the labels and the pages, and
 * links them both ways: tapping a label turns the pager to that position, and turning the pager
 * highlights the matching label. It runs on the first onResume, after a theme change and on a
 * retry from the error view. It relies on the views found in onInitView, so onInitView must run
 * before it.
 */
package com.welsalio.app.view.fragment.ranking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.global.adapter.VideoLabelAdapter;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的fragment
 */

public class RanKingFragment extends GlobalBaseFragment {

    /**
     * Pager with one RankingContentFragment per entry of videoTypeList, in the same order as the
     * labels.
     */
    private ViewPager2 rankingContent;
    /**
     * Kept so that the next request can unregister the old callback before registering a new one;
     * otherwise every rebuild would leave one more callback updating the labels.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Only onThemeChange clears this list; request itself only appends to it.
     */
    private List<Fragment> rankingContentFragmentList = new ArrayList<>();
    private NetWorkService api;
    private DataLoadError loadError;
    private BaseActivity baseActivity;
    private RecyclerView labelListView;
    private List<IndexClassificationObj> videoTypeList;
    private VideoLabelAdapter videoLabelAdapter;
    private ImageView rankingImage;

    @Override
    public int getLayoutId() {
        return R.layout.ranking_activity;
    }

    /**
     * Makes the first onResume the only one that calls request, so coming back to the screen does
     * not rebuild the pager.
     */
    public boolean isLoad = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad == false) {
            request();
            isLoad = true;
        }
    }

    @Override
    public void onInitView() {
        labelListView = (RecyclerView) findViewById(R.id.label_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelListView.setLayoutManager(layoutManager);
        this.baseActivity = (BaseActivity) getActivity();
        this.rankingImage = this.root.findViewById(R.id.ranking_index_image);
        // skipMemoryCache forces each load past Glide's memory cache, and RGB_565 decodes at 2
        // bytes per pixel instead of 4.
        Glide.with(getContext())
                .load(AppConfig.rankingImageUrl)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_RGB_565)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failure can arrive after the fragment is detached, and getResources
                        // needs an attached fragment.
                        if (getContext() != null) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ranking_image);
                            rankingImage.setImageBitmap(bitmap);
                        }
                        // Returning true tells Glide the failure is handled, so it does not apply
                        // its own error handling to the view and the bundled bitmap stays.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on rankingImage as
                        // usual.
                        return false;
                    }
                }).into(rankingImage);
        this.loadError = new DataLoadError(this.root);
        this.loadError.setAgainLoadListener(this::request);
        this.api = NetWorkServiceFactory.generate();

        rankingContent = this.root.findViewById(R.id.ranking_content);

        // The first child of a ViewPager2 is its internal RecyclerView; turning off its
        // over-scroll removes the edge glow when swiping past the first or last page.
        View view2 = rankingContent.getChildAt(0);
        if (view2 instanceof RecyclerView) {
            view2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        builder.addBackgroundColor(R.id.ranking_index_image, R.attr.index_ranking_item_top_color);
    }

    @Override
    public void onThemeChange() {
        // Drops the old pages so that request does not append a second set behind them.
        rankingContentFragmentList.clear();
        request();
    }

    private void request() {
        // The list is rebuilt on every call: a fixed first entry with type id 0, then the stored
        // categories in order. With 3 stored categories there are 4 labels and 4 pages, and
        // position 0 is the fixed entry.
        videoTypeList = new ArrayList<>();
        videoTypeList.add(new IndexClassificationObj(0, 0, "热播榜", "热播榜", 0));
        List<IndexClassificationObj> typeList = IndexClassificationUtils.getList();
        for (int i = 0; i < typeList.size(); i++) {
            videoTypeList.add(typeList.get(i));
        }
        videoLabelAdapter = new VideoLabelAdapter(getContext(), videoTypeList);
        labelListView.setAdapter(videoLabelAdapter);
        videoLabelAdapter.setOnLabelClickListener(new VideoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onClick(IndexClassificationObj date, int position) {
                // A label's position is also its page's position, because labels and pages are
                // both built from videoTypeList in the same order.
                rankingContent.setCurrentItem(position);
            }
        });
        // The offscreen limit equals the page count, so every ranking page is kept created once
        // the pager has built it, not only the neighbours of the current page.
        rankingContent.setOffscreenPageLimit(videoTypeList.size());
        for (int i = 0; i < videoTypeList.size(); i++) {
            IndexClassificationObj item = videoTypeList.get(i);
            RankingContentFragment rankingContentFragment = new RankingContentFragment(item.type_id);
            rankingContentFragmentList.add(rankingContentFragment);
        }
        // A new adapter is set on each call, which replaces the pages the pager had shown before.
        rankingContent.setAdapter(new ViewPgaer2ContentAdapter(getChildFragmentManager(), getLifecycle(), rankingContentFragmentList));
        if (pageChangeCallback != null) {
            rankingContent.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        rankingContent.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Highlights the label of the selected page and redraws the whole label row.
                videoLabelAdapter.setIndex(position);
                videoLabelAdapter.notifyDataSetChanged();
            }
        });
    }
}
