/*
 * A fragment dialog that announces an app update from a Version record, with a nested builder that
 * creates the instance up front and fills its fields. initView shows the title, description,
 * version and update time, and hides cancel when the update is forced. It then either offers to
 * open an already installed package or downloads. Downloads go through _download, which stores the
 * version id, reports the click to the server and opens the link. A non-empty back_url adds a
 * second download button that takes the same path.
 */
package com.welsalio.app.view.dialog;

import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.MiscUtils;

import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionDialog extends BaseDialogFragment {

    /**
     * Set by setVersion or by the builder; initView reads every field from it and does nothing
     * when it is null.
     */
    private Version version;
    private RelativeLayout uploadLayout;


    /**
     * Saves version.id and a fixed old-version string to shared preferences and queues the
     * update-count request with empty callbacks. It then opens url at once without waiting for
     * that reply. version is non-null here because only listeners wired inside initView's null
     * check call this.
     */
    private void _download(String url){
        SharedPrefUtils.putInt("app_version_id", version.id, mContext);
        SharedPrefUtils.putString("app_old_version", "1.0.4", mContext);
        NetWorkServiceFactory.generate().requestVersionUpdateCount(version.id, "ClickToDownload").enqueue(new Callback<Result<Object>>() {
            @Override
            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {

            }

            @Override
            public void onFailure(Call<Result<Object>> call, Throwable t) {

            }
        });
        MiscUtils.webLink(mContext,url);
    }

    /**
     * Dismisses the dialog, then hides the body and removes the listeners from the layout, cancel
     * and upload views.
     */
    private void clearUploadDialog(){
        dismiss();
        view.findViewById(R.id.upload_layout).setVisibility(View.GONE);
        view.findViewById(R.id.upload_layout).setOnClickListener(null);
        view.findViewById(R.id.cancel).setOnClickListener(null);
        view.findViewById(R.id.upload).setOnClickListener(null);
    }

    @Override
    protected int getDialogStyleId() {
       return R.style.default_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.upload_dialog_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        if (version != null){
            view.findViewById(R.id.upload_layout).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.title)).setText(version.app_title);
            ((TextView)view.findViewById(R.id.upload_desc)).setText(version.app_desc);
            ((TextView)view.findViewById(R.id.upload_desc)).setMovementMethod(ScrollingMovementMethod.getInstance());
            ((TextView)view.findViewById(R.id.app_version)).setText("新版本："+version.app_version);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            ((TextView)view.findViewById(R.id.upload_time)).setText("更新时间："+version.update_time);
            // Swallow clicks on the dialog body
            view.findViewById(R.id.upload_layout).setOnClickListener(v->{

            });
            // force_update 0 marks an optional update, so cancel is shown and closes the dialog;
            // any other value, such as 1, hides cancel.
            if (version.force_update ==0){
                view.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
                view.findViewById(R.id.cancel).setOnClickListener(l->{
                    clearUploadDialog();
                });
            }else {
                view.findViewById(R.id.cancel).setVisibility(View.GONE);
            }
            view.findViewById(R.id.upload).setOnClickListener(l->{
                 // If the package named by origin_package is already installed, a non-cancelable
                 // alert offers to launch it instead of downloading.
                 if (AppUtils.isAppInstalled(mContext,version.origin_package)) {
                     new AlertDialog.Builder(mContext).setTitle("更新提示").setMessage("监测到您已经安装最新版本，是否打开最新版本")
                             .setPositiveButton("确定", (dialog1, which) ->  AppUtils.startAPP(mContext,version.origin_package)).setCancelable(false).create().show();

                 }else {
                     // For example, an app_url of "" falls through to SERVER_URL, while a real
                     // link passes unchanged to _download.
                     String downloadUrl = version.app_url;
                     // A null or empty app_url is replaced with the server address, so _download
                     // never receives a blank link.
                     downloadUrl = downloadUrl == null || "".equals(downloadUrl) ? com.welsalio.app.AppConfig.SERVER_URL:version.app_url;
                     _download(downloadUrl);
                 }
            });
            // The back_update button is only made visible and given a listener when back_url is
            // non-empty; it downloads that link directly, with no installed-package check.
            if (!StringUtils.isEmpty(version.back_url)) {
                view.findViewById(R.id.back_update).setVisibility(View.VISIBLE);
                view.findViewById(R.id.back_update).setOnClickListener(l->{
                    _download(version.back_url);
                });
            }

        }
    }

    /**
     * Does the same as the builder's setVersion; initView reads this field, so it must be set
     * before the view is built.
     */
    public void setVersion(Version version) {
        this.version = version;
    }

    public static class VersionDialogBuilder extends BaseDialogFragment.DialogBuilder<VersionDialogBuilder,VersionDialog>{

        /**
         * Created in the constructor; every setter writes into this instance, and build() hands
         * back the same object.
         */
        private VersionDialog dialog;

        public VersionDialogBuilder(AppCompatActivity context) {
            super(context);
            dialog = new VersionDialog();
        }

        @Override
        public VersionDialog build() {
            return dialog;
        }

        @Override
        public VersionDialogBuilder setCancelable(boolean cancelable) {
            dialog.setCanceled(cancelable);
            return this;
        }

        @Override
        public VersionDialogBuilder setPosition(BaseDialogFragment.DialogPosition position) {
            dialog.setDialogPosition(position);
            return this;
        }

        public VersionDialogBuilder setVersion(Version version){
            dialog.version = version;
            return this;
        }


        @Override
        public void show() {
            dialog.show();
        }
    }
}
