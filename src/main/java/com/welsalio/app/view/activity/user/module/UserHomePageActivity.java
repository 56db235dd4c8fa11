/*
 * Shows the signed-in user's counters, a list of profile fields and a portrait, and offers logout,
 * profile editing and a portrait picker. onCreate builds the list view, adapter and picker dialog
 * once; each onResume re-reads AppConfig.user, fills the counters and rebuilds the rows so edits
 * made in UpdateUserActivity appear on return. The portrait comes from the server URL, or from the
 * local userImage.jpg copy once a gallery pick has decoded, with portraitPicked choosing between
 * them. Logout clears the stored token and the shared login state before closing.
 */
package com.welsalio.app.view.activity.user.module;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.utlis.user.CheckImage;
import com.welsalio.app.view.activity.user.module.share.ShareAppActivity;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

public class UserHomePageActivity extends BaseApplication {

    private RecyclerView userDataSettingContent;
    private User user;
    private UserHomePageAdapter adapter;
    private List<InfoItem> list;
    private ImageView userImage;
    private CheckImage checkImage;
    /**
     * Set in onActivityResult when a picked image decoded; it makes later resumes show the local
     * copy instead of the server URL.
     */
    private boolean portraitPicked;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_home_page);
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        findViewById(R.id.exit_login).setOnClickListener(v -> {
            // Local login state is cleared only after the server confirms; on error the user stays
            // logged in.
            UserServiceFactory.generate().exitLogin().enqueue(new ResultCallback<String>() {
                @Override
                public void error(String data) {
                    Toasty.error(UserHomePageActivity.this, data).show();
                }

                @Override
                public void success(String msg) {
                    Toasty.success(UserHomePageActivity.this, msg).show();
                    SharedPreferences sharedPreferences = UserHomePageActivity.this.getSharedPreferences("ll_user_setting", MODE_PRIVATE);
                    // commit() writes synchronously, so the empty token is stored before the
                    // activity finishes; premium and user are reset so other screens see a
                    // logged-out state.
                    sharedPreferences.edit().putString("user_token", "").commit();
                    AppConfig.premium = false;
                    AppConfig.user = null;
                    UserHomePageActivity.this.finish();
                }
            });
        });
        findViewById(R.id.update_user).setOnClickListener(v -> startActivity(new Intent(this, UpdateUserActivity.class)));
        checkImage = new CheckImage(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume; a null user means logged out, so the screen closes before any
        // view is filled.
        user = AppConfig.user;
        if (user == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.invitation)).setText(user.getInvitation_count() + "");
        ((TextView) findViewById(R.id.money)).setText(user.getUser_points() + "");
        ((TextView) findViewById(R.id.accumulation)).setText(user.getMoney_count() + "");

        // 点击打开分享页面
        findViewById(R.id.user_data_layout).setOnClickListener(v -> startActivity(new Intent(this, ShareAppActivity.class)));

        // A new list each resume, one row per field in fixed order; an empty string shows as 未知.
        // The phone row tests the other way round but gives the same result.
        list = new ArrayList<>();
        list.add(new InfoItem("名称", "".equals(user.getUser_nick_name()) ? "未知" : user.getUser_nick_name()));

        list.add(new InfoItem("QQ", "".equals(user.getUser_qq()) ? "未知" : user.getUser_qq()));

        list.add(new InfoItem("微信", "".equals(user.getUser_weixin()) ? "未知" : user.getUser_weixin()));

        list.add(new InfoItem("支付宝帐号", "".equals(user.getUser_alipay()) ? "未知" : user.getUser_alipay()));

        list.add(new InfoItem("支付宝姓名", "".equals(user.getAlipay_name()) ? "未知" : user.getAlipay_name()));

        list.add(new InfoItem("邮箱", "".equals(user.getUser_email()) ? "未知" : user.getUser_email()));

        list.add(new InfoItem("手机号", !"".equals(user.getUser_phone()) ? user.getUser_phone() : "未知"));
        // setData must receive this same list, since getItemCount counts list while binding reads
        // items.
        adapter.setData(list);
        adapter.notifyDataSetChanged();

        // A server portrait URL takes priority unless a portrait was picked here. Otherwise, fall
        // back to the local copy.
        // decodeFile yields null when the file is missing, and the current image then stays.
        if (!portraitPicked && !"".equals(user.getUser_portrait())) {
            PicLoaderRegistry.getDefaultLoader().load(user.getUser_portrait(), userImage);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null).getPath() + "/userImage.jpg");
            if (bitmap != null) {
                userImage.setImageBitmap(bitmap);
            }
        }
    }

    private void init() {
        userDataSettingContent = findViewById(R.id.user_data_setting_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserHomePageActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        userDataSettingContent.setLayoutManager(linearLayoutManager);
        adapter = new UserHomePageAdapter();
        userDataSettingContent.setAdapter(adapter);
        userImage = findViewById(R.id.user_image);
        // Shows any portrait saved earlier in the app's external files dir at once; a missing file
        // leaves the layout's image.
        Bitmap bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null).getPath() + "/userImage.jpg");
        if (bitmap != null) {
            userImage.setImageBitmap(bitmap);
        }
        click();
    }

    private void click() {
        // Only the album choice is handled here; it opens the gallery picker for images with
        // request code 2, which onActivityResult matches.
        userImage.setOnClickListener(v -> checkImage.show());
        checkImage.setButtonClickListener(new CheckImage.ImageButtonClickListener() {
            @Override
            public void album() {
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                UserHomePageActivity.this.startActivityForResult(intent1, 2);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with returned data is handled. Android calls this before onResume,
        // so the flag set here decides the portrait source in the resume that follows.
        if (requestCode == 2 && data != null) {
            Bitmap bitmap = getBitmap(data.getData());
            portraitPicked = bitmap != null;
            userImage.setImageBitmap(bitmap);
            saveBitmap(bitmap);
        }
    }

    /**
     * One row of the profile list: a label and its display value.
     */
    private class InfoItem {
        public String title;
        public String value;

        public InfoItem() {
        }

        public InfoItem(String t, String v) {
            this.title = t;
            this.value = v;
        }
    }

    private class UserHomePageAdapter extends RecyclerView.Adapter<UserHomePageAdapter.UserHomePageHolder> {

        private List<InfoItem> items;

        @Override
        public int getItemCount() {
            // Counts the activity's list, which is null before the first resume, giving zero rows
            // then.
            return list == null ? 0 : list.size();
        }

        @NonNull
        @Override
        public UserHomePageHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            // Inflates without attaching, since RecyclerView adds the row view itself.
            return new UserHomePageHolder(LayoutInflater.from(UserHomePageActivity.this).inflate(R.layout.user_home_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserHomePageHolder holder, int pos) {
            InfoItem infoItem = items.get(pos);
            holder.title.setText(infoItem.title);
            holder.userData.setText(infoItem.value);
        }

        public void setData(List<InfoItem> i) {
            items = i;
        }

        /**
         * Looks up the row's views once so binding only sets text.
         */
        public class UserHomePageHolder extends RecyclerView.ViewHolder {

            ImageView icon;
            TextView title;
            TextView userData;

            public UserHomePageHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.user_icon);
                title = itemView.findViewById(R.id.user_title);
                userData = itemView.findViewById(R.id.user_data);
            }
        }
    }
}
