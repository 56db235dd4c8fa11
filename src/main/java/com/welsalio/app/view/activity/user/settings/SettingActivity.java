/*
 * Shows the settings screen: a personalized-ads switch whose state is stored in shared
 * preferences, and a fixed list of seven rows drawn by an inner adapter. Each row's tap is chosen
 * by its position, so the order built in init must match the cases in bindView. The version row
 * calls the network service, keeps a newer reply in a field and opens a version dialog. The same
 * row's title counts taps toward a stored hidden-feature flag. An in-layout update panel can also
 * be filled from the stored version and cleared again.
 */
package com.welsalio.app.view.activity.user.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.AdOptimizeActivity;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.activity.user.module.AppIntroduceActivity;
import com.welsalio.app.view.activity.user.settings.function.DanmakuSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.DarkModeActivity;
import com.welsalio.app.view.activity.user.settings.function.ScreenSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.SearchSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.VideoSettingActivity;
import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.app.view.dialog.BaseDialogFragment;
import com.welsalio.app.view.dialog.VersionDialog;
import com.welsalio.global.colorful.ThemeBuilder;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends GlobalBaseActivity {

    /**
     * 个性化广告开关
     */
    private Switch individuation;
    private LoadView loading;
    /**
     * Created in onInitView and used only when the version row is tapped.
     */
    NetWorkService api;
    private RecyclerView settingContent;
    /**
     * Starts true so the first tap on the version row queries the server. Once a reply is judged
     * not newer, it turns false and later taps on that row do nothing while this screen lives. A
     * null reply leaves it unchanged.
     */
    private boolean isUpdateVersion = true;
    /**
     * Holds the last reply that was judged newer. showUploadDialog reads it, so it needs to be set
     * first.
     */
    private Version version;
    /**
     * Kept only in memory, so taps count across the whole life of this screen with no time limit,
     * and start again from zero when the activity is recreated.
     */
    private int hideFunctionCount = 0; // 隐藏功能点击计数

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }



    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());

        api = NetWorkServiceFactory.generate();
        loading = new LoadView(this);
        init();
    }

    /**
     * Registers which views take colors and drawables from theme attributes: the ads row by its
     * own ids, and the list rows by child view id so every row gets the same styling.
     */
    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        builder.addTextViewColor(R.id.individuation_text, R.attr.default_list_item_text_color);
        builder.addBackgroundColor(R.id.individuation_layout, R.attr.default_list_item_background);
        builder.addListView(settingContent);
        builder.addListViewChildViewBackgroundColor(R.id.list_item, R.attr.default_list_item_background);
        builder.addListViewChildViewTextColor(R.id.list_item_text, R.attr.default_list_item_text_color);
        builder.addListViewChildViewTextColor(R.id.content, R.attr.default_list_item_sub_text_color);
        builder.addListViewChildImageDrawable(R.id.icon,R.attr.default_right_arrow_icon);
        builder.addImageDrawable(R.id.exit,R.attr.default_exit_icon);
    }

    private void init(){
        individuation = findViewById(R.id.individuation);
        settingContent = findViewById(R.id.setting_content_list);
        settingContent.setLayoutManager(new LinearLayoutManager(this));
        // Row order is the contract with the position switch in bindView: index 0 is version info
        // and 6 is dark mode, so inserting a row shifts every later case. The subtitle 1.0.4
        // repeats the version string sent and compared in the version check.
        List<SettingItem> list = new ArrayList<>();
        list.add(new SettingItem("版本信息","1.0.4"));
        list.add(new SettingItem("视频播放设置",""));
        list.add(new SettingItem("弹幕设置",""));
        list.add(new SettingItem("投屏设置","选择不同的投屏模式"));
        list.add(new SettingItem("搜索设置","根据喜好设置搜索功能"));
        list.add(new SettingItem("联系我们",AppConfig.contactInfo));
        list.add(new SettingItem("深色模式", "设置APP的主题"));
        settingContent.setAdapter(new SettingAdapter(this,list));

        // The saved choice defaults to false when nothing is stored. It is applied before
        // setOnclick attaches the listener, so restoring a checked state does not open
        // AdOptimizeActivity.
        if (SharedPrefUtils.getBoolean("personalized_advertising",false,this)){
            individuation.setChecked(true);
        }else {
            individuation.setChecked(false);
        }

        setOnclick();
    }

    private void setOnclick(){

        // 个性化广告开关
        individuation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only turning the switch on opens AdOptimizeActivity. Both directions are saved,
                // and the save runs as soon as startActivity returns, not after that screen
                // closes.
                if (isChecked){
                    Intent intent = new Intent(getThis(), AdOptimizeActivity.class);
                    startActivity(intent);
                }

                SharedPrefUtils.putBoolean("personalized_advertising",isChecked, SettingActivity.this);
            }
        });
    }

    public class SettingItem {
        public String title;
        public String subtitle;

        public SettingItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    private class SettingAdapter extends BaseAdapter<SettingItem>{

        public SettingAdapter(Context context, List<SettingItem> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.user_setting_item;
        }

        @Override
        public void bindView(Holder holder, SettingItem data, int position) {
            holder.setText(R.id.list_item_text, data.title);
            // Rows with a null or empty subtitle, such as the video and danmaku rows, hide the
            // content view. Both branches set visibility so a reused row view does not keep a
            // previous row's state.
            if (data.subtitle != null && !"".equals(data.subtitle)) {
                holder.setText(R.id.content, data.subtitle);
                holder.getView(R.id.content).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.content).setVisibility(View.GONE);
            }

            // position is the value captured at bind time, and it alone picks the action.
            holder.getView(R.id.list_item).setOnClickListener(v -> {
                switch (position) {
                    case 0:
                        // While isUpdateVersion is false the tap does nothing: no request and no
                        // toast.
                        if (isUpdateVersion) {
                            loading.show();
                            api.requestVersion("1.0.4", "YOUR_APP_ID", "YOUR_APP_KEY").enqueue(new ResultCallback<Version>() {
                                @Override
                                public void error(String msg) {
                                    // The loading view is dismissed first in both callbacks, so it
                                    // never stays up after a reply or a failure.
                                    loading.dismiss();
                                    ToastUtils.showShort(SettingActivity.this, msg);
                                }

                                @Override
                                public void success(Version version) {
                                    loading.dismiss();
                                    //判断是否有新版本
                                    if (version == null) {
                                        ToastUtils.showShort(SettingActivity.this, "没有可用的更新版本");
                                        return;
                                    }
                                    // A false result from isVersion is treated as no update and
                                    // stops further checks. A true result stores the reply in the
                                    // field and shows the dialog for it.
                                    if (!CheckUtils.isVersion(version, new Version("1.0.4"))) {
                                        isUpdateVersion = false;
                                        ToastUtils.showShort(SettingActivity.this, "没有可用的更新版本");
                                    } else {
                                        isUpdateVersion = true;
                                        SettingActivity.this.version = version;
                                        BaseDialogFragment fragment = new VersionDialog.VersionDialogBuilder(SettingActivity.this)
                                                .setVersion(SettingActivity.this.version)
                                                .build();
                                        // A force_update of 1 passes false to setCanceled; 0 or
                                        // any other value passes true.
                                        if (SettingActivity.this.version.force_update == 1) {                    //版本强制更新
                                            fragment.setCanceled(false);
                                        } else {
                                            fragment.setCanceled(true);
                                        }
                                        fragment.show();
                                    }

                                }
                            });
                        }
                        break;
                    case 1:
                        startActivity(new Intent(SettingActivity.this, VideoSettingActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(SettingActivity.this, DanmakuSettingActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(SettingActivity.this, ScreenSettingActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(SettingActivity.this, SearchSettingActivity.class));
                        break;
                    case 5: {
                        // The text is the fixed prompt followed by AppConfig.contactInfo, the same
                        // value shown as this row's subtitle. AppIntroduceActivity gets it through
                        // the title and content extras.
                        String content = "如您使用中有任何关于内容相关的问题\n" +
                                "请及时联系我们,我们会尽快处理!\n" + AppConfig.contactInfo;
                        Intent intent = new Intent(SettingActivity.this, AppIntroduceActivity.class);
                        intent.putExtra("title", "联系我们");
                        intent.putExtra("content", content);
                        startActivity(intent);
                        break;
                    }

                    case 6:
                        startActivity(new Intent(SettingActivity.this,DarkModeActivity.class));
                        break;
                }
            });

            // 隐藏功能的触发逻辑（点击版本信息5次）: only the version row's title keeps its own
            // listener, while the switch is on; on the other rows a tap on the title is the row's tap.
            View title = holder.getView(R.id.list_item_text);
            if (position == 0 && AppConfig.hideFunctionSwitch == 1) {
                title.setOnClickListener(v -> toggleHideFunction(position, v));
            } else {
                title.setOnClickListener(null);
                // setOnClickListener makes a view clickable, and passing null does not undo that,
                // so clickable is cleared explicitly. Otherwise a title that once had the version
                // row's listener would keep swallowing taps after being bound to another row.
                title.setClickable(false);
            }
        }



        /**
         * 切换隐藏功能的显示和隐藏
         * @param position 当前item的位置
         * @param v 点击的视图
         */
        private void toggleHideFunction(int position, View v) {
            // The bind-time condition is checked again, so a call for any other row, or with the
            // switch off, changes nothing.
            if (position == 0 && AppConfig.hideFunctionSwitch == 1) {
                // With the flag off, taps go to the counter. With it on, one tap clears the flag
                // at once, so turning it off takes a single tap while turning it on takes five.
                if (!SharedPrefUtils.getBoolean("function_hide_flag", false, SettingActivity.this)) {
                    attemptStartHideFunction();
                } else {
                    // 关闭隐藏功能
                    SharedPrefUtils.putBoolean("function_hide_flag", false, SettingActivity.this);
                    Toasty.warning(SettingActivity.this, "关闭隐藏功能").show();
                }
            }
        }

    }

    /**
     * 尝试开启隐藏功能
     */
    private void attemptStartHideFunction() {
        hideFunctionCount++; // 每次点击增加计数
        // Worked count: taps 1 to 4 only raise the count. The fifth reaches 5, stores the flag as
        // true and resets to 0, so after turning it off again five new taps are needed.
        if (hideFunctionCount >= 5) {
            SharedPrefUtils.putBoolean("function_hide_flag", true, SettingActivity.this);
            Toasty.warning(SettingActivity.this, "开启隐藏功能").show(); // 提示用户隐藏功能已启用
            hideFunctionCount = 0; // 重置计数
        }
    }


    /**
     * 清理更新弹窗
     */
    private void clearUploadDialog(){
        // Hides the panel and drops the listeners that showUploadDialog attached, so a hidden
        // panel holds no handlers.
        findViewById(R.id.upload_layout).setVisibility(View.GONE);
        findViewById(R.id.upload_layout).setOnClickListener(null);
        findViewById(R.id.cancel).setOnClickListener(null);
        findViewById(R.id.upload).setOnClickListener(null);
    }

    /**
     * 展示更新对话框
     */
    private void showUploadDialog(){
        // Reads every shown field from version, so it may only run after a newer reply has been
        // stored there; with version still null the first field access throws a
        // NullPointerException.
        findViewById(R.id.upload_layout).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.title)).setText(version.app_title);
        ((TextView)findViewById(R.id.upload_desc)).setText(version.app_desc);
        ((TextView)findViewById(R.id.upload_desc)).setMovementMethod(ScrollingMovementMethod.getInstance());
        ((TextView)findViewById(R.id.app_version)).setText("新版本：" + version.app_version);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ((TextView)findViewById(R.id.upload_time)).setText("更新时间：" + version.update_time);

        // An empty listener makes the panel clickable, so taps on its background are consumed by
        // the panel instead of reaching the views beneath it.
        findViewById(R.id.upload_layout).setOnClickListener(e->{

        });

        // The cancel button is shown and wired only when force_update is 0. For any other value,
        // its visibility is left as the layout sets it.
        if (version.force_update == 0){
            findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.cancel).setOnClickListener(e->{
                clearUploadDialog();
            });
        }

        // The fallback AppConfig here is the com.welsalio.app class, not the imported view config
        // class that supplies the contact details.
        findViewById(R.id.upload).setOnClickListener(e->{
            String url = version.app_url;
            // A null or empty app_url falls back to the server address, so Uri.parse always gets a
            // non-empty string.
            if (url == null || "".equals(url))
                url = com.welsalio.app.AppConfig.SERVER_URL;
            Uri uri = Uri.parse(url);
            // The address is opened with ACTION_VIEW, so whichever app on the device handles that
            // URI shows it.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
    }






}
