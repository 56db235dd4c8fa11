/*
 * Looks up the room named by the extra in the chat store and fills in its name, notice and
 * picture, closing the screen when the room is unknown. The mute switch is read from and written
 * to shared preferences under a key per room.
 */
package com.welsalio.chat.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.http.entity.ChatItem;

/**
 * Settings of one chat room (extra "entry_id"): its picture, name and notice, and "消息免打扰",
 * kept under "chat-setting-disturb_pre-" + entryId, which stops the message notices of the room.
 */
public class ChatItemSettingActivity extends GlobalBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_setting_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        String entryId = getIntent().getStringExtra("entry_id");
        ChatItem item = ChatItemManager.getChatItem(entryId);
        // A missing extra also lands here, as no stored room matches null.
        if (item == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.chat_name)).setText(item.name);
        ((TextView) findViewById(R.id.chat_notice)).setText(item.notice);
        // Glide with the activity ties the load to the activity's lifecycle.
        Glide.with(this).load(item.pic).into((ImageView) findViewById(R.id.chat_pic));
        String key = "chat-setting-disturb_pre-" + entryId;
        SwitchCompat disturb = findViewById(R.id.disturb_switch);
        disturb.setChecked(SharedPrefUtils.getBoolean(key, false, this));
        // The listener is added after setChecked, so loading the saved state does not write it
        // back.
        disturb.setOnCheckedChangeListener((button, checked) -> SharedPrefUtils.putBoolean(key, checked, this));
    }
}
