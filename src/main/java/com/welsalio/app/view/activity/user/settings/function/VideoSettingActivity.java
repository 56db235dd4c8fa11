/*
 * Shows nine switches for video playback options and saves each one when it is toggled. Six
 * switches read and write the "ll_user_setting" preferences directly through sp. Three (mobile
 * auto-play, hardware decoding, network) go through SharedPrefUtils for both reading and writing.
 * Auto-play is read through SharedPrefUtils but written through sp. onInitView loads every
 * switch's state before attaching listeners, so loading causes no writes. No switch depends on
 * another.
 */
package com.welsalio.app.view.activity.user.settings.function;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.SharedPrefUtils;

public class VideoSettingActivity extends GlobalBaseActivity {

    private SharedPreferences sp;
    private Switch playVideo;
    private Switch nextVideo;
    private Switch mobilePlayVideo;
    private Switch recordVideo;
    private Switch quicken;
    private Switch autoFullScreen;
    private Switch enableWindow;
    private Switch enableHardDecoding;
    private Switch enableNetwork;

    /**
     * Every listener saves the new state the moment the user toggles the switch. There is no save
     * button and no undo. Writes made through sp use commit(), which is synchronous.
     */
    private void click() {

        playVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written through sp, while config() reads this key through SharedPrefUtils with a
                // default of true.
                sp.edit().putBoolean("auto_play_video", isChecked).commit();
            }
        });

        nextVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("auto_play_next_collection", isChecked).commit();
            }
        });

        mobilePlayVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored under "mobile_auto_play_next_collection" even though the view id is
                // mobile_auto_play_video. config() reads the same key through SharedPrefUtils, so
                // the key string is what links the two.
                SharedPrefUtils.putBoolean("mobile_auto_play_next_collection", isChecked, VideoSettingActivity.this);
            }
        });

        recordVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("record_video", isChecked).commit();
            }
        });

        quicken.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("quicken_video", isChecked).commit();
            }
        });

        autoFullScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("auto_full_screen", isChecked).commit();
            }
        });

        enableWindow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("enable_window", isChecked).commit();
            }
        });

        enableHardDecoding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The key is spelled "enable_harddecoding", and config() reads it with that same
                // spelling.
                SharedPrefUtils.putBoolean("enable_harddecoding", isChecked, VideoSettingActivity.this);
            }
        });

        enableNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPrefUtils.putBoolean("enable_network", isChecked, VideoSettingActivity.this);
            }
        });
    }

    /**
     * Default values differ by key. Auto-play, floating window, hardware decoding and network are
     * on when nothing is stored, and the other five are off. With an empty preference file, this
     * screen therefore opens with four switches checked.
     */
    private void config() {

        // Read through SharedPrefUtils with a default of true, although the listener writes this
        // key through sp.
        if (SharedPrefUtils.getBoolean("auto_play_video", true, this)) {
            playVideo.setChecked(true);
        } else {
            playVideo.setChecked(false);
        }

        if (sp.getBoolean("auto_play_next_collection", false)) {
            nextVideo.setChecked(true);
        } else {
            nextVideo.setChecked(false);
        }

        if (SharedPrefUtils.getBoolean("mobile_auto_play_next_collection", false, this)) {
            mobilePlayVideo.setChecked(true);
        } else {
            mobilePlayVideo.setChecked(false);
        }


        if (sp.getBoolean("record_video", false)) {
            recordVideo.setChecked(true);
        } else {
            recordVideo.setChecked(false);
        }

        if (sp.getBoolean("quicken_video", false)) {
            quicken.setChecked(true);
        } else {
            quicken.setChecked(false);
        }


        if (sp.getBoolean("auto_full_screen", false)) {
            autoFullScreen.setChecked(true);
        } else {
            autoFullScreen.setChecked(false);
        }

        // Unlike most keys read through sp here, enable_window defaults to true.
        if (sp.getBoolean("enable_window", true)) {
            enableWindow.setChecked(true);
        } else {
            enableWindow.setChecked(false);
        }

        if (SharedPrefUtils.getBoolean("enable_harddecoding", true, this)) {
            enableHardDecoding.setChecked(true);
        } else {
            enableHardDecoding.setChecked(false);
        }

        if (SharedPrefUtils.getBoolean("enable_network", true, this)) {
            enableNetwork.setChecked(true);
        } else {
            enableNetwork.setChecked(false);
        }
    }


    /**
     * Several field names differ from their view ids: quicken is video_quicken, nextVideo is
     * auto_play_next_collection, and mobilePlayVideo is mobile_auto_play_video.
     */
    private void init() {
        playVideo = findViewById(R.id.auto_play_video);
        nextVideo = findViewById(R.id.auto_play_next_collection);
        mobilePlayVideo = findViewById(R.id.mobile_auto_play_video);
        recordVideo = findViewById(R.id.record_video);
        quicken = findViewById(R.id.video_quicken);
        autoFullScreen = findViewById(R.id.auto_full_screen);
        enableWindow = findViewById(R.id.enable_window);
        enableHardDecoding = findViewById(R.id.enable_hard_decoding);
        enableNetwork = findViewById(R.id.enable_network);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_setting_layout;
    }

    @Override
    public void onInitView() {

        findViewById(R.id.exit).setOnClickListener((v) -> {
            finish();
        });
        // Opened before init/config/click because config() and the listeners all read or write sp.
        sp = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
        init();
        config();
        click();
    }
}
