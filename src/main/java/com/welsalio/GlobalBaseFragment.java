package com.welsalio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welsalio.global.colorful.ThemeBuilder;

/**
 * Base of the app's fragments, beside {@link com.welsalio.global.view.AppBaseFragment}: inflates
 * {@link #getLayoutId()} once into {@link #root} and keeps it for the fragment's life, calls
 * {@link #onInitView()} once, then lets the fragment register its themeable views.
 */
public abstract class GlobalBaseFragment extends Fragment {

    public View root;

    private boolean themeRegistered;

    private boolean initialized;

    public abstract int getLayoutId();

    /**
     * Runs once, right after the root view is inflated and handed to the fragment (getView() is set).
     */
    public void onInitView() {
    }

    /**
     * Runs once, when the root view is in the screen's view tree; the fragment adds the views that
     * take theme colours.
     */
    protected void onRegisterThemeView(ThemeBuilder builder) {
    }

    /**
     * Called after the theme has changed.
     */
    public void onThemeChange() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(getLayoutId(), container, false);
        } else if (root.getParent() instanceof ViewGroup) {
            // The kept view may still hang in the old container.
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            initialized = true;
            onInitView();
        }
        if (!themeRegistered) {
            themeRegistered = true;
            onRegisterThemeView(new ThemeBuilder(this));
        }
    }

    /**
     * Finds a view in {@link #root}; null before the view is created.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return root == null ? null : (T) root.findViewById(id);
    }
}
