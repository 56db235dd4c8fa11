/*
 * Runs one chat room screen. onInitView builds the message list, input bar, function panel, image
 * preview and video player, then enters the room at once or starts a connection and waits for a
 * query_chat_list body before intoRoom loads the room's ChatItem. A single socket listener, added
 * in onInitView and removed in onDestroy, dispatches incoming bodies by type and posts view work
 * to the UI thread. Typed text is sent straight to the connection and is not added to the list
 * locally. Picked files go through uploadFile, which shows a local placeholder row keyed by the
 * upload id, updates its progress and removes it when the upload ends. Flags for the keyboard,
 * function panel, preview and video overlays are shared by the back-key, keyboard and click
 * handlers, so each of them knows which panel to close or resize.
 */
package com.welsalio.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hjmore.wuyu.R;
import com.hjq.window.EasyWindow;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.adapter.DataAdapter;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.SizeUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.custom.KeyboardChangeListener;
import com.welsalio.app.view.dialog.DialogHelper;
import com.welsalio.chat.activity.ChatItemSettingActivity;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.file_preview.TXTFilePreActivity;
import com.welsalio.chat.http.entity.ChatInfo;
import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.chat.http.entity.DeleteMessage;
import com.welsalio.chat.message.BaseBody;
import com.welsalio.chat.option.ChatOption;
import com.welsalio.chat.play_component.ChatStandardVideoController;
import com.welsalio.chat.play_component.ChatVodController;
import com.welsalio.chat.upload.FileEntity;
import com.welsalio.chat.upload.FileUploadService;
import com.welsalio.chat.upload.OnUploadFileListener;
import com.welsalio.chat.window.ChatPopWindow;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.ThreadUtils;
import com.welsalio.http.GsonSingleton;
import com.welsalio.videoplayer.ijk.IjkPlayerFactory;
import com.welsalio.videoplayer.player.AndroidMediaPlayerFactory;
import com.welsalio.videoplayer.player.VideoView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.ContentUriUtils;
import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The two emoji interfaces let the emoji picker fragment call back into this screen, which writes
 * the chosen emoji or a backspace into the input box.
 */
public class ChatActivity extends GlobalBaseActivity
        implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /**
     * Set in onDestroy and checked first in intoRoom, so a late query_chat_list body cannot enter
     * the room on a screen that is already destroyed.
     */
    private volatile boolean isExit = false;
    /**
     * Message list; its layout manager is set to stack from the end, so the newest rows sit at the
     * bottom like a chat log.
     */
    private XRecyclerView listView;
    private TextView sendButton;
    /**
     * Loading popup shown while the connection is being made; onChatListReady dismisses it once
     * the chat list has arrived.
     */
    public LoadingPopupView baseLoading;
    /**
     * True from the moment onInitView starts a connection until the first query_chat_list body is
     * handled in onChatListReady.
     */
    private volatile boolean isNotConnected = false;
    private EmojiconEditText input;
    private MessageAdapter messageAdapter;
    /**
     * The room being shown; it stays null until intoRoom finds the entry. The socket listener
     * reads it when bodies arrive, and methods such as uploadFile, updateReadTime and openPreView
     * dereference it directly, so they rely on intoRoom having run.
     */
    private volatile ChatItem item;
    private LinearLayout inputLayout;
    private ImageView emojiButton;
    private ImageView functionButton;
    private RecyclerView functionListView;

    /**
     * Drives the grid in the function panel; its first two positions trigger the album and file
     * pickers.
     */
    private FunctionItemAdapter functionItemAdapter;

    // 图片预览
    private ViewPager2 previewPageView;

    // 记录是否打开键盘
    private boolean isOpenKeypad = false;

    // 记录是否打开聊天功能面板
    private boolean isOpenFunction = false;

    // 记录是否打开图片预览
    private boolean isOpenPreView = false;

    // 记录是否打开视频播放
    private boolean isOpenPlayVideo = false;

    /**
     * Player in the video overlay; openPlayerVideo sets its URL and starts it, and clearVideo and
     * onDestroy pause and release it.
     */
    private VideoView videoView;

    // 当前设置的高度
    private int inputLayoutHeight = 0;


    /**
     * Taken from the intent's "log" extra in onInitView and consumed once in intoRoom, which
     * clears it before calling _sendLogInfo, so the log file is sent at most once per screen.
     */
    private volatile boolean isSendLogInfo = false;

    /**
     * Binds every chat row from one layout that holds both a left and a right version of each
     * message kind; each bind hides everything and then shows one side and one kind.
     */
    private class MessageAdapter extends BaseAdapter<ChatItem.Message> {


        /**
         * Gives the hour and minute text that bindSendTime prefixes with a period-of-day label.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");


        public MessageAdapter(Context context, List<ChatItem.Message> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.group_chat_msg_item;
        }

        /**
         * Each bind runs in this order: time header, hide all views, tag the holder, choose the
         * side, show the sender, then show the body for the message type.
         */
        @Override
        public void bindView(Holder holder, ChatItem.Message data, int position) {
            // The time header shows only when this message is at least 300000 ms (five minutes)
            // after the message before it. Example: previous at 09:54:00 and this one at 10:00:00
            // gives 360000 ms, so the time is shown; at 09:57:00 the gap is 180000 ms and the
            // header is hidden. When there is no previous message the header's visibility is not
            // changed here.
            ChatItem.Message lastData = getPreData(position);
            if (lastData != null) {
                if ((data.time - 300000) >= lastData.time) {
                    // 显示时间 显示距离大于5分钟
                    holder.setVisibility(R.id.send_time, true);
                    // 格式化时间
                    bindSendTime(holder, data);
                } else {
                    holder.setVisibility(R.id.send_time,false);
                }
            }

            // 隐藏所有视图
            hideLeftViews(holder);
            hideRightViews(holder);
            // The message stored as a tag here is what isBoundTo compares against, so asynchronous
            // image and video-frame results can tell whether the holder still shows the same
            // message.
            holder.getView(R.id.send_time).setTag(R.id.send_time, data);


            boolean isLeft = true;

            // Messages whose uid differs from the signed-in user's uid go on the left with the
            // sender's name; the user's own messages go on the right.
            if (!ChatItemManager.currentUid.equals(data.uid)) {
                // 左边
                isLeft = true;
                holder.setText(R.id.left_user_name,data.userName);
            } else {
                //右边
                isLeft = false;
                holder.setText(R.id.right_user_name,data.userName);
            }

            // 绑定发送者图标
            bindSenderLayout(holder, data, isLeft);

            // Four types have their own views. Any other type has its content overwritten with an
            // upgrade notice and is drawn as text. The overwrite is stored on the message object
            // itself, so later binds and the copy menu see the notice too.
            if ("text".equals(data.type)) {
                bindTextMessage(holder, data, isLeft);
            } else if ("image".equals(data.type)) {
                bindImageMessage(holder, data, isLeft);
            } else if ("video".equals(data.type)) {
                bindVideoMessage(holder, data, isLeft);
            } else if ("txt".equals(data.type)) {
                // 绑定 txt 文件
                bindFileMessage(holder, data, isLeft);

            } else {
                data.content = "该版本不支持这种消息，请升级到新版本";
                bindTextMessage(holder, data, isLeft);
            }
        }

        /**
         * 绑定文件消息
         * @param holder
         * @param data
         * @param isLeft
         */
        private void bindFileMessage(Holder holder, ChatItem.Message data, boolean isLeft) {
            // Picks the left or right copies of the file card, its name, its size and its upload
            // ring, depending on the side chosen in bindView.
            FrameLayout layout = null;

            // 文件名
            TextView fileName = null;

            // 文件大小视图
            TextView fileSize = null;

            DonutProgress progress = null;

            // 如果左边
            if (isLeft) {
                layout = holder.getView(R.id.left_txt_file_layout);
                fileName = holder.getView(R.id.left_txt_file_name);
                fileSize = holder.getView(R.id.left_txt_file_size);
                progress = holder.getView(R.id.left_txt_file_upload_progress);
            } else {
                layout = holder.getView(R.id.right_txt_file_layout);
                fileName = holder.getView(R.id.right_txt_file_name);
                fileSize = holder.getView(R.id.right_txt_file_size);
                progress = holder.getView(R.id.right_txt_file_upload_progress);
            }

            // Local messages are the upload placeholders added in uploadFile's onStart; their
            // progress value is written by updateProgress and drawn here on each rebind.
            if (data.isLocal) {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(data.progress);
            } else {

                progress.setVisibility(View.GONE);
            }
            // Tapping the card opens the text file viewer with the message content as the URL and
            // the file name for display.
            layout.setOnClickListener(view -> ChatActivity.MessageAdapter.this.onFileClick(data,view));
            layout.setVisibility(View.VISIBLE);
            fileName.setText(data.fileName);

            // Sizes are scaled by powers of 1024 and shown with two decimals. Example: 1572864
            // bytes is at least 1048576, so it shows "1.50 MB"; 2048 shows "2.00 KB"; 512 shows
            // "512 B".
            if (data.fileSize >= (1024 * 1024 * 1024)) {// GB 级别
                double fs = ((double) data.fileSize) / ((double) (1024 * 1024 * 1024));
                fileSize.setText(String.format("%.2f GB",fs));
            } else if (data.fileSize >= (1024 * 1024)) { // MB 级别
                double fs = ((double) data.fileSize) / ((double) (1024 * 1024));
                fileSize.setText(String.format("%.2f MB",fs));
            } else if (data.fileSize >= (1024)) {
                // KB 级别
                double fs = ((double) data.fileSize) / 1024.0d;
                fileSize.setText(String.format("%.2f KB",fs));
            } else {
                // B 级别
                fileSize.setText(data.fileSize+" B");
            }
        }

        /**
         * 绑定视频预览
         * @param holder
         * @param data
         * @param isLeft
         */
        private void bindVideoMessage(Holder holder, ChatItem.Message data, boolean isLeft) {
            // Without a cached frame the placeholder card is bound first and the frame is
            // extracted through ThreadUtils.fromPost; extractVideoFrame hands its result back with
            // runOnUiThread. Once a frame is stored on the message, later binds skip extraction.
            if (data.frame == null) {
                // 默认显示
                bindVideoView(holder, data,isLeft);
                ThreadUtils.fromPost(() -> ChatActivity.MessageAdapter.this.extractVideoFrame(data, holder, isLeft));
            } else {
                bindVideoView(holder, data,isLeft);
            }
        }

        /**
         * 绑定视频视图
         * @param holder
         * @param data
         * @param isLeft
         */
        private void bindVideoView(Holder holder, ChatItem.Message data, boolean isLeft) {

            // Fills the video card for one side: thumbnail, container, upload ring, play icon and
            // the loading label shown while no frame exists.
            ImageView videoPic = null;

            FrameLayout videoLayout = null;

            DonutProgress progressBar = null;

            ImageView playIcon = null;

            TextView videoLoad = null;

            // 左边
            if (isLeft) {
                videoPic = holder.getView(R.id.left_vide_pic);
                videoLayout = holder.getView(R.id.left_video_layout);
                progressBar = holder.getView(R.id.left_video_upload_progress);
                playIcon = holder.getView(R.id.left_video_play_icon);
                videoLoad = holder.getView(R.id.left_video_load);
            } else {
                videoPic = holder.getView(R.id.right_vide_pic);
                videoLayout = holder.getView(R.id.right_video_layout);
                progressBar = holder.getView(R.id.right_video_upload_progress);
                playIcon = holder.getView(R.id.right_video_play_icon);
                videoLoad = holder.getView(R.id.right_video_load);
            }

            videoLayout.setVisibility(View.VISIBLE);

            // An uploading video shows its progress ring and hides the play icon; only finished,
            // remote videos get the container click that opens the player.
            if (data.isLocal) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(data.progress);
                playIcon.setVisibility(View.GONE);
            } else {
                videoLayout.setOnClickListener(view -> ChatActivity.MessageAdapter.this.onVideoLayoutClick(data, view));
                playIcon.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            // With a frame, the frame's pixel width and height are passed through SizeUtils.px2dp
            // and become the thumbnail's layout size, so the card follows the video's shape.
            if (data.frame != null) {
                videoLoad.setVisibility(View.GONE);
                int width = SizeUtils.px2dp(getContext(), data.frame.getWidth());
                int height = SizeUtils.px2dp(getContext(), data.frame.getHeight());

                videoPic.getLayoutParams().width = width;
                videoPic.getLayoutParams().height = height;

                holder.setImageBitmap(videoPic, data.frame);
                videoPic.setOnClickListener(view -> ChatActivity.MessageAdapter.this.onVideoPicClick(data, view));
            } else {
                // Without a frame the thumbnail gets a fixed 200 by 300 size through the same
                // conversion and shows the loading label; tapping it still opens the player.
                int width = SizeUtils.px2dp(getContext(), 200);
                int height = SizeUtils.px2dp(getContext(), 300);
                videoPic.getLayoutParams().width = width;
                videoPic.getLayoutParams().height = height;
                videoLoad.setVisibility(View.VISIBLE);
                videoPic.setOnClickListener(view -> ChatActivity.MessageAdapter.this.onVideoPlaceholderClick(data, view));
            }

        }

        /**
         * 隐藏左边所有视图
         *
         * @param holder
         */
        private void hideLeftViews(Holder holder) {
            // Also hides the left container and name; bindSenderLayout shows them again when the
            // row belongs on the left.
            holder.setVisibility(R.id.left_message_text, false);
            holder.setVisibility(R.id.left_pic_layout, false);
            holder.setVisibility(R.id.left_txt_file_layout,false);
            holder.setVisibility(R.id.left_video_layout,false);
            holder.setVisibility(R.id.left_layout, false);
            holder.setVisibility(R.id.left_user_name, false);
        }

        /**
         * 隐藏右边所有视图
         *
         * @param holder
         */
        private void hideRightViews(Holder holder) {
            holder.setVisibility(R.id.right_message_text, false);
            holder.setVisibility(R.id.right_pic_layout, false);
            holder.setVisibility(R.id.right_txt_file_layout,false);
            holder.setVisibility(R.id.right_video_layout,false);
            holder.setVisibility(R.id.right_layout, false);
            holder.setVisibility(R.id.right_user_name, false);
        }

        /**
         * 视频单击事件
         *
         * @param data
         * @param view
         */
        private void onVideoLayoutClick(ChatItem.Message data, View view) {
            // The layout, thumbnail and placeholder click handlers all end in openPlayerVideo with
            // the message content as the stream URL.
            openPlayerVideo(data);
        }

        /**
         * 视频单击事件
         *
         * @param data
         * @param view
         */
        private void onVideoPicClick(ChatItem.Message data, View view) {
            openPlayerVideo(data);
        }

        /**
         * 视频预览图单击事件
         * @param data
         * @param view
         */
        private void onVideoPlaceholderClick(ChatItem.Message data, View view) {
            openPlayerVideo(data);
        }
        /**
         * 图片消息单击触发
         *
         * @param data
         * @param view
         */
        private void onImageClick(ChatItem.Message data, View view) {
            // Opens the full-screen pager over all image messages of the room, starting at this
            // one.
            openPreView(data);
        }

        // 单击事件
        private void onGroupAvatarClick(ChatItem.Message data, View view) {
            // 打开该用户的聊天
            ChatItem item = ChatItemManager.getChatItem(data.uid);
            // The sender's uid is looked up as a chat entry of its own; when none exists the tap
            // does nothing, otherwise a new chat screen is started for that entry.
            if (item == null) {
                return;
            }
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("entry_id", item.entryId);
            startActivity(intent);
        }

        /**
         * 文件消息触发单击
         * @param data
         * @param view
         */
        private void onFileClick(ChatItem.Message data, View view) {
            // Hands the file's URL and display name to the text file viewer screen.
            Intent intent = new Intent(getThis(), TXTFilePreActivity.class);
            intent.putExtra("url",data.content);
            intent.putExtra("name",data.fileName);
            startActivity(intent);
        }

        /**
         * 绑定发送者布局
         *
         * @param holder
         * @param data
         * @param isLeft
         */
        private void bindSenderLayout(Holder holder, ChatItem.Message data, boolean isLeft) {
            // Shows the container and name view for the chosen side; the name view is also the
            // target of the group-only click handler.
            View sender = null;

            if (isLeft) {
                holder.setVisibility(R.id.left_layout, true);
                holder.setVisibility(R.id.left_user_name, true);
                sender = holder.getView(R.id.left_user_name);
            } else {
                holder.setVisibility(R.id.right_layout, true);
                holder.setVisibility(R.id.right_user_name, true);
                sender = holder.getView(R.id.right_user_name);
            }

            // The click on the sender's name is attached only in group rooms; it opens a chat with
            // the sender.
            if ("group".equals(item.entryType)) {
                // 如果是群聊天，绑定点击事件
                sender.setOnClickListener(v -> onGroupAvatarClick(data, v));
            }
        }

        /**
         * Prefixes the formatted time with a period-of-day label picked from the 24-hour hour.
         * Example: a message at 14:30 has hour 14, which falls in the 13 to 17 range, so the
         * header reads 下午 followed by "02:30". Hours 0 to 5, 6 to 11, exactly 12, 13 to 17 and 18
         * to 23 each get their own label.
         */
        private void bindSendTime(Holder holder, ChatItem.Message data) {
            Date d = new Date(data.time);

            Calendar ca = Calendar.getInstance();
            ca.setTime(d);

            String time = timeFormat.format(d);

            int hour = ca.get(Calendar.HOUR_OF_DAY);

            if (hour >= 0 && hour < 6) {
                // 凌晨
                time = "凌晨" + time;
            } else if (hour >= 6 && hour < 12) {
                // 上午
                time = "上午" + time;
            } else if (hour == 12) {
                // 中午
                time = "中午" + time;
            } else if (hour > 12 && hour < 18) {
                // 下午
                time = "下午" + time;
            } else if (hour >= 18) {
                // 晚上
                time = "晚上" + time;
            }

            holder.setText(R.id.send_time, time);
        }

        /**
         * 绑定文本消息
         *
         * @param holder
         * @param data
         * @param isLeft
         */
        private void bindTextMessage(Holder holder, ChatItem.Message data, boolean isLeft) {
            // 文本消息
            TextView messageText = null;
            // Shows the text on the chosen side; the same view then gets the long-press menu.
            if (isLeft) {
                messageText = holder.getView(R.id.left_message_text);
                holder.setText(R.id.left_message_text, data.content);
                holder.setVisibility(R.id.left_message_text, true);
            } else {
                messageText = holder.getView(R.id.right_message_text);
                holder.setText(R.id.right_message_text, data.content);
                holder.setVisibility(R.id.right_message_text, true);
            }

            // 长按弹出
            final boolean ifLeft = isLeft;
            final TextView fTextView = messageText;
            // Long press opens the shared pop window. Option 0 copies the content to the
            // clipboard. Option 1 sends a delete_message body with the message id, chat type and
            // time to this room. The row is not removed here; onDeleteMessage removes rows when a
            // delete_message body comes in.
            messageText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatPopWindow window = ChatPopWindow.getInstance();

                    window.setOnPopWindowListener(op -> {
                        // 0 复制 1 删除
                        if (op == 0) {
                            // 复制消息
                            AppUtils.setClipboard(getContext(),data.content);
                        } else if (op == 1) {
                            // 删除消息

                            DeleteMessage dm = new DeleteMessage();
                            dm.msg_id = data.msg_id;
                            dm.chat_type = data.chatType;
                            dm.time = data.time;
                            // 发送删除消息
                            ChatConnectionManager.getInstance().sendMessage(
                                    new BaseBody.Builder(ChatActivity.this)
                                            .setType("delete_message")
                                            .setRUID(item.entryId)
                                            .setContext(GsonSingleton.getInstance().toJson(dm))
                                            .build()
                            );
                        }
                    });

                    window.show(ChatActivity.this,fTextView,ifLeft);
                    // Returning false leaves the long press unconsumed under the Android view
                    // contract.
                    return false;
                }
            });
            messageText.setText(data.content);
            messageText.setVisibility(View.VISIBLE);
        }

        /**
         * Shows the picture card for the chosen side with an upload ring for local placeholders.
         */
        private void bindImageMessage(Holder holder, ChatItem.Message data, boolean isLeft) {
            DonutProgress progress = null;

            FrameLayout picLayout = null;

            ImageView pic = null;
            if (isLeft) {
                holder.setVisibility(R.id.left_pic_layout, true);
                progress = holder.getView(R.id.left_pic_upload_progress);
                picLayout = holder.getView(R.id.left_pic_layout);
                pic = holder.getView(R.id.left_pic);
            } else {
                holder.setVisibility(R.id.right_pic_layout, true);
                picLayout = holder.getView(R.id.right_pic_layout);
                progress = holder.getView(R.id.right_pic_upload_progress);
                pic = holder.getView(R.id.right_pic);
            }
            final ImageView finalImage = pic;
            // A no-op click listener replaces any listener left on a recycled holder, so tapping
            // an image that is still uploading does not open the preview.
            if (data.isLocal) {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(data.progress);
                picLayout.setOnClickListener(view -> {
                });
            } else {
                picLayout.setOnClickListener(view -> ChatActivity.MessageAdapter.this.onImageClick(data, view));
                progress.setVisibility(View.GONE);
            }

            // 网络图片
            Glide.with(getContext())
                    .asBitmap()
                    .load(data.content)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .error(R.mipmap.image_load_error)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Glide can finish after the holder has been rebound to another
                            // message; in that case the result is dropped so it does not resize or
                            // fill the wrong row.
                            if (!isBoundTo(holder, data)) {
                                return;
                            }
                            // 获取图片宽高
                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            // 转成dp后
                            width = SizeUtils.px2dp(getContext(), width);
                            height = SizeUtils.px2dp(getContext(), height);

                            finalImage.getLayoutParams().width = width;
                            finalImage.getLayoutParams().height = height;

                            Glide.with(getContext()).load(data.content).into(finalImage);
                        }
                    });
        }

        // 刷新视频视图
        private void refreshVideoView(Holder holder,ChatItem.Message data, boolean isLeft) {
            // Called once a frame is stored on the message, so this rebind takes the branch that
            // sizes the thumbnail from the frame.
            bindVideoView(holder, data,isLeft);
        }

        // 更新视频视图默认显示
        private void fallbackVideoView(Holder holder,ChatItem.Message data, boolean isLeft) {
            // Called when extraction failed; the frame is still null, so the placeholder is kept
            // and the next bind of this message tries extraction again.
            bindVideoView(holder,data,isLeft);
        }

        // bindView tags each holder with its message; a late result for a recycled holder is dropped.
        private boolean isBoundTo(Holder holder, ChatItem.Message data) {
            return holder.getView(R.id.send_time).getTag(R.id.send_time) == data;
        }

        /**
         * 提取视频的预览图
         *
         * @param msg
         * @param holder
         * @param isLeft
         */
        private void extractVideoFrame(ChatItem.Message msg, Holder holder, boolean isLeft) {
            // MediaMetadataRetriever reads the message content as a path or URL and takes the sync
            // frame closest to time zero. The frame is stored on the message before the UI update,
            // so every later bind reuses it. Both the success and the failure result re-check
            // isBoundTo, and the retriever is released in every case.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(msg.content);
                msg.frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                runOnUiThread(() -> {
                    if (isBoundTo(holder, msg)) {
                        ChatActivity.MessageAdapter.this.refreshVideoView(holder, msg, isLeft);
                    }
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    if (isBoundTo(holder, msg)) {
                        ChatActivity.MessageAdapter.this.fallbackVideoView(holder, msg, isLeft);
                    }
                });
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 功能列表适配器
     */
    private class FunctionItemAdapter extends BaseAdapter<ChatOption> {

        /**
         * Drives the function panel grid; enabled options show their title and icon, while
         * disabled ones keep their grid cell but are made invisible.
         */
        public FunctionItemAdapter(Context context, List<ChatOption> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_function_item;
        }

        @Override
        public void bindView(Holder holder, ChatOption data, int position) {
            // The six empty ChatOption entries added in onInitView go through this same check, so
            // their cells fill out the grid without showing content.
            if (data.enabled) {
                holder.setVisibility(R.id.item, true);
                holder.setText(R.id.title, data.name);
                holder.setDrawable(R.id.pic, data.code);
            } else {
                holder.getView(R.id.item).setVisibility(View.INVISIBLE);
            }

            // 绑定单击事件
            holder.getView(R.id.item).setOnClickListener(view -> {
                // Actions are chosen by position, not by option, so the order in which onInitView
                // adds the album and file options has to stay in step with this check.
                if (position == 0) {
                    // 打开相册
                    openImageVideoSelect();
                } else if (position == 1) {
                    // 打开文件
                    openFileSelect();
                }

            });
        }
    }

    /**
     * 图片预览适配器
     */
    private class ImagePreviewAdapter extends BaseAdapter<ChatItem.Message> {

        /**
         * One pager page per image message; each page loads its picture from the message content
         * URL.
         */
        public ImagePreviewAdapter(Context context, List<ChatItem.Message> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_preview_item;
        }

        @Override
        public void bindView(Holder holder, ChatItem.Message data, int position) {
            holder.setNetImage(R.id.photo_view, data.content);
        }
    }


    /**
     * Layout for the whole chat screen: list, input bar, function panel, preview and video
     * overlays.
     */
    @Override
    public int getLayoutId() {
        return R.layout.group_chat_activity;
    }

    @Override
    protected void onDestroy() {
        // currentUserName is cleared only if it still names this room. Another chat screen opened
        // from a sender's name sets it to its own entry in intoRoom, and this check keeps the
        // older screen from wiping that value when it is destroyed.
        super.onDestroy();
        // 退出房间
        String name = ChatItemManager.currentUserName;
        if (name != null) {
            if (item != null && name.equals(item.entryId)) {
                ChatItemManager.currentUserName = "";
            }
        }

        // Removing the listener stops socket bodies from reaching a destroyed screen; isExit also
        // blocks a posted intoRoom that is already queued.
        ChatConnectionManager.getInstance().removeOnMessageListener(onSocketMessageListener);

        // 退出事件
        isExit = true;
        // 释放播放器
        if (videoView != null) {
            videoView.pause();
            videoView.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the function panel, then the image preview, then the video, one per
        // press, returning without the default handling so the screen stays open. Only when none
        // is open does the press fall through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // 退出事件 但是功能面板打开了则先关闭聊天面板
                if (isOpenFunction) {
                    clearFunction();
                    return false;
                }
                if (isOpenPreView) {
                    clearPreView();
                    return false;
                }

                if (isOpenPlayVideo) {
                    clearVideo();
                    return false;
                }
            }
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Both emoji callbacks edit the same input box, so the send button's visibility follows
        // them through the text watcher.
        EmojiconsFragment.backspace(input);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(input, emojicon);
    }

    /**
     * Blank text is ignored. Otherwise the box is cleared and the keyboard closed before sending.
     * The message is not added to the list here; it shows up through the send_message branch of
     * the socket listener. If no room is loaded yet, the text is cleared and nothing is sent.
     */
    private void addMsg() {
        String msg = input.getText().toString();
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        input.setText("");
        // 清空键盘
        AppUtils.clearKeyboard(this);
        if (item != null) {
            ChatItem.Message message = new ChatItem.Message();
            message.type = "text";
            message.content = msg;
            // 设置属性
            message.uid = ChatItemManager.currentUid;
            // 请求
            ChatConnectionManager.getInstance().sendMessage(
                    new BaseBody.Builder(this)
                            .setType("send_message")
                            .setRUID(String.valueOf(item.entryId))
                            .setContext(GsonSingleton.getInstance().toJson(message))
                            .build()
            );

        }
    }

    @Override
    public void onInitView() {

        // With no session token the screen shows a blocking dialog and returns before any view or
        // listener is set up, so the only way out is the exit button.
        if (StringUtils.isEmpty(AppConfig.sessionToken)) {
            // 显示对话框
            AlertDialog.Builder ad = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("聊天室暂时关闭，无法使用，请稍后重试!")
                    .setCancelable(false)
                    .setPositiveButton("退出", (dialog, which) -> {
                        finish();
                    });
            DialogHelper.showDialog(ad);
            return;
        }
        // 设置视频视图
        onInitPlayer();

        // Cannot be dismissed by touching outside; it stays up until onChatListReady dismisses it.
        baseLoading = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("正在连接服务器...");

        // 初始化预览图
        previewPageView = findViewById(R.id.preview_page_view);

        // 功能面板
        functionListView = findViewById(R.id.function_list_view);

        // Four columns; two real options plus six fillers give eight cells, two full rows.
        StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);

        functionListView.setLayoutManager(grid);

        List<ChatOption> options = new ArrayList<>();
        // 添加消息项
        options.add(new ChatOption(R.drawable.ic_chat_album_i_con, "打开相册"));

        options.add(new ChatOption(R.drawable.ic_chat_file_icon, "文件选择器"));

        // 填充剩下的
        for (int i = 0; i < 6; i++) {
            options.add(new ChatOption());
        }
        this.functionItemAdapter = new FunctionItemAdapter(this, options);

        functionListView.setAdapter(functionItemAdapter);

        // message列表
        listView = findViewById(R.id.list_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom of the list.
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);

        this.messageAdapter = new MessageAdapter(this, new ArrayList<>());
        listView.setAdapter(messageAdapter);

        // 输入文本框
        input = findViewById(R.id.input);

        // 输入框布局
        inputLayout = findViewById(R.id.input_layout);

        // emojiButton 获取
        emojiButton = findViewById(R.id.emoji_button);

        // 功能按钮
        functionButton = findViewById(R.id.function_button);


        sendButton = findViewById(R.id.send_button);

        sendButton.setOnClickListener((view) -> addMsg());

        // Pull to refresh and load more are turned off. Without an item animator, the frequent
        // progress updates from updateProgress rebind rows without change animations.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);

        listView.setItemAnimator(null);

        // 更多
        findViewById(R.id.more).setOnClickListener((v) -> {
            if (item != null) {
                Intent intent = new Intent(getThis(), ChatItemSettingActivity.class);
                intent.putExtra("entry_id", item.entryId);
                startActivity(intent);
            }
        });

        // 设置聊天室连接
        SharedPrefUtils.putBoolean("enable_chat", true, this);

        SharedPrefUtils.putLong("chat_connection_duration", System.currentTimeMillis(), this);

        // 如果是发送日志
        if (getIntent().getBooleanExtra("log", false)) {
            isSendLogInfo = true;
        }

        // 如果是日志型
        if ("video_log".equals(getIntent().getStringExtra("log_type"))) {
            if (AppConfig.backstageConfig != null && AppConfig.backstageConfig.other != null) {
                // 如果视频提示不为空
                if (!StringUtils.isEmpty(AppConfig.backstageConfig.other.chat_room_video_tips)) {

                    // 显示提示
                    findViewById(R.id.chat_video_feedback_layout).setVisibility(View.VISIBLE);

                    findViewById(R.id.chat_video_feedback_exit).setOnClickListener((view -> {
                        findViewById(R.id.chat_video_feedback_layout).setVisibility(View.GONE);
                    }));

                    // 设置提示
                    TextView tip = findViewById(R.id.video_feedback_text);

                    tip.setText(AppConfig.backstageConfig.other.chat_room_video_tips);
                }
            }
        }

        // 如果不是连接的
        if (!ChatConnectionManager.getInstance().isConnection()) {
            isNotConnected = true;
            // 显示加载中
            baseLoading.show();

            // 显示断联
            showDiscontinueDialog();

            // 连接
            ChatConnectionManager.getInstance().connect(this);
            // 添加监听
            ChatConnectionManager.getInstance().addOnMessageListener(onSocketMessageListener);
        } else {
            // Clears any banner shown earlier before entering the room directly.
            clearDiscontinueDialog();
            intoRoom();

            // 添加监听
            ChatConnectionManager.getInstance().addOnMessageListener(onSocketMessageListener);

        }
        // Must run after input and sendButton are assigned, since the text watcher and keyboard
        // listener use them.
        onListener();
    }

    /**
     * Built once on first use and reused, so repeated disconnect notices show the same banner.
     */
    private EasyWindow discontinueWindow;

    /**
     * 显示断联对话框
     */
    private void showDiscontinueDialog() {
        // The window is created once with the disconnect layout at the top, offset 40 dp down;
        // show is called only while the window has a decor view.
        if (discontinueWindow == null) {
            discontinueWindow = EasyWindow.with(currentActivity)
                    .setContentView(R.layout.chat_connection_discnnected_view)
                    .setGravity(Gravity.TOP)
                    .setYOffset(SizeUtils.dp2px(this, 40))
                    .setDuration(999999999);
        }

        if (discontinueWindow.getDecorView() != null) {
            discontinueWindow.show();
        }
    }

    /**
     * 清空断联对话框
     */
    private void clearDiscontinueDialog() {
        // Safe to call before any disconnect, since nothing is built until showDiscontinueDialog
        // runs.
        if (discontinueWindow != null) {
            discontinueWindow.cancel();
        }
    }


    /**
     * 初始化播放器
     */
    private void onInitPlayer() {
        // The system media player factory is set here, while openPlayerVideo switches to the Ijk
        // factory before each playback. The clear, completion-exit and error controls all route to
        // clearVideo; restart calls start again on the same URL.
        videoView = findViewById(R.id.video_view);

        // 创建主控制器
        ChatStandardVideoController controller = new ChatStandardVideoController(this);


        ChatVodController chatVodController = new ChatVodController(this);
        controller.addControlComponent(chatVodController);
        // 设置显示
        videoView.setVideoController(controller);

        // 设置系统播放器
        videoView.setPlayerFactory(AndroidMediaPlayerFactory.create());

        // 设置关闭视频播放
        chatVodController.findViewById(R.id.clear_button)
                .setOnClickListener((view) -> clearVideo());

        // 设置重新播放

        controller.findViewById(R.id.restart).setOnClickListener((view) -> {
            videoView.start();
        });

        // 播放完成
        controller.findViewById(R.id.play_complete_exit).setOnClickListener((view -> clearVideo()));

        controller.findViewById(R.id.play_error_layout).setOnClickListener((view -> clearVideo()));


    }

    /**
     * 打开相册选择
     */
    private void openImageVideoSelect() {
        // Storage permissions are requested first; a denial shows an error toast. On grant, the
        // picker opens for a single photo or video without camera, and a result callback is
        // registered.
        CXPermissions.with(getThis())
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setOnPermissionListener(new CXPermissions.OnPermissionListener() {
                    @Override
                    public void callBack(int requestCode, List<String> permission, boolean isDone) {
                        if (isDone) {
                            FilePickerBuilder.getInstance()
                                    .setMaxCount(1)
                                    .setSelectedFiles(new ArrayList<>())
                                    .enableVideoPicker(true)
                                    .enableCameraSupport(false)
                                    .setActivityTitle("选择文件")
                                    .setActivityTheme(R.style.LibAppTheme)
                                    .pickPhoto(getThis());
                            CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
                                @Override
                                public void callBack(int requestCode, int resultCode, @Nullable Intent data) {
                                    // Only results with request code 233 are handled. Each
                                    // returned content Uri is turned into a file path and wrapped
                                    // in a FileEntity with the file, its length and a MIME type
                                    // guessed from the file name before uploading. Any exception,
                                    // including a missing result intent, is caught and printed.
                                    if (requestCode == 233) {
                                        try {
                                            ArrayList<Uri> files = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                                            for (int i = 0; i < files.size(); i++) {
                                                String path = ContentUriUtils.INSTANCE.getFilePath(getThis(), files.get(i));

                                                File file = new File(path);
                                                FileEntity entity = new FileEntity();
                                                entity.setFile(file);
                                                entity.setFileSize(file.length());
                                                entity.setMimeType(URLConnection.guessContentTypeFromName(file.getName()));
                                                uploadFile(entity);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } else {
                            Toasty.error(getThis(), "需要权限才能打开相册").show();
                        }
                    }
                }).request();
    }

    /**
     * 选择文件
     */
    private void openFileSelect() {
        // Opens a chooser limited to text/plain with request code 8888 and registers a callback
        // that accepts only that code with a successful result and non-null data.
        Intent sf = new Intent(Intent.ACTION_GET_CONTENT);
        sf.setType("text/plain");
        startActivityForResult(Intent.createChooser(sf, "选择文件"), 8888);

        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
            @Override
            public void callBack(int requestCode, int resultCode, @Nullable Intent data) {
                if (requestCode == 8888 && resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        Uri uri = data.getData();
                        String fileName = null;
                        String mimeType = null;
                        long fileSize = 0;

                        // For content Uris the display name and size come from the provider's
                        // metadata and the MIME type from the resolver. Other schemes keep a null
                        // name and type and a size of 0. The file is handed to uploadFile as an
                        // open stream rather than a File.
                        if (uri.getScheme().equals("content")) {
                            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                            try {
                                if (cursor != null && cursor.moveToFirst()) {
                                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                                    fileName = cursor.getString(nameIndex);
                                    fileSize = cursor.getLong(sizeIndex);
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            mimeType = getContentResolver().getType(uri);

                        }

                        InputStream stream = getContentResolver().openInputStream(uri);
                        FileEntity entity = new FileEntity(stream, fileName, mimeType, fileSize);
                        uploadFile(entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 监听点击事件
     */
    private void onListener() {

        // The send button is shown only while the box holds at least one character, so an empty
        // box never shows it.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // 显示发送按钮
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏发送
                    sendButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 设置键盘监听
        KeyboardChangeListener.setListener(this, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyHeight) {
                // 如果功能面板打开了，关闭功能面板
                if (isOpenFunction) {
                    clearFunction();
                }
                // 设置键盘打开了
                isOpenKeypad = true;
                // 改变大小
                updateInputLayoutHeight(keyHeight);
            }

            @Override
            public void keyBoardHide(int height) {
                isOpenKeypad = false;
                if (!isOpenFunction) {
                    updateInputLayoutHeight(0);
                }
            }
        });

        // 功能按钮
        findViewById(R.id.function_button).setOnClickListener(view -> openFunction());
    }

    /**
     * 开启面板
     */
    private void openFunction() {
        // 设置打开功能面板为true
        isOpenFunction = true;
        // isOpenFunction is set before the keyboard is dismissed, so the keyboard-hide callback
        // sees the panel as open and does not shrink the layout that this method grows by 300 dp.
        if (isOpenKeypad) {
            // 清除键盘
            AppUtils.clearKeyboard(this);
        }
        findViewById(R.id.function_layout).setVisibility(View.VISIBLE);

        // 设置高度
        updateInputLayoutHeight(SizeUtils.dp2px(this, 300));
    }

    /**
     * 清空功能面板
     */
    private void clearFunction() {
        // Clears the flag, hides the panel and returns the input layout to its recorded base
        // height.
        isOpenFunction = false;
        findViewById(R.id.function_layout).setVisibility(View.GONE);
        updateInputLayoutHeight(0);
    }

    /**
     * 打开发送框
     */
    private void openInput() {
        // Restores focus, click and long-press on the box and sets the normal grey hint; intoRoom
        // and onChatInfoUpdated call this when forbidden is 1.
        input.setClickable(true);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.setLongClickable(true);
        input.setHintTextColor(Color.GRAY);
        input.setHint("说点什么扒");
    }

    /**
     * 禁用发送框
     */
    private void disableInput() {
        // 关闭键盘
        AppUtils.clearKeyboard(this);
        // 清空文本
        input.setText("");

        // 设置禁用
        input.setClickable(false);
        // Besides clearing the box and closing the keyboard, the box can no longer take focus or
        // long press, so the user cannot type or paste. A red hint replaces the default text with
        // the backstage reminder whenever the config's other section exists.
        input.setFocusable(false);
        input.setFocusableInTouchMode(false);

        input.setLongClickable(false);

        input.setHintTextColor(Color.RED);

        String hint = "禁言中...";

        if (AppConfig.backstageConfig != null) {
            if (AppConfig.backstageConfig.other != null) {
                // 使用后台配置的提示
                hint = AppConfig.backstageConfig.other.prohibited_speech_reminder;
            }
        }

        // 设置提示
        input.setHint(hint);
    }

    /**
     * 打开图片预览
     *
     * @param message
     */
    private void openPreView(ChatItem.Message message) {
        // Closes the keyboard and function panel before showing the overlay, so it is not drawn
        // under a raised input bar.
        if (isOpenKeypad) {
            AppUtils.clearKeyboard(this);
        }

        if (isOpenFunction) {
            clearFunction();
        }
        isOpenPreView = true;
        findViewById(R.id.preview_layout).setVisibility(View.VISIBLE);

        List<ChatItem.Message> datas = item.chatMessage;

        // 进行过滤
        List<ChatItem.Message> newDatas = new ArrayList<>();


        // Builds a list of only the image messages and finds the clicked one by identity. Example:
        // messages [text, image A, video, image B] and a click on B give [A, B] with start index
        // 1. If the clicked message is not in the room list, the index stays 0.
        int s = 0;
        for (int i = 0; i < datas.size(); i++) {
            ChatItem.Message message1 = datas.get(i);
            if ("image".equals(message1.type)) {
                newDatas.add(message1);
                // 相等则是当前图片
                if (message == message1) {
                    // 记录下标
                    s = newDatas.size() - 1;
                }
            }
        }

        // 设置预加载页数
        previewPageView.setOffscreenPageLimit(newDatas.size());

        ImagePreviewAdapter adapter = new ImagePreviewAdapter(this, newDatas);

        previewPageView.setAdapter(adapter);

        previewPageView.setCurrentItem(s, false);
    }

    /**
     * 清空预览视图
     */
    private void clearPreView() {
        // Only hides the overlay; the pager keeps its adapter until openPreView sets a new one.
        isOpenPreView = false;
        findViewById(R.id.preview_layout).setVisibility(View.GONE);
    }

    /**
     * 打开播放
     *
     * @param message
     */
    private void openPlayerVideo(ChatItem.Message message) {
        // Sets the flag first so back presses close the player, switches to the Ijk factory, then
        // starts the message content as the stream URL.
        isOpenPlayVideo = true;
        findViewById(R.id.video_layout).setVisibility(View.VISIBLE);

        // 启动 ijk
        videoView.setPlayerFactory(IjkPlayerFactory.create());

        // 设置 url
        videoView.setUrl(message.content);

        videoView.start();
    }

    /**
     * 关闭视频
     */
    private void clearVideo() {
        // Pause and release free the player each time the overlay closes; openPlayerVideo sets the
        // factory and URL again before the next start.
        findViewById(R.id.video_layout).setVisibility(View.GONE);
        isOpenPlayVideo = false;
        videoView.pause();
        videoView.release();
    }

    /**
     * 更新输入框布局高度
     *
     * @param h
     */
    private void updateInputLayoutHeight(int h) {
        // The first call records the layout's current height as the base, and every later call
        // sets base plus h. Example: base 150 px and a keyboard of 800 px give 950 px, and h of 0
        // sets 150 px again.
        if (inputLayoutHeight == 0) {
            inputLayoutHeight = inputLayout.getHeight();
        }

        if (h == 0) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    inputLayoutHeight
            );
            inputLayout.setLayoutParams(param);
        } else {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    inputLayoutHeight + h
            );
            inputLayout.setLayoutParams(param);
        }
    }

    /**
     * 添加消息
     *
     * @param message
     */
    private void _addMessage(ChatItem.Message message) {

        // Runs on the UI thread because both upload callbacks and the socket listener call this.
        // Own messages always scroll to the bottom. A message from someone else scrolls and
        // updates the read time only when the last item was already visible; otherwise the list
        // stays put and the unread badge counts it.
        runOnUiThread(() -> {
            ChatActivity.this.messageAdapter.addData(message);
            // 自己发的总是滚动到底部
            if (ChatItemManager.currentUid.equals(message.uid)) {
                listView.scrollToPosition(messageAdapter.getItemCount());
            } else {

                // 如果是别人发的，则比较最后一个可视图
                // 获取最后一个可视化item
                LinearLayoutManager m = (LinearLayoutManager) listView.getLayoutManager();

                if (m != null) {
                    int count = m.getItemCount();

                    int current = m.findLastVisibleItemPosition();

                    // 只有在刚好在末尾的内容时，才滚动
                    if (count > 0 && (current == (count - 1))) {
                        listView.scrollToPosition(messageAdapter.getItemCount());
                        updateReadTime(message.time);
                    }
                }
            }
        });
    }

    /**
     * 刷新未读数量
     */
    private void updateNotReadMsg() {
        // Asks ChatItemManager for the unread total and shows it, capped as "99+" above 99; zero
        // makes the badge invisible but keeps its space.
        int count = ChatItemManager.updateUnReadCount();

        TextView noticeCount = findViewById(R.id.count_msg);

        if (count > 0) {
            noticeCount.setVisibility(View.VISIBLE);
            noticeCount.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            noticeCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 进入聊天室
     */
    private void intoRoom() {
        // Also runs again on every later query_chat_list body, not just the first, so it rebuilds
        // the title, input state and list each time.
        if (isExit) {
            return;
        }

        String entryId = getIntent().getStringExtra("entry_id");

        // 获取 item
        ChatItem it = ChatItemManager.getChatItem(entryId);

        // The entry id from the intent must match a known chat entry; if not, a dialog ends the
        // screen and nothing else is set up.
        if (it == null) {
            // 显示对话框
            AlertDialog.Builder ad = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("聊天室异常，未找到实体对象!")
                    .setCancelable(false)
                    .setPositiveButton("退出", (dialog, which) -> {
                        finish();
                    });
            DialogHelper.showDialog(ad);
            return;
        }

        // 当前的聊天室
        ChatItemManager.currentUserName = entryId;
        // 设置当前聊天项
        this.item = it;
        // 检查是否禁言

        if (it.forbidden == 1) {
            openInput();
        } else if (it.forbidden == -1) {
            disableInput();
        }


        // 设置名称
        TextView title = findViewById(R.id.title);
        title.setText(it.name);
        // Loads the room's stored messages, scrolls to the newest and records the newest time as
        // read, which also refreshes the unread badge.
        if (it.chatMessage != null && !it.chatMessage.isEmpty()) {

            if (messageAdapter != null) {
                messageAdapter.setRefresh(true);
                messageAdapter.addAll(item.chatMessage);
                listView.scrollToPosition(messageAdapter.getItemCount());
            }

            ChatItem.Message message = item.getLatest();
            // 更新阅读
            updateReadTime(message.time);
        }

        // The log flag is cleared before sending, so the log upload starts once even though this
        // method can run several times.
        if (isSendLogInfo) {
            isSendLogInfo = false;
            _sendLogInfo();
        }
    }

    /**
     * 更新阅读
     *
     * @param time
     */
    private void updateReadTime(long time) {
        // The read time is stored under chat_read_pre- plus the entry id; the entry then recounts
        // its unread messages and the badge is refreshed from that count.
        SharedPrefUtils.putLong("chat_read_pre-" + item.entryId, time, this);
        // 更新阅读
        item.updateUnReadCount(this);
        // 刷新阅读
        updateNotReadMsg();
    }

    /**
     * 上传文件
     *
     * @param entity
     */
    private void uploadFile(FileEntity entity) {

        // Compression stays on for everything except video/mp4 when the backstage config's
        // chat_room_zipfile_enable is 0.
        try {
            boolean isEnableCompress = true;

            if ("video/mp4".equals(entity.getMimeType())) {
                if (AppConfig.backstageConfig != null && AppConfig.backstageConfig.other != null && AppConfig.backstageConfig.other.chat_room_zipfile_enable == 0) {
                    isEnableCompress = false;
                }
            }

            // The sender uid and room id are serialised to JSON and encrypted by the connection's
            // encryptor; the result is passed to the upload service as its content.
            Map map = new HashMap<>();
            map.put("uid", ChatItemManager.currentUid);
            map.put("recipient_id", item.entryId);

            String jsonString = GsonSingleton.getInstance().toJson(map);
            String str = ChatConnectionManager.getInstance().getEncryptor().encryptor(jsonString);
            FileUploadService instance = FileUploadService.getInstance(getThis());

            // 设置监听
            instance.setOnUploadFileListener(new OnUploadFileListener() {
                // For ordinary files a local placeholder row is added with the upload id as
                // msg_id, the local path when a File exists and the current time. Log uploads skip
                // the placeholder, so no row appears.
                @Override
                public void onStart() {

                    Log.i("测试内容", "开始发送文件");
                    if (entity.isLog()) {
                        return;
                    }

                    ChatItem.Message message = new ChatItem.Message();

                    // 文件类型
                    message.type = entity.getFileType();
                    // 如果有文件显示本地路径
                    if (entity.getFile() != null) {
                        message.content = entity.getFile().getAbsolutePath();
                    }

                    // 设置为本地
                    message.isLocal = true;
                    // 设置为自己发送
                    message.uid = ChatItemManager.currentUid;

                    message.msg_id = entity.getId();

                    message.time = System.currentTimeMillis();

                    _addMessage(message);

                }

                @Override
                public void onSuccess(FileEntity fileEntity) {
                    Log.i("测试内容", "文件发送成功");

                    // 发送属性
                    if (item != null) {

                        ChatItem.Message message = new ChatItem.Message();

                        message.fileName = fileEntity.getFileName();
                        message.fileSize = fileEntity.getFileSize();
                        // 文件类型

                        if (!fileEntity.isLog()) {
                            // 设置类型: FileUploadService has already turned the MIME type
                            // into its category (image, video, txt) before onSuccess.
                            message.type = fileEntity.getMimeType();
                        } else {
                            message.type = ChatActivity.this.getIntent().getStringExtra("log_type");
                        }

                        message.content = fileEntity.getUrl();

                        // 请求
                        ChatConnectionManager.getInstance().sendMessage(
                                new BaseBody.Builder(ChatActivity.this.getThis())
                                        .setType("send_message")
                                        .setRUID(item.entryId)
                                        .setContext(GsonSingleton.getInstance().toJson(message))
                                        .build()
                        );

                        runOnUiThread(() -> removeMessage(fileEntity));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Log uploads fail silently; other failures show the message in a toast and
                    // remove the placeholder.
                    Log.i("测试内容", "文件发送失败：" + msg);

                    // 不是日志文件
                    if (entity.isLog()) {
                        return;
                    }
                    runOnUiThread(() -> showUploadError(msg, entity));
                }

                @Override
                public void onProgress(int progress) {
                    // Progress is ignored for log uploads, which have no row, and otherwise posted
                    // to the UI thread to redraw the placeholder's ring.
                    if (entity.isLog()) {
                        return;
                    }
                    runOnUiThread(() -> updateProgress(entity, progress));
                }
            });
            // The content, compression flag and entity are set before upload is called. Any
            // exception while preparing is only printed, so no placeholder or message appears.
            instance.setContent(str)
                    .setEnableCompress(isEnableCompress)
                    .setFileEntities(entity);
            // 上传
            instance.upload();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示上传错误
     *
     * @param msg
     * @param fileEntity
     */
    private void showUploadError(String msg, FileEntity fileEntity) {
        // 刷新
        Toasty.error(getThis(), msg).show();
        // The placeholder is matched by upload id against msg_id, the same key onStart gave it.
        messageAdapter.remove(message -> fileEntity.getId().equals(message.msg_id));
    }

    /**
     * 从列表中移除
     *
     * @param fileEntity
     */
    private void removeMessage(FileEntity fileEntity) {
        // Called on the UI thread from onSuccess, after the real message has been sent.
        messageAdapter.remove(message -> fileEntity.getId().equals(message.msg_id));
    }

    /**
     * 更新视图进度
     *
     * @param fileEntity
     * @param progress
     */
    private void updateProgress(FileEntity fileEntity, int progress) {

        // Only the placeholder whose msg_id equals the upload id gets the new value and reports
        // true; every other row reports false.
        messageAdapter.update(message -> {
            // 如果id相等
            if (fileEntity.getId().equals(message.msg_id)) {
                // 更新进度值
                message.progress = progress;
                return true;
            }
            return false;
        });
    }

    /**
     * 消息监听的实体类
     */
    private ChatSocketClient.OnSocketMessageListener onSocketMessageListener = new ChatSocketClient.OnSocketMessageListener() {
        // Dispatches incoming bodies by type. Every branch that touches views posts to the UI
        // thread, and _addMessage does its own posting.
        @Override
        public void onMessage(BaseBody body) {
            if ("query_chat_list".equals(body.type)) {

                runOnUiThread(() -> {
                    // 显示群聊天
                    onChatListReady();
                });

            } else if ("send_message".equals(body.type)) {
                // item is read once into a local, so the room check and getLatest use the same
                // entry. The shown message is taken from the entry's latest stored message, not
                // parsed from the body, and bodies for other rooms only refresh the unread badge.
                ChatItem current = item;
                if (current != null && current.entryId.equals(body.receiveUid)) {
                    // 添加消息
                    ChatItem.Message message = current.getLatest();
                    if (message != null) {
                        _addMessage(message);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateNotReadMsg();
                    }
                });
            } else if ("notice_connection_disconnected".equals(body.type)) {
                runOnUiThread(() -> onConnectionLost());
            } else if ("notice_connection_success".equals(body.type)) {

                runOnUiThread(() -> onConnectionRestored());
            } else if ("delete_message".equals(body.type)) {

                runOnUiThread(() -> onDeleteMessage(body));
            } else if ("update_chat_info_message".equals(body.type)) {
                runOnUiThread(() -> {
                    onChatInfoUpdated(body);
                });
            }
        }

        // Dismisses the loading popup, clears the not-connected flag and enters the room.
        private void onChatListReady() {
            // 消除等待
            baseLoading.dismiss();
            // 取消等待
            if (isNotConnected) {
                isNotConnected = false;
            }

            // 进入房间
            intoRoom();

        }

        /**
         * 当断联时
         */
        private void onConnectionLost() {
            // Shows the shared disconnect banner; onConnectionRestored cancels the same window.
            showDiscontinueDialog();
        }

        /**
         * 当断联恢复时
         */
        private void onConnectionRestored() {
            // Cancels the banner built by showDiscontinueDialog.
            clearDiscontinueDialog();
        }

        /**
         * 当删除消息时，移除列表中的项目
         *
         * @param body
         */
        private void onDeleteMessage(BaseBody body) {
            // The body content is parsed into a DeleteMessage; an empty msg_id is ignored,
            // otherwise every row with that msg_id is removed.
            DeleteMessage dm = GsonSingleton.getInstance().fromJson(body.content, DeleteMessage.class);
            if (!StringUtils.isEmpty(dm.msg_id)) {
                messageAdapter.remove(new DataAdapter.QueryItemConsumption<ChatItem.Message>() {
                    @Override
                    public boolean query(ChatItem.Message data) {
                        return dm.msg_id.equals(data.msg_id);
                    }
                });
            }
        }

        /**
         * 当聊天室信息被修改时
         *
         * @param body
         */
        private void onChatInfoUpdated(BaseBody body) {
            // 如果是被改变的聊天室id相等
            if (item.entryId.equals(body.receiveUid)) {
                // Applies only to the open room; forbidden 1 re-enables the input and -1 disables
                // it, and other values change nothing.
                ChatInfo ci = GsonSingleton.getInstance().fromJson(body.content, ChatInfo.class);
                // 如果禁言=1，则开启发言
                if (ci.forbidden == 1) {
                    // 允许发言
                    openInput();
                } else if (ci.forbidden == -1) {
                    disableInput();
                }
            }
        }
    };

    /**
     * 发送日志文件
     */
    private void _sendLogInfo() {

        // Runs on a new thread because it queries and writes MediaStore. It reuses an existing
        // flow.txt in the Documents folder when one is found and otherwise inserts a new entry;
        // either URI goes to _sendFileLogInfo, and a failed insert leaves a null URI that makes it
        // do nothing.
        new Thread() {
            @Override
            public void run() {

                try {
                    // 准备要插入的内容值
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "flow.txt"); // 设置显示名称为你的文件名
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain"); // 设置为纯文本MIME类型
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);

                    Uri contentUri = MediaStore.Files.getContentUri("external");

                    String selection  = MediaStore.MediaColumns.DISPLAY_NAME + " = ? AND " + MediaStore.MediaColumns.RELATIVE_PATH + " = ?";
                    String[] selectionArgs = { "flow.txt", Environment.DIRECTORY_DOCUMENTS };

                    try (Cursor cursor = ChatActivity.this.getContentResolver().query(contentUri, null, selection, selectionArgs, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            // 获取文件的ID
                            long fileId = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                            Uri existingFileUri = ContentUris.withAppendedId(contentUri, fileId);

                            // 发送
                            _sendFileLogInfo("flow.txt", existingFileUri);
                        } else {
                            // 如果文件不存在，则添加新文件
                            Uri uri = ChatActivity.this.getContentResolver().insert(contentUri, values);
                            // 发送
                            _sendFileLogInfo("flow.txt", uri);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * 向外部发送文件日志信息
     * @param name
     * @param uri
     */
    private void _sendFileLogInfo(String name, Uri uri) {
        // Writes the collected log text into the URI and flushes it, then after 500 ms reads back
        // the size and type, wraps an input stream in a FileEntity marked as a log, uploads it and
        // deletes the MediaStore entry.
        String content = ChatItemManager.getLogInfo();

        if (uri != null) {
            try {
                OutputStream os = ChatActivity.this.getContentResolver().openOutputStream(uri);
                try {
                    // 写入数据
                    if (os != null) {
                        os.write(content.getBytes());
                    }
                    // 刷新输出流
                    os.flush();

                    // 延迟500毫秒后上传
                    ThreadUtils.postDelayed(() -> {

                        try {
                            long len = 0;
                            // 获取路径
                            String type = null;
                            // Size and type are read only for content URIs; otherwise the entity
                            // gets a size of 0 and a null type.
                            if (uri.getScheme().equals("content")) {
                                Cursor cursor = ChatActivity.this.getContentResolver().query(uri, null, null, null, null);
                                try {
                                    if (cursor != null && cursor.moveToFirst()) {
                                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                                        len = cursor.getLong(sizeIndex);
                                    }
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }

                                type = ChatActivity.this.getContentResolver().getType(uri);
                            }

                            InputStream is = ChatActivity.this.getContentResolver().openInputStream(uri);
                            // 构建文件实体
                            FileEntity entity = new FileEntity(is, name, type, len);
                            // 标记为日志文件
                            entity.setLog(true);
                            ChatActivity.this.uploadFile(entity);
                            ChatActivity.this.getContentResolver().delete(uri, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 500);
                } finally {
                    // The output stream is closed in the finally block, before the delayed upload
                    // runs.
                    if (os != null) {
                        os.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
