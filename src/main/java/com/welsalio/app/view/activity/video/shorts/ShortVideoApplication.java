/*
 * Hosts a vertical ViewPager2 that pages through thirty ShortVideoFragment instances built up
 * front. initView runs from onCreate after the layout is set. It fills the fragment list, hands
 * the list to a FragmentStateAdapter and registers a page callback. The index field mirrors the
 * selected page; user swipes write it, and updatePosition also writes it when it jumps to a page
 * without animation.
 */
package com.welsalio.app.view.activity.video.shorts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoApplication extends AppCompatActivity {
    /**
     * Last selected page; starts at 0, the pager's first item.
     */
    private int index =0;
    private ViewPager2 pageView;

    private void  initView(){
        pageView =  findViewById(R.id.page_view);
        pageView.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        List<Fragment> fragments =new ArrayList<>();
        // The page count is fixed at thirty, and every fragment exists before the adapter sees the
        // list.
        for (int i = 0; i < 30; i++) {
            fragments.add( new ShortVideoFragment());
        }
        pageView.setAdapter(new ShortVideoPagerAdapter(getSupportFragmentManager(),getLifecycle(),fragments));
        pageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                // Keeping index in sync here lets updatePosition skip a jump to the page already
                // on screen.
                index=position;
            }
        });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.short_activity);
        initView();
    }

    public void updatePosition(int index) {
        // Example: with page 4 showing, updatePosition(4) does nothing, while updatePosition(7)
        // records 7 and switches with smooth scrolling off.
        if(this.index != index){
            this.index=index;
            pageView.setCurrentItem(index,false);
        }
    }

    private class ShortVideoPagerAdapter extends FragmentStateAdapter{
        private List<Fragment> fragments;
        public ShortVideoPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragments) {
            super(fragmentManager, lifecycle);
            this.fragments=fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the pre-built instance for that slot rather than creating a fragment.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null?0:fragments.size();
        }
    }

}
