/*
 * FragmentPagerAdapter that pages through a fragment list supplied by the caller. Page titles come
 * from a fixed two-entry array, so titles exist only for positions 0 and 1.
 */
package com.downloader.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DownloadCenterPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> listfragment;//所要展示的fragemnt数组
    /**
     * Titles by page position, index 0 first.
     */
    private String[] tile = {"正在下载", "已完成"};
    private Context context;

    public DownloadCenterPagerAdapter(FragmentManager fm, List<Fragment> listfragment, Activity activity) {
        super(fm);
        this.listfragment = listfragment;
        this.context = activity;
    }

    @Override
    public int getCount() {
        // The page count follows the supplied list's size, not the length of the title array.
        return listfragment.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public Fragment getItem(int position) {
        return listfragment.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tile[position];
    }


}
