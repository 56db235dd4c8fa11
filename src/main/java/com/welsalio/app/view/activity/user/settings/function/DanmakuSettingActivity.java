package com.welsalio.app.view.activity.user.settings.function;

import android.content.SharedPreferences;
import android.widget.Switch;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;

/**
 * Danmaku switches, kept in "ll_user_setting" under the keys the players read:
 * "user_bullet_chat" (0 shows danmaku, 1 hides it) and the three shield flags.
 */
public class DanmakuSettingActivity extends GlobalBaseActivity {

    private SharedPreferences sp;
    private Switch enableDanmaku;
    private Switch shieldRoll;
    private Switch shieldTop;
    private Switch shieldBottom;

    @Override
    public int getLayoutId() {
        return R.layout.danmaku_setting_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        sp = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
        enableDanmaku = findViewById(R.id.enable_danmaku);
        shieldRoll = findViewById(R.id.shield_roll);
        shieldTop = findViewById(R.id.shield_top);
        shieldBottom = findViewById(R.id.shield_bottom);

        // The stored states are shown before the listeners exist, so showing them writes nothing.
        enableDanmaku.setChecked(sp.getInt("user_bullet_chat", 0) == 0);
        shieldRoll.setChecked(sp.getBoolean("user_bullet_shield_roll", false));
        shieldTop.setChecked(sp.getBoolean("user_bullet_shield_top", false));
        shieldBottom.setChecked(sp.getBoolean("user_bullet_shield_bottom", false));

        enableDanmaku.setOnCheckedChangeListener((buttonView, isChecked) ->
                sp.edit().putInt("user_bullet_chat", isChecked ? 0 : 1).commit());
        shieldRoll.setOnCheckedChangeListener((buttonView, isChecked) ->
                sp.edit().putBoolean("user_bullet_shield_roll", isChecked).commit());
        shieldTop.setOnCheckedChangeListener((buttonView, isChecked) ->
                sp.edit().putBoolean("user_bullet_shield_top", isChecked).commit());
        shieldBottom.setOnCheckedChangeListener((buttonView, isChecked) ->
                sp.edit().putBoolean("user_bullet_shield_bottom", isChecked).commit());
    }
}
