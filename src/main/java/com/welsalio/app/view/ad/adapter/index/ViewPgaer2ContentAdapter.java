/*
 * Shows a fixed set of fragments as ViewPager2 pages and can strip them from the FragmentManager.
 * The constructor wraps each supplied fragment in a FragmentItem with a number from RandomUtil.
 * createFragment hands back the stored instance for a position. clear removes every fragment whose
 * tag matches a current item id, then commits at once.
 */
package com.welsalio.app.view.ad.adapter.index;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welsalio.app.adapter.FragmentItem;
import com.welsalio.app.utlis.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPgaer2ContentAdapter extends FragmentStateAdapter {
    protected List<FragmentItem> uiList;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    public ViewPgaer2ContentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> data) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        uiList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // data must not be null, because size() is read on it directly; the list order becomes
            // the page order.
            uiList.add(new FragmentItem(RandomUtil.getRandom(Integer.MAX_VALUE), data.get(i)));
        }
    }

    /**
     * Builds tags like "f0" for item id 0, as FragmentStateAdapter tags its fragments.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "f" + id;
    }

    public void clear(ViewGroup container) {


        // One transaction gathers the removals for every page, so they are applied together by a
        // single commit.
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < uiList.size(); i++) {
            // FragmentStateAdapter by default uses the position as the item id, giving tags f0, f1
            // and so on.
            long itemId = getItemId(i);
            String tag = makeFragmentName(container.getId(), itemId);
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // Pages that were never created have no fragment under their tag and are skipped.
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }

        // Runs the removals synchronously and does not throw if the FragmentManager has already
        // saved its state.
        transaction.commitNowAllowingStateLoss();
        // a committed transaction cannot be committed again
        transaction = null;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return uiList.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return uiList == null ? 0 : uiList.size();
    }
}
