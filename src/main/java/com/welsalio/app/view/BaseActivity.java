package com.welsalio.app.view;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.activity.user.settings.function.NoticeActivity;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.fragment.classification.Classification;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.ranking.RanKingFragment;
import com.welsalio.app.view.fragment.share.IndexShareFragment;
import com.welsalio.app.view.fragment.short_video.ShortVideoFragment;
import com.welsalio.app.view.fragment.user.UserFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Main screen: the tab pages (home, categories, rankings, short videos, share, "my" page) in a
 * pager that the bottom tabs switch, the announcements not read yet in a dialog, and a second back
 * press to leave.
 */
public class BaseActivity extends GlobalBaseActivity {
    /** Key of the highest announcement id the user has confirmed. */
    private static final String NOTICE_READ_KEY = "notice_read_id";
    private static final int SELECT_COLOR = Color.parseColor("#60d3ff");

    private ViewPager2 mainContent;
    private final List<Fragment> uiList = new ArrayList<>();
    private IndexFragment indexFragment;
    private TextView[] tabs;
    private int currentTab = -1;
    /** True for two seconds after a back press; a second press within them leaves. */
    private boolean exitPending = false;
    private Timer exitTimer;

    @Override
    public int getLayoutId() {
        return R.layout.ui_activity_index;
    }

    @Override
    public void onInitView() {
        mainContent = findViewById(R.id.main_content);
        indexFragment = new IndexFragment();
        uiList.add(indexFragment);
        uiList.add(new Classification());
        uiList.add(new RanKingFragment());
        uiList.add(new ShortVideoFragment());
        uiList.add(new IndexShareFragment());
        uiList.add(new UserFragment());
        // Pages change through the tabs only; the home page swipes its own pager.
        mainContent.setUserInputEnabled(false);
        // The pager keeps every tab page: a page it let go would come back without its data.
        mainContent.setOffscreenPageLimit(uiList.size() - 1);
        mainContent.setAdapter(new ViewPgaer2ContentAdapter(getSupportFragmentManager(), getLifecycle(), uiList));

        tabs = new TextView[]{findViewById(R.id.tab_index), findViewById(R.id.tab_classification),
                findViewById(R.id.tab_ranking), findViewById(R.id.tab_short_video),
                findViewById(R.id.tab_share), findViewById(R.id.tab_user)};
        tabs[0].setOnClickListener(new BaseActivityTapListener(this));
        for (int i = 1; i < tabs.length; i++) {
            tabs[i].setOnClickListener(new BaseActivityClickListener(this));
        }
        selectTab(0);

        NetWorkServiceFactory.generate().getNotice().enqueue(new BaseActivityListener(this));
        // A token kept from an earlier login: load the signed-in user.
        if (CheckUtils.isLogin()) {
            UserServiceFactory.generate().getUserInfo().enqueue(new ResultCallback<User>() {
                @Override
                public void success(User data) {
                    AppConfig.user = data;
                }

                @Override
                public void error(String msg) {
                }
            });
        }
    }

    /**
     * Shows the tab page at index and marks its tab.
     */
    private void selectTab(int index) {
        TypedValue color = new TypedValue();
        getTheme().resolveAttribute(R.attr.index_navigator_item_text_color, color, true);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? SELECT_COLOR : color.data);
        }
        currentTab = index;
        mainContent.setCurrentItem(index, false);
    }

    /**
     * Switches to the categories tab.
     */
    public void skipClassification() {
        selectTab(1);
    }

    /**
     * A tab other than home was tapped.
     */
    public void onTabClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                selectTab(i);
            }
        }
    }

    /**
     * The home tab: opens the home page, or, when it is open already, returns it to its first
     * category.
     */
    public void onIndexTabClick(View view) {
        if (currentTab == 0) {
            indexFragment.switchFragment(0);
        } else {
            selectTab(0);
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            finish();
            return;
        }
        exitPending = true;
        ToastUtils.showShort(this, "再按一次退出");
        if (exitTimer == null) {
            exitTimer = new Timer();
        }
        exitTimer.schedule(new BaseActivityTask(this), 2000);
    }

    /**
     * The two seconds after a back press have passed: the next press asks again.
     */
    public void cancelExit() {
        exitPending = false;
    }

    /**
     * The announcements newer than the last confirmed one.
     */
    public List<Notice> unreadNotices(List<Notice> notices) {
        int readId = SharedPrefUtils.getInt(NOTICE_READ_KEY, 0, this);
        List<Notice> unread = new ArrayList<>();
        if (notices != null) {
            for (Notice notice : notices) {
                if (notice.id > readId) {
                    unread.add(notice);
                }
            }
        }
        return unread;
    }

    /**
     * Remembers the given announcements as read, so they are not shown at the next start.
     */
    public void markNoticesRead(List<Notice> notices) {
        int readId = SharedPrefUtils.getInt(NOTICE_READ_KEY, 0, this);
        for (Notice notice : notices) {
            readId = Math.max(readId, notice.id);
        }
        SharedPrefUtils.putInt(NOTICE_READ_KEY, readId, this);
    }

    /**
     * One card per announcement in a dialog; confirming it goes back to the listener.
     */
    public void showNoticeDialog(List<Notice> notices, BaseActivityListener listener) {
        if (isFinishing()) {
            return;
        }
        LinearLayout cards = new LinearLayout(this);
        cards.setOrientation(LinearLayout.VERTICAL);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (Notice notice : notices) {
            MaterialCardView card = (MaterialCardView) LayoutInflater.from(this).inflate(R.layout.notice_dialog_layout, cards, false);
            ((TextView) card.findViewById(R.id.notice_title)).setText(notice.title);
            ((TextView) card.findViewById(R.id.notice_content)).setText(notice.content);
            ((TextView) card.findViewById(R.id.notice_time)).setText(format.format(new Date(notice.time * 1000)));
            card.setOnClickListener(new NoticeCardClickListener(this, notice));
            card.findViewById(R.id.notice_close).setOnClickListener(new BaseCardClickListener(this, card));
            cards.addView(card);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(cards);
        new AlertDialog.Builder(this)
                .setTitle("公告")
                .setView(scroll)
                .setPositiveButton("我知道了", new BaseActivityDialogListener(listener))
                .show();
    }

    /**
     * A tapped announcement counts as read and opens the list of all announcements.
     */
    public void onNoticeCardClick(Notice notice, View view) {
        List<Notice> read = new ArrayList<>();
        read.add(notice);
        markNoticesRead(read);
        startActivity(new Intent(this, NoticeActivity.class));
    }

    /**
     * Closes one card; its announcement shows again at the next start unless confirmed.
     */
    public void onNoticeCloseClick(MaterialCardView card, View view) {
        card.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (exitTimer != null) {
            exitTimer.cancel();
        }
        super.onDestroy();
    }
}
