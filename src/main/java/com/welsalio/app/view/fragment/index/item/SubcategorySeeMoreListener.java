/*
 * Starts MoreContentActivity for the see-more action of a sub-category block, passing the block
 * title and id1 as the type.
 */
package com.welsalio.app.view.fragment.index.item;

import android.content.Intent;

import bxhd.ClassInitHelper;

import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.ad.adapter.index.video.SubcategoryContentAdapter;

class SubcategorySeeMoreListener implements SubcategoryContentAdapter.SubcategoryContentSeeMoreListener {
    final IndexContentFragment fragment;

    static {
        ClassInitHelper.classes8Init0(22);
    }

    SubcategorySeeMoreListener(IndexContentFragment fragment) { this.fragment = fragment; }

    @Override
    public void checkMore(int id1, int id2, boolean isRecommend, String title) {
        Intent intent = new Intent(fragment.getContext(), MoreContentActivity.class);
        // The "title" and "typeId" extras are the same keys the more-recommend button of
        // IndexContentFragment uses.
        intent.putExtra("title", title);
        intent.putExtra("typeId", id1);
        fragment.startActivity(intent);
    }
}
