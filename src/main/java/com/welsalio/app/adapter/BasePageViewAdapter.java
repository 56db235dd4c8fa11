package com.welsalio.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.welsalio.app.utlis.RandomUtil;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a list of fragments that can be replaced later.
 */
public class BasePageViewAdapter extends ViewPgaer2ContentAdapter {

    public BasePageViewAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> data) {
        super(fragmentManager, lifecycle, data);
    }

    /**
     * Replaces the pages. Item ids stay the positions, so a page keeps its fragment where the new
     * list has the same one, and added positions get theirs.
     */
    public void setFragmentList(List<Fragment> data) {
        List<FragmentItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            items.add(new FragmentItem(RandomUtil.getRandom(Integer.MAX_VALUE), data.get(i)));
        }
        uiList = items;
        notifyDataSetChanged();
    }
}
