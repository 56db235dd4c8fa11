/*
 * Gives subclasses one cached root view built from getLayoutId, then set up by initView and
 * initData. Later onCreateView calls return that same view, and getView and findViewById read from
 * it.
 */
package com.welsalio.global.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class AppBaseFragment extends Fragment {
    private View root;

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflation and setup run only on the first call. When the fragment's view is recreated,
        // the cached root is returned without calling initView or initData again.
        if (root == null) {
            root = inflater.inflate(getLayoutId(), container, false);
            initView();
            initData();
        }

        return root;
    }

    @Override
    public View getView() {
        return root;
    }

    /**
     * Valid only after onCreateView has run, because root is null until then.
     */
    public <T extends View> T findViewById(int id) {
        return root.findViewById(id);
    }
}
