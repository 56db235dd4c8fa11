package com.welsalio;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.global.CXActivityResult;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.CurrentActivityHolder;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.global.colorful.ThemeBuilder;

/**
 * Base of the app's screens: sets the content from {@link #getLayoutId()}, calls
 * {@link #onInitView()}, lets the screen register its themeable views, and keeps
 * {@link CurrentActivityHolder} pointing at the screen in front.
 */
public abstract class GlobalBaseActivity extends AppCompatActivity {

    /**
     * This activity, for code inside listeners where {@code this} is the listener.
     */
    protected Activity currentActivity;

    public abstract int getLayoutId();

    /**
     * Runs once, after the content view is set.
     */
    public void onInitView() {
    }

    /**
     * Runs once after {@link #onInitView()}; the screen adds the views that take theme colours.
     */
    protected void onRegisterThemeView(ThemeBuilder builder) {
    }

    /**
     * Called when the configuration turns to portrait.
     */
    protected void switchToPortraitMode() {
    }

    public GlobalBaseActivity getThis() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The day or night theme chosen in the dark-mode setting.
        setTheme(ThemeBuilder.getThemeId(SharedPrefUtils.getInt("theme_mode", 0, this)));
        super.onCreate(savedInstanceState);
        currentActivity = this;
        CurrentActivityHolder.setCurrentActivity(this);
        setContentView(getLayoutId());
        onInitView();
        onRegisterThemeView(new ThemeBuilder(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        CurrentActivityHolder.setCurrentActivity(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            switchToPortraitMode();
        }
    }

    /**
     * Results of screens started for a result go to the callback that CXActivityResult holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CXActivityResult.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission answers go to the listener that CXPermissions holds.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CXPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Only this screen's own entry is cleared; a newer screen may already be current.
        if (CurrentActivityHolder.getCurrentActivity() == this) {
            CurrentActivityHolder.setCurrentActivity(null);
        }
        super.onDestroy();
    }
}
