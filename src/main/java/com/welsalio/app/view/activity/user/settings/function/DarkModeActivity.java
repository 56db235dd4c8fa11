package com.welsalio.app.view.activity.user.settings.function;

import android.widget.RadioGroup;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.global.colorful.ThemeController;

/**
 * Theme choice: the mode is stored as "theme_mode" (0 light, 1 dark, the values
 * {@link ThemeBuilder#getThemeId(int)} takes), and this screen re-colours itself at once.
 */
public class DarkModeActivity extends GlobalBaseActivity {

    private ThemeController themeController;

    @Override
    public int getLayoutId() {
        return R.layout.dark_mode_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        RadioGroup group = findViewById(R.id.dark_mode_group);
        group.check(SharedPrefUtils.getInt("theme_mode", 0, this) == 1 ? R.id.night_mode : R.id.day_mode);
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            int mode = checkedId == R.id.night_mode ? 1 : 0;
            SharedPrefUtils.putInt("theme_mode", mode, this);
            themeController.setTheme(ThemeBuilder.getThemeId(mode));
        });
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        builder.addBackgroundColor(R.id.dark_mode_layout, R.attr.default_list_item_background);
        builder.addTextViewColor(R.id.day_mode, R.attr.default_list_item_text_color);
        builder.addTextViewColor(R.id.night_mode, R.attr.default_list_item_text_color);
        builder.addImageDrawable(R.id.exit, R.attr.default_exit_icon);
        themeController = builder.getColorBuilder().create();
        // The screen opens in the stored theme.
        themeController.setTheme(ThemeBuilder.getThemeId(SharedPrefUtils.getInt("theme_mode", 0, this)));
    }
}
