/*
 * Shows three switches that mirror boolean flags stored in the private "ll_user_setting"
 * preferences. onInitView opens the preferences, binds the switches, loads their saved states and
 * only then attaches listeners, so the setChecked calls made while loading do not write anything
 * back. Auto-search and monitor auto-search are coupled: turning monitor on forces auto-search on,
 * and turning auto-search off forces monitor off.
 */
package com.welsalio.app.view.activity.user.settings.function;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;

public class SearchSettingActivity extends GlobalBaseActivity {

    private Switch search;
    private Switch autoSearch;
    private Switch monitorAutoSearch;
    private SharedPreferences sp;
    /**
     * Each listener saves its switch's new state at once. commit() writes synchronously on the
     * calling thread.
     */
    private void click() {

        search.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("search", isChecked).commit();
            }
        });
        autoSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("auto_search", isChecked).commit();
                // Only the off direction cascades. Setting monitorAutoSearch to false fires its
                // own listener, which stores false under "monitor_auto_search".
                if(!isChecked){
                    monitorAutoSearch.setChecked(isChecked);
                }
            }
        });
        monitorAutoSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("monitor_auto_search", isChecked).commit();

                // Monitoring implies auto-search. Checking autoSearch here runs its listener,
                // which stores true for "auto_search".
                if(isChecked){
                    autoSearch.setChecked(true);
                }
            }
        });
    }

    /**
     * Later branches override earlier ones. For auto_search=false and monitor_auto_search=true,
     * both switches are first cleared and then both checked. No listener is attached yet, so the
     * stored auto_search value stays false until the user toggles a switch.
     */
    private void config() {
        if (sp.getBoolean("search", false)) {
            search.setChecked(true);
        } else {
            search.setChecked(false);
        }
        if (sp.getBoolean("auto_search", false)) {
            autoSearch.setChecked(true);
        } else {
            autoSearch.setChecked(false);
            monitorAutoSearch.setChecked(false);
        }
        if (sp.getBoolean("monitor_auto_search", false)) {
            monitorAutoSearch.setChecked(true);
            autoSearch.setChecked(true);
        } else {
            monitorAutoSearch.setChecked(false);
        }

    }


    private void init() {
        search = findViewById(R.id.search);
        autoSearch = findViewById(R.id.auto_search);
        monitorAutoSearch = findViewById(R.id.monitor_auto_search);

    }

    @Override
    public int getLayoutId() {
        return R.layout.search_setting_layout;
    }

    @Override
    public void onInitView() {

        findViewById(R.id.exit).setOnClickListener((v) -> {
            finish();
        });
        // sp must exist before config() and click() run, because both use it.
        sp = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
        init();
        config();
        click();
    }
}
