/*
 * Runs an invitation screen. It shows the user's invitation code and a QR code of the share link,
 * reloads the invite count and points from the server on every resume, and lets the user claim
 * points by submitting an account and a name. Three overlays (the share sheet, the poster and the
 * reward form) are opened and closed by show and clear pairs. Each pair sets a flag and attaches
 * or detaches the overlay's click listeners. The back key reads these flags to close the poster,
 * then the share sheet, then the reward form, before it finishes the activity.
 */
package com.welsalio.app.view.activity.user.module.share;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppGlobals;
import com.welsalio.app.api.callback.ApiCallback;
import com.welsalio.app.api.core.ApiClient;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.user.UserShareInfo;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.QRCodeUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.MiscUtils;
import com.welsalio.app.utlis.often.SimulatorUtils;
import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.global.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import es.dmoral.toasty.Toasty;
import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class ShareAppActivity extends GlobalBaseActivity {

    /**
     * Points from the last share-info response. The receive button opens the reward form only
     * while this is above zero, and a successful claim sets it back to zero.
     */
    private int integral = 0;

    private UserNetWorkService api;

    private TextView ruleContent;

    /**
     * Static, so one value is shared by every instance of this activity. init sets it, and the
     * copy button puts it on the clipboard.
     */
    private static String code = "";

    private ImageView orCode;

    /**
     * Set by shareShow and cleared by shareClear. onKeyDown reads it.
     */
    public boolean isShare = false;

    /**
     * Set by generatePoster and cleared by clearPoster. onKeyDown checks it first.
     */
    public boolean isPoster = false;

    private LinearLayout invitationLayout;

    private FrameLayout layout;

    private TextView invitationCount;

    private TextView money;

    /**
     * Set by showRewardDialog and cleared by clearRewardDialog. onKeyDown checks it last.
     */
    public boolean isShowInvitation = false;

    private TextView codeText;

    private Bitmap orCodeBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.share_app_layout;
    }

    /**
     * Back presses and outside touches cannot dismiss it. Only the request callbacks close it.
     */
    private LoadingPopupView loading;

    @Override
    public void onInitView() {

        /*** 如果是模拟器,直接返回 **/
        if (SimulatorUtils.isSimulator(this)) {
            return;
        }


        // The early return above skips this line and init, so on an emulator no listeners are set
        // and api stays null. As a result, requestUser returns at once there.
        api = ApiClient.generate();

        loading = new XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("加载中......");
        init();
    }

    private void init() {

        findViewById(R.id.exit).setOnClickListener(view -> finish());

        findViewById(R.id.receive_reward_button).setOnClickListener(view -> startActivity(new Intent(this, InvitationRecordActivity.class)));

        findViewById(R.id.invitation_button).setOnClickListener(view -> {
        });

        findViewById(R.id.integral_button).setOnClickListener(view -> Toasty.error(this, "功能未开放").show());

        ruleContent = (TextView) findViewById(R.id.rule_content);

        orCode = (ImageView) findViewById(R.id.or_code);

        ruleContent.setText(AppConfig.shareRule);

        layout = (FrameLayout) findViewById(R.id.layout);

        invitationLayout = (LinearLayout) findViewById(R.id.invitation_share_layout);

        invitationCount = (TextView) findViewById(R.id.invitation_count);

        money = (TextView) findViewById(R.id.money);

        codeText = (TextView) findViewById(R.id.invitation_code_text);

        // The logged-in user's invitation code, shown and copied; without a login it is empty.
        code = com.welsalio.app.AppConfig.user == null ? "" : com.welsalio.app.AppConfig.user.getInvitation_code();
        codeText.setText(code);

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);

        // Builds a 200 by 200 pixel QR code of the share URL with UTF-8 text, black on white, with
        // the app icon passed as a logo at factor 0.2.
        orCodeBitmap = QRCodeUtils.createQRCodeBitmap(QRCodeUtils.getShareUrl(this), 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.2F);

        orCode.setImageBitmap(orCodeBitmap);

        click();


    }

    private void click() {

        findViewById(R.id.copy).setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the static code. If no user was logged in when init ran, this copies an empty
            // string.
            ClipData clip = ClipData.newPlainText("Label", code);
            clipboard.setPrimaryClip(clip);

            Toasty.success(this, "已为您复制邀请码").show();

        });

        findViewById(R.id.share_app_button).setOnClickListener(view -> shareShow());

        findViewById(R.id.receive_button).setOnClickListener(view -> {
            // A value of zero or below shows an error toast instead of the form.
            if (integral > 0) {
                showRewardDialog();
            } else {
                Toasty.error(this, "积分为0，无法领取奖励").show();
            }
        });
    }

    /**
     * Sends the device id and, on success, stores result.point in integral and shows number and
     * point. A null result leaves the screen and integral unchanged. This runs from onResume and
     * again after a successful claim, so the figures refresh when the user returns from
     * InvitationRecordActivity.
     */
    private void requestUser() {

        if (api == null) {
            return;
        }

        String uuid = DeviceDataUtils.getDeviceId(this);

        api.getShareInfo(uuid).enqueue(new ApiCallback<UserShareInfo>() {
            @Override
            public void error(String msg) {
                loading.dismiss();
            }

            @Override
            public void success(UserShareInfo result) {

                if (result == null) {
                    return;
                }

                integral = result.point;
                ((TextView) findViewById(R.id.invitation_count)).setText(String.valueOf(result.number));
                ((TextView) findViewById(R.id.integral)).setText(String.valueOf(result.point));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes only one overlay per back press. If both the poster and the share flags were set,
        // the first press closes the poster and the second closes the share sheet.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPoster) {
                clearPoster();
                return true;
            }

            if (isShare) {
                shareClear();
                return true;
            }

            if (isShowInvitation) {
                clearRewardDialog();
                return true;
            }

            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestUser();
    }

    public void shareShow() {
        // Listeners attached here are removed in shareClear, so the hidden sheet's buttons do
        // nothing until it is shown again.
        isShare = true;
        findViewById(R.id.invitation_parent_layout).setVisibility(View.VISIBLE);
        // A tap on the dimmed parent outside the sheet closes the sheet.
        findViewById(R.id.invitation_parent_layout).setOnClickListener(view -> shareClear());

        invitationLayout.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anthology_appearance);
        invitationLayout.startAnimation(animation);

        findViewById(R.id.invitation_cancel).setOnClickListener(view -> shareClear());

        findViewById(R.id.share_copy_app_link).setOnClickListener(view -> {
            // AppGlobals.enabled is set to false before the share URL is written to the clipboard.
            AppGlobals.enabled = false;
            MiscUtils.setClipboard(ShareAppActivity.this, QRCodeUtils.getShareUrl(this));

            Toasty.success(this, "复制链接成功").show();

            shareClear();
        });

        findViewById(R.id.invitation_cancel_preserve).setOnClickListener(view -> {

            // The poster is built first, then the sheet is hidden. Afterwards isPoster is true and
            // isShare is false, so back closes the poster.
            generatePoster();

            shareClear();

        });


    }

    private void shareClear() {
        isShare = false;
        findViewById(R.id.invitation_parent_layout).setVisibility(View.GONE);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anthology_end);

        // Visibility is set to GONE before the exit animation starts on the same view.
        invitationLayout.setVisibility(View.GONE);
        invitationLayout.startAnimation(animation);

        /*** 取消屏蔽 **/
        findViewById(R.id.invitation_parent_layout).setOnClickListener(null);
        findViewById(R.id.invitation_cancel).setOnClickListener(null);
        findViewById(R.id.share_copy_app_link).setOnClickListener(null);
        findViewById(R.id.invitation_cancel_preserve).setOnClickListener(null);
    }

    private void generatePoster() {

        isPoster = true;
        ((LinearLayout) findViewById(R.id.poster_parent)).removeAllViews();

        // Inflated with a null parent and then added to poster_parent below.
        @SuppressLint("InflateParams") View postView = LayoutInflater.from(this).inflate(R.layout.poster, null);

        ImageView posterImage = postView.findViewById(R.id.poster_image);

        findViewById(R.id.poster_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.poster_layout).setOnClickListener(view -> clearPoster());
        findViewById(R.id.clear_poster).setOnClickListener(view -> clearPoster());

        ((LinearLayout) findViewById(R.id.poster_parent)).addView(postView);
        // The QR code is 100 dp on each side, converted to pixels for this screen's density.
        Bitmap logo = QRCodeUtils.createQRCodeBitmap(QRCodeUtils.getShareUrl(this), AutoSizeUtils.dp2px(this, 100), AutoSizeUtils.dp2px(this, 100));
        ((ImageView) postView.findViewById(R.id.poster_qr_code)).setImageBitmap(logo);

        findViewById(R.id.storage_poster).setOnClickListener(view -> {
            // The view capture and the gallery save run in the task given to ThreadUtils.fromPost.
            // Toasts are sent back through ThreadUtils.post. A null bitmap or a failed save shows
            // the failure toast.
            ThreadUtils.fromPost(() -> {

                Bitmap bitmap = MiscUtils.viewChangeBitmap(postView);
                if (bitmap != null && MiscUtils.saveImageToGallery(this, bitmap, getString(com.belroto.R.string.app_name) + "海报.jpg")) {
                    com.welsalio.global.ThreadUtils.post(() -> Toasty.success(this, "海报已经保存到系统相册中").show());
                } else {
                    com.welsalio.global.ThreadUtils.post(() -> Toasty.error(this, "保存失败").show());
                }

            });
            // Called right after the save task is handed off, so the overlay hides without waiting
            // for the save.
            clearPoster();
        });
    }

    public void clearPoster() {
        isPoster = false;
        findViewById(R.id.poster_layout).setVisibility(View.GONE);
        findViewById(R.id.poster_layout).setOnClickListener(null);
        findViewById(R.id.clear_poster).setOnClickListener(null);
    }

    /**
     * Listeners are attached on each open and removed in clearRewardDialog.
     */
    public void showRewardDialog() {
        isShowInvitation = true;

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.feedback_start);

        findViewById(R.id.invitation_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.invitation_layout).startAnimation(animation);
        // An empty listener on the panel takes its taps, so they do not reach the views behind it.
        findViewById(R.id.invitation_layout).setOnClickListener(view -> {
        });
        findViewById(R.id.clear_invitation).setOnClickListener(view -> clearRewardDialog());

        findViewById(R.id.submit).setOnClickListener(v -> {

            String account = ((EditText) findViewById(R.id.account_input)).getText().toString();
            String text = ((EditText) findViewById(R.id.name_input)).getText().toString();

            // Both the account and the name must be non-empty. Otherwise the method shows a toast
            // and sends nothing.
            if (StringUtils.isEmpty(account) || StringUtils.isEmpty(text)) {
                Toasty.error(this, "支付宝账号或者姓名为空").show();
                return;
            }


            // Hides the keyboard before the loading popup appears.
            AppUtils.clearKeyboard(this);

            loading.show();

            // Builds a new client here instead of using the api field, and sends the device id
            // with both inputs.
            ApiClient.generate().cash(DeviceDataUtils.getDeviceId(this), account, text).enqueue(new Callback<Result<Object>>() {
                @Override
                public void onFailure(Call<Result<Object>> call, Throwable t) {
                    // On a network failure the loading popup and the form are closed, and an error
                    // toast is shown.
                    loading.dismiss();
                    clearRewardDialog();
                    Toasty.error(ShareAppActivity.this, "领取失败").show();
                }

                @Override
                public void onResponse(Call<Result<Object>> call, retrofit2.Response<Result<Object>> response) {

                    loading.dismiss();

                    // With Retrofit, body() is null when the response fails to parse or the HTTP
                    // status is not successful, and the else branch handles that case.
                    Result<Object> result = response.body();

                    // The form is closed before the result is checked, so it closes on every
                    // outcome.
                    clearRewardDialog();

                    if (result != null) {

                        // Only server code 200 counts as a success. integral is zeroed at once so
                        // the receive button is blocked until requestUser reloads the real points.
                        if (result.code == 200) {
                            integral = 0;
                            Toasty.success(ShareAppActivity.this, result.msg).show();
                            requestUser();
                        } else {
                            // Any other code shows the server's message as an error.
                            Toasty.error(ShareAppActivity.this, result.msg).show();
                        }

                    } else {
                        Toasty.error(ShareAppActivity.this, "领取失败").show();
                    }
                }
            });
        });
    }

    /**
     * Detaches the form's listeners and empties both inputs, so the next open starts with blank
     * fields.
     */
    public void clearRewardDialog() {

        isShowInvitation = false;

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.feedback_clear);

        findViewById(R.id.invitation_layout).setVisibility(View.GONE);
        // The exit animation starts after the view is already GONE, the same order as in
        // shareClear.
        findViewById(R.id.invitation_layout).startAnimation(animation);
        findViewById(R.id.invitation_layout).setOnClickListener(null);
        findViewById(R.id.submit).setOnClickListener(null);
        findViewById(R.id.clear_invitation).setOnClickListener(null);
        ((EditText) findViewById(R.id.account_input)).setText("");
        ((EditText) findViewById(R.id.name_input)).setText("");
    }
}
