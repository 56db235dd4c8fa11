/*
 * Drives the account, settings and feedback screens under Robolectric by typing into fields and
 * tapping views as a user does. It then checks started intents, the "ll_user_setting" preferences,
 * AppConfig.user and the server's own records, read back through the app's clients. Results that
 * arrive later are awaited with await; where the check is that nothing happens, the test sleeps
 * briefly and then idles the main looper. The slider is solved by reading the captcha's targetLeft
 * by reflection, and SMS codes are read from StandInServer.smsCode. Tests share static state such
 * as AppConfig.user and the stored token, so several set or clear it before and after use.
 */
package com.hjmore.wuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.AdOptimizeActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.api.pojo.obj.Verification;
import com.welsalio.app.api.pojo.video.FeedbackReply;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.view.activity.user.module.AppIntroduceActivity;
import com.welsalio.app.view.activity.user.module.UpdateUserActivity;
import com.welsalio.app.view.activity.user.module.UserHomePageActivity;
import com.welsalio.app.view.activity.user.module.share.ShareAppActivity;
import com.welsalio.app.view.activity.user.module.UserUpdatePasswordActivity;
import com.welsalio.app.view.activity.user.module.UserVerificationActivity;
import com.welsalio.app.view.activity.user.module.other_function.UserRegisterAndLoginActivity;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings.function.DanmakuSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.DarkModeActivity;
import com.welsalio.app.view.activity.user.settings.function.ScreenSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.SearchSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.VideoSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.OpinionFeedbackActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.opinion.FeedbackDetailsActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.opinion.RecordFeedbackActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.video.RecordVideoFeedbackActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.video.VideoFeedbackDetailsActivity;
import com.welsalio.app.view.fragment.user.UserFragment;
import com.welsalio.app.api.pojo.Result;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;
import android.widget.Switch;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.view.activity.user.module.other_function.UserLoginActivity;
import com.welsalio.app.view.activity.user.module.other_function.UserRegisterActivity;
import com.welsalio.app.view.activity.user.module.other_function.UserRetrieveActivity;
import com.welsalio.app.view.custom.SwipeCaptchaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The account screens (A15: login, registration with slider and SMS code, password retrieval,
 * account home, profile and password edits, information pages, the "my" tab) and the settings and
 * feedback screens (A16), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTestBase {

    /**
     * Sets the text directly instead of sending key events; any text watcher on the field still
     * sees the change.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the login token where the app keeps it; "" means no token is stored, which the tests
     * treat as the logged-out state.
     */
    private static String token(Context c) {
        return c.getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE).getString("user_token", "");
    }

    /** Solves the slider dialog the code button opened: drags the piece onto its hole. */
    private static void passSlider() throws Exception {
        // The latest dialog is the slider that the code or check button has just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SwipeCaptchaView captcha = dialog.findViewById(R.id.swipeCaptchaView);
        // The view is given a fixed 600 x 200 size by hand, so the captcha has room to place its
        // piece and hole before createCaptcha runs.
        captcha.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        captcha.layout(0, 0, 600, 200);
        // The picture is the server's banner (AppConfig.bannerImages), loaded by Glide.
        await(() -> captcha.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The hole is placed anew on the loaded picture; the private targetLeft read next is the
        // bar progress that counts as a match.
        captcha.createCaptcha();
        Field f = SwipeCaptchaView.class.getDeclaredField("targetLeft");
        f.setAccessible(true);
        int target = f.getInt(captcha);
        SeekBar bar = dialog.findViewById(R.id.dragBar);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        // A wrong drag first: the bar is reset and the dialog stays.
        l.onStartTrackingTouch(bar);
        // Picks a drag far from the hole: 0 when the target lies beyond 100, otherwise the bar's
        // maximum. For example, target 350 gives progress 0 and target 40 gives
        // getMaxSwipeValue().
        bar.setProgress(target > 100 ? 0 : captcha.getMaxSwipeValue());
        l.onStopTrackingTouch(bar);
        // A failed match puts the bar back to 0 and leaves the dialog open, so the second drag
        // starts from a clean bar.
        assertEquals(0, bar.getProgress());
        assertTrue(dialog.isShowing());
        l.onStartTrackingTouch(bar);
        bar.setProgress(target);
        l.onStopTrackingTouch(bar);
        // A drag exactly onto targetLeft passes, and the dialog closes itself.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginSavesPhoneAndTokenAndWrongPasswordStays() throws Exception {
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Clears any login left by other tests, so the empty-token check below starts from
        // nothing.
        a.getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE).edit().clear().commit();
        type(a, R.id.phone_input, "12345");
        tap(a.findViewById(R.id.login_button));
        // Only the looper is idled, with no wait for the network, so this checks that a number
        // this short does not finish the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        type(a, R.id.phone_input, "13800000001");
        type(a, R.id.password_input, "wrong-password");
        tap(a.findViewById(R.id.login_button));
        // The wrong password is sent to the server; the short sleep lets its answer arrive before
        // idling runs the callback, after which the page must still be open with no token stored.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals("", token(a));
        type(a, R.id.password_input, "secret123");
        tap(a.findViewById(R.id.login_button));
        // Only the right password finishes the page, and only then are the token and the login
        // phone stored.
        await(a::isFinishing);
        assertNotEquals("", token(a));
        assertEquals("13800000001", a.getSharedPreferences("ll_user_setting", 0).getString("user_login_phone", ""));
    }

    @Test
    public void registerAfterSliderAndSmsCodeOpensLoginWithThePhone() throws Exception {
        String phone = "13912345678";
        UserRegisterActivity a = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(a, R.id.phone_input, phone);
        TextView codeButton = a.findViewById(R.id.get_code_button);
        // The code button first opens the slider; the code is read back from the server only after
        // the slider is passed.
        tap(codeButton);
        passSlider();
        await(() -> StandInServer.smsCode(phone) != null);
        // While the countdown runs, the button stays disabled and its text holds a number of
        // seconds.
        assertFalse(codeButton.isEnabled());
        await(() -> codeButton.getText().toString().matches(".*\\d+.*"));
        type(a, R.id.password_input, "newpass123");
        type(a, R.id.code_input, StandInServer.smsCode(phone));
        tap(a.findViewById(R.id.register_button));
        await(a::isFinishing);
        // Registration starts the login page with the phone in the "phone" extra, and the login
        // page fills its phone field from that extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
        assertEquals(phone, ((EditText) login.findViewById(R.id.phone_input)).getText().toString());
        type(login, R.id.password_input, "newpass123");
        tap(login.findViewById(R.id.login_button));
        await(login::isFinishing);
        // Ends the countdown that the code button started, so no ticks reach later tests.
        endCountdown(a, codeButton);
    }

    /** The login's "forgot password" page resets the password after the slider and an SMS code. */
    @Test
    public void retrievePasswordAfterSliderAndSmsCode() throws Exception {
        String phone = "13800000003";
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // The forgot-password button starts UserRetrieveActivity; the page is built from the
        // intent it was started with.
        tap(login.findViewById(R.id.retrieve_button));
        Intent next = started(login);
        assertEquals(UserRetrieveActivity.class.getName(), next.getComponent().getClassName());
        UserRetrieveActivity a = Robolectric.buildActivity(UserRetrieveActivity.class, next).setup().get();
        type(a, R.id.phone_input, phone);
        TextView codeButton = a.findViewById(R.id.get_code_button);
        tap(codeButton);
        passSlider();
        await(() -> codeButton.getText().toString().matches(".*\\d+.*"));
        type(a, R.id.password_input, "renewed-pass3");
        type(a, R.id.code_input, StandInServer.smsCode(phone));
        tap(a.findViewById(R.id.retrieve_button));
        await(a::isFinishing);
        // Proves the reset on the server: logging in with the new password through the app's
        // client yields a User.
        assertTrue(call(UserServiceFactory.generate().login(phone, "renewed-pass3")) instanceof User);
        endCountdown(a, codeButton);
    }

    /**
     * Lets a code button's countdown end now: its timer outlives the page and would otherwise go on
     * ticking into the next tests.
     */
    private static void endCountdown(Activity a, TextView codeButton) throws Exception {
        // Sets the page's code_time field to 1 by reflection, so the next tick ends the countdown;
        // the await then waits for the button to show its label from before the countdown.
        Field left = a.getClass().getDeclaredField("code_time");
        left.setAccessible(true);
        left.setInt(a, 1);
        await(() -> "获取验证码".contentEquals(codeButton.getText()));
    }

    /** Runs a call of the app's own clients and returns its answer's data, or "error ..." text. */
    private static <T> Object call(Call<Result<T>> call) throws InterruptedException {
        // One-element arrays let the callback hand back its answer; done is set after seen, so
        // once await sees done the answer is already in place.
        Object[] seen = new Object[1];
        boolean[] done = new boolean[1];
        call.enqueue(new ResultCallback<T>() {
            @Override
            public void success(T data) {
                seen[0] = data;
                done[0] = true;
            }

            @Override
            public void error(String msg) {
                // Failures come back as text starting with "error ", which callers test with
                // startsWith or print in an assert message.
                seen[0] = "error " + msg;
                done[0] = true;
            }
        });
        await(() -> done[0]);
        return seen[0];
    }

    /** Logs a user in as the login page does and loads the profile the account screens read. */
    private static User logIn(String phone, String password) throws InterruptedException {
        // Repeats by hand what the login page stores. getUserInfo takes no token argument and
        // fails once the token is dropped, as the account-home test shows, so it has to run after
        // putString.
        Object user = call(UserServiceFactory.generate().login(phone, password));
        // When the login fails, the assert message shows the server's error text.
        assertTrue(String.valueOf(user), user instanceof User);
        SharedPrefUtils.putString("user_token", ((User) user).getToken(), RuntimeEnvironment.getApplication());
        AppConfig.user = (User) call(UserServiceFactory.generate().getUserInfo());
        return AppConfig.user;
    }

    private static Intent started(Activity a) {
        // Each call consumes one started intent, so every tap that starts a screen needs its own
        // call.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // The screen's own layout places the rows; the list is scrolled to the row as a finger does.
        await(() -> {
            // The holder exists only once the list has laid out that row, so the scroll and the
            // lookup are retried together.
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The first record of a feedback history list once its page has arrived (the list's header is row 0). */
    private static RecyclerView.ViewHolder firstRecord(RecyclerView list) throws InterruptedException {
        // Waits until row 1 holds a feedback_content view, that is, until the first page of
        // records has replaced the empty list.
        await(() -> {
            try {
                return row(list, 1).itemView.findViewById(R.id.feedback_content) != null;
            } catch (InterruptedException e) {
                // row may throw InterruptedException, which the await lambda cannot declare, so it
                // is wrapped.
                throw new IllegalStateException(e);
            }
        });
        return row(list, 1);
    }

    @Test
    public void emailScreenSwitchesBetweenLoginAndRegister() throws Exception {
        UserRegisterAndLoginActivity a = Robolectric.buildActivity(UserRegisterAndLoginActivity.class).setup().get();
        // Register mode shows the code field and relabels the submit button; tapping login hides
        // the field again.
        tap(a.findViewById(R.id.register_button));
        assertEquals(View.VISIBLE, a.findViewById(R.id.code_layout).getVisibility());
        assertEquals("注册", ((TextView) a.findViewById(R.id.submit_button)).getText().toString());
        tap(a.findViewById(R.id.login_button));
        assertEquals(View.GONE, a.findViewById(R.id.code_layout).getVisibility());
        // The server refuses empty credentials and the screen stays; the account's own log in.
        tap(a.findViewById(R.id.submit_button));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // user_status stays false after the refused attempt and turns true only after the real
        // login below.
        assertFalse(a.getSharedPreferences("ll_user_setting", 0).getBoolean("user_status", false));
        assertFalse(a.isFinishing());
        type(a, R.id.phone_input, "13800000001");
        type(a, R.id.password_input, "secret123");
        tap(a.findViewById(R.id.submit_button));
        await(a::isFinishing);
        assertTrue(a.getSharedPreferences("ll_user_setting", 0).getBoolean("user_status", false));
    }

    @Test
    public void accountHomeShowsTheProfileAndLogoutDropsTheToken() throws Exception {
        // The account page reads the token and AppConfig.user, so logIn runs before the page is
        // built.
        User user = logIn("13800000001", "secret123");
        UserHomePageActivity a = Robolectric.buildActivity(UserHomePageActivity.class).setup().get();
        assertEquals(String.valueOf(user.getUser_points()), ((TextView) a.findViewById(R.id.money)).getText().toString());
        RecyclerView rows = a.findViewById(R.id.user_data_setting_content);
        // The profile fills 7 rows, and row 0 shows this account's nickname.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("晨光", ((TextView) row(rows, 0).itemView.findViewById(R.id.user_data)).getText().toString());
        // The share page shows the account's invitation code, and its button copies it.
        tap(a.findViewById(R.id.user_data_layout));
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class, started(a)).setup().get();
        // Rules out a pass where both the account and the page show an empty code.
        assertFalse(user.getInvitation_code().isEmpty());
        assertEquals(user.getInvitation_code(), ((TextView) share.findViewById(R.id.invitation_code_text)).getText().toString());
        tap(share.findViewById(R.id.copy));
        assertEquals(user.getInvitation_code(), share.getSystemService(android.content.ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());
        tap(a.findViewById(R.id.update_user));
        assertEquals(UpdateUserActivity.class.getName(), started(a).getComponent().getClassName());
        // Logging out clears the stored token and AppConfig.user, and the server then refuses
        // getUserInfo.
        tap(a.findViewById(R.id.exit_login));
        await(a::isFinishing);
        assertEquals("", token(a));
        assertEquals(null, AppConfig.user);
        assertTrue(String.valueOf(call(UserServiceFactory.generate().getUserInfo())).startsWith("error"));
    }

    @Test
    public void editProfileSavesOnTheServerAndChangePasswordLogsOut() throws Exception {
        String phone = "13700000009";
        Verification[] v = new Verification[1];
        // Asks the server for an SMS code directly; the Verification answer carries the key that
        // register needs together with the code.
        UserServiceFactory.generate().getMobileCode(phone).enqueue(new Callback<Verification>() {
            @Override
            public void onResponse(Call<Verification> call, Response<Verification> response) {
                v[0] = response.body();
            }

            @Override
            public void onFailure(Call<Verification> call, Throwable t) {
            }
        });
        await(() -> v[0] != null);
        // Registration answers with a message text rather than a User.
        assertEquals("注册成功", call(UserServiceFactory.generate().register(phone, "first-pass1", StandInServer.smsCode(phone), v[0].data.key)));
        logIn(phone, "first-pass1");
        // On an account registered by phone the fields never set, its e-mail among them,
        // show as 未知, and an unchanged profile is refused.
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.user_data_setting_content);
        assertEquals("未知", ((TextView) row(rows, 5).itemView.findViewById(R.id.user_data)).getText().toString());
        // The rows were laid out at the list's top: the page lays itself out again.
        rows.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        tap(home.findViewById(R.id.update_user));
        UpdateUserActivity edit = Robolectric.buildActivity(UpdateUserActivity.class, started(home)).setup().get();
        // An unchanged profile is refused with a toast, and the page stays open.
        tap(edit.findViewById(R.id.update_button));
        assertEquals("您的信息未发生改变，无法提交", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(edit, R.id.user_name_input, "新名字");
        // A two-digit QQ number keeps the page open; the nine-digit one below lets the save go
        // through.
        type(edit, R.id.qq_input, "12");
        tap(edit.findViewById(R.id.update_button));
        assertFalse(edit.isFinishing());
        type(edit, R.id.qq_input, "123456789");
        tap(edit.findViewById(R.id.update_button));
        // Saving updates AppConfig.user as well as the server record, and both are checked below.
        await(edit::isFinishing);
        assertEquals("新名字", AppConfig.user.getUser_nick_name());
        User stored = (User) call(UserServiceFactory.generate().getUserInfo());
        assertEquals("新名字", stored.getUser_nick_name());
        assertEquals("123456789", stored.getUser_qq());

        // The password change starts with the account checked again behind the slider.
        edit = Robolectric.buildActivity(UpdateUserActivity.class).setup().get();
        tap(edit.findViewById(R.id.update_password_button));
        Intent next = started(edit);
        assertEquals(UserVerificationActivity.class.getName(), next.getComponent().getClassName());
        UserVerificationActivity check = Robolectric.buildActivity(UserVerificationActivity.class, next).setup().get();
        // The verification page fills in the phone of the logged-in account by itself.
        assertEquals(phone, ((EditText) check.findViewById(R.id.phone_input)).getText().toString());
        type(check, R.id.password_input, "first-pass1");
        // This button opens the slider; passing it finishes the check page and starts the password
        // form.
        tap(check.findViewById(R.id.verification_button));
        passSlider();
        await(check::isFinishing);
        next = started(check);
        assertEquals(UserUpdatePasswordActivity.class.getName(), next.getComponent().getClassName());
        UserUpdatePasswordActivity pwd = Robolectric.buildActivity(UserUpdatePasswordActivity.class, next).setup().get();
        type(pwd, R.id.old_pwd, "wrong-pass1");
        type(pwd, R.id.new_pwd, "second-pass2");
        type(pwd, R.id.new_pwd2, "second-pass2");
        tap(pwd.findViewById(R.id.update_button));
        // With a wrong old password, the short sleep and idle show that the page stays open after
        // the server's answer.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pwd.isFinishing());
        type(pwd, R.id.old_pwd, "first-pass1");
        tap(pwd.findViewById(R.id.update_button));
        await(pwd::isFinishing);
        // A password change logs out: the token and AppConfig.user are both cleared, and the new
        // password is then proved by a fresh login.
        assertEquals("", token(pwd));
        assertEquals(null, AppConfig.user);
        logIn(phone, "second-pass2");
        // No user is left behind for the next tests.
        AppConfig.user = null;
    }

    @Test
    public void settingsRowsOpenTheirScreensAndTheContactPage() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.setting_content_list);
        // Screens are indexed by row; row 0 is not tapped here, so its slot is null and the loop
        // starts at 1.
        Class<?>[] screens = {null, VideoSettingActivity.class, DanmakuSettingActivity.class, ScreenSettingActivity.class,
                SearchSettingActivity.class, AppIntroduceActivity.class, DarkModeActivity.class};
        for (int i = 1; i < screens.length; i++) {
            tap(row(rows, i).itemView.findViewById(R.id.list_item));
            Intent next = started(a);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Row 5's page is also built, to check its title and contact text.
            if (i == 5) {
                AppIntroduceActivity page = Robolectric.buildActivity(AppIntroduceActivity.class, next).setup().get();
                assertEquals("联系我们", ((TextView) page.findViewById(R.id.title)).getText().toString());
                assertTrue(((TextView) page.findViewById(R.id.content)).getText().toString().contains("请及时联系我们"));
            }
        }
        Switch ads = a.findViewById(R.id.individuation);
        // Flipping the switch saves its new state; only when it ends up on is AdOptimizeActivity
        // expected to start.
        ads.setChecked(!ads.isChecked());
        if (ads.isChecked()) {
            assertEquals(AdOptimizeActivity.class.getName(), started(a).getComponent().getClassName());
        }
        assertEquals(ads.isChecked(), SharedPrefUtils.getBoolean("personalized_advertising", false, a));
    }

    @Test
    public void fiveTapsOnTheVersionRowTurnTheHiddenFunctionOn() throws Exception {
        int was = com.welsalio.app.view.custom.config.AppConfig.hideFunctionSwitch;
        // The static switch is set to 1 for this test and restored in finally, so other tests see
        // the old value.
        com.welsalio.app.view.custom.config.AppConfig.hideFunctionSwitch = 1;
        try {
            // The flag starts off, so the tap count starts from a known state.
            SharedPrefUtils.putBoolean("function_hide_flag", false, RuntimeEnvironment.getApplication());
            SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
            View title = row(a.findViewById(R.id.setting_content_list), 0).itemView.findViewById(R.id.list_item_text);
            // Four taps leave the flag off; the fifth turns it on, and a sixth turns it off again.
            for (int i = 0; i < 4; i++) {
                tap(title);
            }
            assertFalse(SharedPrefUtils.getBoolean("function_hide_flag", false, a));
            tap(title);
            assertTrue(SharedPrefUtils.getBoolean("function_hide_flag", false, a));
            tap(title);
            assertFalse(SharedPrefUtils.getBoolean("function_hide_flag", false, a));
        } finally {
            com.welsalio.app.view.custom.config.AppConfig.hideFunctionSwitch = was;
        }
    }

    @Test
    public void videoAndSearchSwitchesAreSavedAndShownAgain() {
        VideoSettingActivity video = Robolectric.buildActivity(VideoSettingActivity.class).setup().get();
        Switch record = video.findViewById(R.id.record_video);
        // Each switch is flipped from whatever it shows, so the test holds from either saved
        // state; the read uses the opposite value as its default, so a key that was never written
        // fails the check.
        boolean on = !record.isChecked();
        record.setChecked(on);
        assertEquals(on, video.getSharedPreferences("ll_user_setting", 0).getBoolean("record_video", !on));
        // A newly built page must show the saved state.
        VideoSettingActivity again = Robolectric.buildActivity(VideoSettingActivity.class).setup().get();
        assertEquals(on, ((Switch) again.findViewById(R.id.record_video)).isChecked());

        SearchSettingActivity search = Robolectric.buildActivity(SearchSettingActivity.class).setup().get();
        Switch auto = search.findViewById(R.id.auto_search);
        on = !auto.isChecked();
        auto.setChecked(on);
        assertEquals(on, search.getSharedPreferences("ll_user_setting", 0).getBoolean("auto_search", !on));
        SearchSettingActivity back = Robolectric.buildActivity(SearchSettingActivity.class).setup().get();
        assertEquals(on, ((Switch) back.findViewById(R.id.auto_search)).isChecked());
    }

    @Test
    public void opinionFeedbackIsSentListedAndAnswered() throws Exception {
        // The server config is loaded into AppConfig.backstageConfig before the feedback page is
        // built.
        Object config = call(NetWorkServiceFactory.generate().requestConfig());
        AppConfig.backstageConfig = (BackstageConfig) config;
        OpinionFeedbackActivity a = Robolectric.buildActivity(OpinionFeedbackActivity.class).setup().get();
        // nanoTime makes the text unique, so the first history record can be matched to this
        // submission.
        String text = "意见" + System.nanoTime();
        type(a, R.id.feedback_input, text);
        // With no feedback type chosen, nothing is sent and the text stays in the field.
        tap(a.findViewById(R.id.submit_feedback));
        assertEquals(text, ((EditText) a.findViewById(R.id.feedback_input)).getText().toString());
        RecyclerView types = a.findViewById(R.id.opinion_content);
        assertTrue(types.getAdapter().getItemCount() > 0);
        // Picks the first feedback type; submitting now clears the field once the server has
        // accepted it.
        tap(row(types, 0).itemView.findViewById(cn.haorui.sdk.R.id.item));
        tap(a.findViewById(R.id.submit_feedback));
        await(() -> ((EditText) a.findViewById(R.id.feedback_input)).getText().length() == 0);

        tap(a.findViewById(R.id.record_feedback));
        Intent history = started(a);
        assertEquals(RecordFeedbackActivity.class.getName(), history.getComponent().getClassName());
        RecordFeedbackActivity record = Robolectric.buildActivity(RecordFeedbackActivity.class, history).setup().get();
        RecyclerView list = record.findViewById(R.id.record_feedback_list);
        // The newest record is listed first, so it carries the text just sent.
        RecyclerView.ViewHolder first = firstRecord(list);
        assertEquals(text, ((TextView) first.itemView.findViewById(R.id.feedback_content)).getText().toString());
        tap(first.itemView.findViewById(cn.haorui.sdk.R.id.item));
        Intent details = started(record);
        assertEquals(FeedbackDetailsActivity.class.getName(), details.getComponent().getClassName());

        FeedbackDetailsActivity thread = Robolectric.buildActivity(FeedbackDetailsActivity.class, details).setup().get();
        assertEquals(text, ((TextView) thread.findViewById(R.id.feedback_content)).getText().toString());
        RecyclerView replies = thread.findViewById(R.id.feedback_reply_list);
        int before = replies.getAdapter().getItemCount();
        type(thread, R.id.comment_input, "补充说明");
        tap(thread.findViewById(R.id.send_button));
        await(() -> replies.getAdapter().getItemCount() == before + 1);
        // The "id" extra handed to the details page names the record whose replies are read back.
        Object stored = call(NetWorkServiceFactory.generate().getOpinionFeedbackReply(details.getIntExtra("id", 0)));
        // The reply just sent is the first one the server returns for this record.
        assertEquals("补充说明", ((List<FeedbackReply>) stored).get(0).reply_content);
    }

    @Test
    public void videoFeedbackIsListedAndAnswered() throws Exception {
        String text = "卡住" + System.nanoTime();
        // Submits a video feedback through the client directly; the history row joins the episode
        // name and the text with a space.
        assertEquals("提交成功", call(NetWorkServiceFactory.generate().submitFeedback("第1集", text, 1, "")));
        RecordVideoFeedbackActivity record = Robolectric.buildActivity(RecordVideoFeedbackActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.record_feedback_list);
        RecyclerView.ViewHolder first = firstRecord(list);
        assertEquals("第1集 " + text, ((TextView) first.itemView.findViewById(R.id.feedback_content)).getText().toString());
        tap(first.itemView.findViewById(cn.haorui.sdk.R.id.item));
        Intent details = started(record);
        assertEquals(VideoFeedbackDetailsActivity.class.getName(), details.getComponent().getClassName());
        VideoFeedbackDetailsActivity thread = Robolectric.buildActivity(VideoFeedbackDetailsActivity.class, details).setup().get();
        RecyclerView replies = thread.findViewById(R.id.feedback_reply_list);
        int before = replies.getAdapter().getItemCount();
        type(thread, R.id.comment_input, "还是卡");
        tap(thread.findViewById(R.id.send_button));
        // Sending adds exactly one row to the reply list.
        await(() -> replies.getAdapter().getItemCount() == before + 1);
        // The new reply is the first one the server returns for this record.
        Object stored = call(NetWorkServiceFactory.generate().getVideoFeedbackReply(details.getIntExtra("id", 0)));
        assertEquals("还是卡", ((List<FeedbackReply>) stored).get(0).reply_content);
    }

    private static View myTab(FragmentActivity host) {
        // UserFragment is added to a bare FragmentActivity's content view; commitNow makes its
        // view exist before the method returns.
        UserFragment tab = new UserFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab is drawn before a finger reaches it.
        shadowOf(Looper.getMainLooper()).idle();
        return tab.getView();
    }

    @Test
    public void myTabEntriesOpenTheirScreens() throws Exception {
        // Nobody is signed in, so the account entry is expected to open the login page.
        AppConfig.user = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = myTab(host);
        // ids and screens are paired by index.
        int[] ids = {R.id.user_homepage, R.id.user_feedback, R.id.user_setting};
        Class<?>[] screens = {UserLoginActivity.class, OpinionFeedbackActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(root.findViewById(ids[i]));
            assertEquals(screens[i].getName(), started(host).getComponent().getClassName());
        }
    }

    /**
     * With nobody signed in the "my" tab's account entry opens the login; the login holds
     * the user, so the entry then opens the account home; a later start loads the user of the
     * stored token.
     */
    @Test
    public void myTabLogsInThenOpensTheAccountHomeAndTheNextStartLoadsTheUser() throws Exception {
        AppConfig.user = null;
        // Clears the stored token as well, so nothing can load a user in the background.
        SharedPrefUtils.putString("user_token", "", RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View entry = myTab(host).findViewById(R.id.user_homepage);
        tap(entry);
        Intent next = started(host);
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
        type(login, R.id.phone_input, "13800000001");
        type(login, R.id.password_input, "secret123");
        tap(login.findViewById(R.id.login_button));
        await(login::isFinishing);
        // Logging in through the page fills AppConfig.user, which the tab's entry reads on the
        // next tap.
        assertEquals("晨光", AppConfig.user.getUser_nick_name());

        // The same entry, untouched since, now opens the account home instead of the login.
        tap(entry);
        next = started(host);
        assertEquals(UserHomePageActivity.class.getName(), next.getComponent().getClassName());
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, next).setup().get();
        assertFalse(home.isFinishing());
        assertEquals("晨光", ((TextView) row(home.findViewById(R.id.user_data_setting_content), 0).itemView
                .findViewById(R.id.user_data)).getText().toString());

        AppConfig.user = null;
        // BaseActivity is started with the token from the login still stored; the user arrives
        // later, so await waits for it and the check uses the phone.
        Robolectric.buildActivity(com.welsalio.app.view.BaseActivity.class).setup();
        await(() -> AppConfig.user != null);
        assertEquals("13800000001", AppConfig.user.getUser_phone());
        // Cleared again, so later tests begin signed out.
        AppConfig.user = null;
    }
}
