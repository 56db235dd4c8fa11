package com.welsalio.app.view.activity.user.settings.function;

import android.content.SharedPreferences;
import android.widget.Switch;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;

/**
 * Casting switches in "ll_user_setting": "screen_patten" shows the player's own cast control
 * screen while a video is cast, "exit_screen" stops the remote playback when the player closes.
 * Both are off until set.
 */
public class ScreenSettingActivity extends GlobalBaseActivity {

    private SharedPreferences sp;
    private Switch screenPatten;
    private Switch exitScreen;

    @Override
    public int getLayoutId() {
        return R.layout.screen_setting_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        sp = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
        screenPatten = findViewById(R.id.screen_patten);
        exitScreen = findViewById(R.id.exit_screen);

        // The stored states are shown before the listeners exist, so showing them writes nothing.
        screenPatten.setChecked(sp.getBoolean("screen_patten", false));
        exitScreen.setChecked(sp.getBoolean("exit_screen", false));

        screenPatten.setOnCheckedChangeListener((buttonView, isChecked) ->
                sp.edit().putBoolean("screen_patten", isChecked).commit());
        exitScreen.setOnCheckedChangeListener((buttonView, isChecked) ->
                sp.edit().putBoolean("exit_screen", isChecked).commit());
    }
}
