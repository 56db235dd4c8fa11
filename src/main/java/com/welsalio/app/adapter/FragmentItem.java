package com.welsalio.app.adapter;

import androidx.fragment.app.Fragment;

/**
 * A page fragment with the id it was given when it was put into a pager.
 */
public class FragmentItem {
    private final int id;
    private final Fragment fragment;

    public FragmentItem(int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
