/*
 * Base for a panel that inflates its own layout when constructed and then calls initView, so
 * subclasses look up child views through findViewById on that inflated root.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseOperateView {
    private View root;
    private Context context;

    public BaseOperateView(Context context) {
        this.context = context;
        // The inflate and initView calls here run before the subclass constructor body and its
        // field initializers, so initView must not depend on values those set.
        root = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public <T extends View> T findViewById(int id) {
        return root.findViewById(id);

    }

    public View getRoot() {
        return root;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        // Returns the fully qualified class name, which BaseVideoOperateView uses as its map key.
        return this.getClass().getName();
    }
}
