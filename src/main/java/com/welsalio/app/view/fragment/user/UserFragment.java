package com.welsalio.app.view.fragment.user;

import android.content.Intent;
import android.view.View;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.AppConfig;
import com.welsalio.app.view.activity.collection.UserCollectionActivity;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.user.module.UserHomePageActivity;
import com.welsalio.app.view.activity.user.module.other_function.UserLoginActivity;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.OpinionFeedbackActivity;

/**
 * The "my" tab: entries to the account page, watch history, favourites, downloads, feedback and settings.
 */
public class UserFragment extends GlobalBaseFragment {

    /**
     * A menu entry: its text and a number (the drawable shown with it).
     */
    public static class StringIntPair {
        public String text;
        public int number;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment;
    }

    @Override
    public void onInitView() {
        // The account home while a user is signed in, else the login.
        findViewById(R.id.user_homepage).setOnClickListener(v -> startActivity(new Intent(getContext(),
                AppConfig.user == null ? UserLoginActivity.class : UserHomePageActivity.class)));
        open(R.id.user_history, TextHistoryRecordActivity.class);
        open(R.id.user_collection, UserCollectionActivity.class);
        open(R.id.user_download, DownLoadActivity.class);
        open(R.id.user_feedback, OpinionFeedbackActivity.class);
        open(R.id.user_setting, SettingActivity.class);
    }

    private void open(int id, Class<?> screen) {
        View entry = findViewById(id);
        entry.setOnClickListener(v -> startActivity(new Intent(getContext(), screen)));
    }
}
