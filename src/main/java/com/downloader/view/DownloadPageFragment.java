package com.downloader.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.downloader.view.adapter.DownloadCenterPagerAdapter;
import com.hjmore.wuyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载中心: the "正在下载" (DownloadingItemList) and "已完成" (DownloadItemList) pages in a
 * ViewPager.
 */
public class DownloadPageFragment extends Fragment {
    /**
     * The download centre on screen, or null.
     */
    private static DownloadPageFragment current;

    private final DownloadingItemList downloadingList = new DownloadingItemList();
    private final DownloadItemList doneList = new DownloadItemList();
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_page_layout, container, false);
        viewPager = view.findViewById(R.id.download_pager);
        List<Fragment> pages = new ArrayList<>();
        pages.add(downloadingList);
        pages.add(doneList);
        viewPager.setAdapter(new DownloadCenterPagerAdapter(getChildFragmentManager(), pages, requireActivity()));
        current = this;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (current == this) {
            current = null;
        }
    }

    /**
     * Turns the selection bar of the page in front on or off.
     */
    public void showCheckBox() {
        if (viewPager.getCurrentItem() == 0) {
            downloadingList.showBox();
        } else {
            doneList.showBox();
        }
    }

    /**
     * Shows page index: 0 downloading, 1 completed.
     */
    public void updateFragment(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * A task finished: the completed page of the download centre on screen lists it.
     */
    public static void notifyGlobal() {
        DownloadPageFragment fragment = current;
        if (fragment != null) {
            fragment.doneList.refreshList();
        }
    }
}
