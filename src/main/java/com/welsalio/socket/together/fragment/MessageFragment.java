/*
 * Chat panel of TogetherActivity: it shows the room's messages in a RecyclerView and sends typed
 * text through the activity's socketClient. initView, called from onInitView, wires the input bar,
 * the emoji panel, the function grid, a dimming background and the soft-keyboard callbacks.
 * Opening a panel or the keyboard shows the background and calls setEnableSwitch(false) on the
 * activity; closing them hides the background and calls setEnableSwitch(true). New entries come in
 * through addMessage or addBinaryMessage, which append to messageList and scroll to the end unless
 * a finger is on the list. ChatAdapter picks a left or right side, a text or image layout, or a
 * tip row for each message.
 */
package com.welsalio.socket.together.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.user.EmojiUtils;
import com.welsalio.app.view.custom.EnhanceRecyclerView;
import com.welsalio.app.view.custom.KeyboardChangeListener;
import com.welsalio.socket.core.message.AndroidClientWebSocketBinaryMessage;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;
import com.welsalio.socket.core.message.SocketMessage;
import com.welsalio.socket.core.message.entry.Message;
import com.welsalio.socket.core.message.entry.Option;
import com.welsalio.socket.together.TogetherActivity;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MessageFragment extends GlobalBaseFragment {
    private TogetherActivity parentActivity;
    private LinearLayout inputLayout;
    private FrameLayout emojiLayout;
    private FrameLayout background;
    private ImageView emojiButton;
    private ImageView functionButton;
    private TextView sendButton;
    private EmojiconEditText input;

    private FrameLayout functionView;

    /**
     * Read by keyBoardHide so that the background stays visible while the emoji panel is open.
     */
    public boolean isEmoji = false;
    public boolean isFunction = false;

    private EnhanceRecyclerView chatListView;
    private ChatAdapter chatAdapter;
    private List<Message> messageList;

    private AndroidClientWebSocketBinaryMessage binaryMessage;

    /**
     * 是否滚动
     */
    private boolean isScroll = true;

    private RecyclerView functionListView;

    public EmojiconEditText getInput() {
        return input;
    }

    /**
     * 关闭功能视图
     */
    private void closeFunction() {
        isFunction = false;
        // The panel gets zero height as well as GONE, the same way closeEmoji collapses the emoji
        // panel.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        functionView.setVisibility(View.GONE);
        functionView.setLayoutParams(lp);
        ((TogetherActivity) getActivity()).setEnableSwitch(true);
        background.setVisibility(View.GONE);
    }


    /**
     * 初始化功能视图
     */
    private void initFunction() {
        // The grid has four columns in a vertical staggered layout; the list given to the adapter
        // here is empty, so the grid shows no items.
        functionView = root.findViewById(R.id.function_view);
        root.findViewById(R.id.function_button).setOnClickListener(v -> openFunction());
        functionListView = root.findViewById(R.id.function_list_view);
        functionListView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        List<FunctionEntry> data = new ArrayList<>();
        functionListView.setAdapter(new FunctionItemAdapter(getContext(), data));
    }

    private void initView() {
        // The fragment must be hosted by TogetherActivity, because it uses that activity's room,
        // socketClient and setEnableSwitch.
        parentActivity = (TogetherActivity) getActivity();

        binaryMessage = new AndroidClientWebSocketBinaryMessage();
        binaryMessage.setMessageType(9003);
        // Reads parentActivity.room, so the activity's room must already be set when the fragment
        // initializes.
        binaryMessage.setOption(new Option(DeviceDataUtils.getDeviceId(getContext()), parentActivity.room.room_number));

        initFunction();

        chatListView = root.findViewById(R.id.message_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatListView.setLayoutManager(layoutManager);

        // addMessage appends to messageList and then notifies chatAdapter of the new last
        // position, so this list and the adapter's data must stay in step.
        messageList = new ArrayList<>();
        chatAdapter = new ChatAdapter(getContext());
        chatAdapter.setData(messageList);
        chatListView.setAdapter(chatAdapter);


        background = root.findViewById(R.id.background);


        input = root.findViewById(R.id.input);
        emojiButton = root.findViewById(R.id.emoji_button);
        functionButton = root.findViewById(R.id.function_button);
        sendButton = root.findViewById(R.id.send_button);

        emojiLayout = root.findViewById(R.id.emoji_layout);
        inputLayout = root.findViewById(R.id.input_layout);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is visible only while the input holds at least one character;
                // the send handler checks the text again with StringUtils.isEmpty.
                if (s.length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both callbacks return early when getActivity is null, which happens once the fragment is
        // detached.
        KeyboardChangeListener.setListener(getActivity(), new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (getActivity() == null) {
                    return;
                }
                // closeEmoji and closeFunction both hide the background and re-enable switching,
                // so the next two lines undo that after they run; the input bar is then lifted by
                // the keyboard height.
                closeEmoji();
                closeFunction();
                ((TogetherActivity) getActivity()).setEnableSwitch(false);
                background.setVisibility(View.VISIBLE);
                raiseInput(height);
            }

            @Override
            public void keyBoardHide(int height) {
                if (getActivity() == null) {
                    return;
                }
                ((TogetherActivity) getActivity()).setEnableSwitch(true);
                resetInput();
                // The background stays while the emoji panel is open, because openEmoji dismisses
                // the keyboard at the same time as it shows the panel.
                if (!isEmoji) {
                    background.setVisibility(View.GONE);
                }
            }
        });

        emojiButton.setOnClickListener(view -> openEmoji());

        // Tapping the dimmed area dismisses the keyboard and both panels and puts the input bar
        // back at the bottom.
        background.setOnClickListener(view -> {
            AppUtils.clearKeyboard((AppCompatActivity) getActivity());
            closeEmoji();
            resetInput();
            closeFunction();
            background.setVisibility(View.GONE);
        });

        sendButton.setOnClickListener(view -> {
            String text = input.getText().toString();
            if (StringUtils.isEmpty(text)) {
                return;
            }
            AppUtils.clearKeyboard((AppCompatActivity) getActivity());
            closeEmoji();
            // The text is passed through EmojiUtils.getString and sent as message type 9001; the
            // input is cleared right after the send call, without waiting for a reply.
            sendMessage(EmojiUtils.getString(text), 9001);
            input.setText("");
        });

        // isScroll is cleared while a finger is down on the list and set again when it lifts, so
        // incoming messages do not jump the list while the user is reading.
        chatListView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    isScroll = true;
                    break;
                case MotionEvent.ACTION_DOWN:
                    isScroll = false;
                    break;
            }
            // Returning false passes the event on to the RecyclerView, so the list can still be
            // scrolled.
            return false;
        });
    }

    /**
     * Replaces the input bar's layout params with a bottom margin equal to the keyboard height, so
     * a height of 800 px gives an 800 px margin; switching is disabled as well.
     */
    public void raiseInput(int height) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = height;
        inputLayout.setLayoutParams(layoutParams);
        ((TogetherActivity)getActivity()).setEnableSwitch(false);
    }

    /**
     * Sets the margin back to 0 and re-enables switching; called when the keyboard hides or the
     * background is tapped.
     */
    public void resetInput() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 0;
        inputLayout.setLayoutParams(layoutParams);
        ((TogetherActivity)getActivity()).setEnableSwitch(true);
    }

    public void closeEmoji() {
        isEmoji = false;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        emojiLayout.setVisibility(View.GONE);
        emojiLayout.setLayoutParams(lp);
        ((TogetherActivity)getActivity()).setEnableSwitch(true);
        background.setVisibility(View.GONE);
    }

    private void openFunction() {

    }

    /**
     * isEmoji is set before the keyboard is dismissed so that keyBoardHide leaves the background
     * visible. The panel height is 350 dp in pixels, for example 1050 px at a density of 3.
     */
    public void openEmoji() {
        isEmoji = true;
        AppUtils.clearKeyboard((AppCompatActivity) getActivity());
        closeFunction();
        int emojiHeight = AutoSizeUtils.dp2px(getContext(), 350);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emojiHeight);
        emojiLayout.setVisibility(View.VISIBLE);
        emojiLayout.setLayoutParams(lp);
        ((TogetherActivity)getActivity()).setEnableSwitch(false);
        background.setVisibility(View.VISIBLE);
    }

    /**
     * Turns a received binary message into a chat entry of type 10003, which ChatAdapter shows as
     * an image loaded from body; isSelf from the option picks the side, and the option's user id
     * is shown as the name.
     */
    public void addBinaryMessage(AndroidClientWebSocketBinaryMessage message) {
        Message m = new Message();
        m.type = 10003;
        m.time = message.getSendTime();
        m.isSelf = message.getOption().isSelf();
        m.userName = message.getOption().getUserId();
        m.body = message.getBody();
        addMessage(m);
    }

    /**
     * Only the inserted position is notified: with 4 messages already present, the new one lands
     * at index 4, which is notified and, when isScroll is set, scrolled to.
     */
    public void addMessage(Message message) {
        messageList.add(message);
        chatAdapter.notifyItemInserted(messageList.size() - 1);
        if (isScroll) {
            chatListView.scrollToPosition(messageList.size() - 1);
        }
    }

    /**
     * Builds a message of the given type with option range 1, option type 3007 and a text body,
     * and sends it through the host activity's socketClient.
     */
    public void sendMessage(String text, int type) {
        AndroidClientWebSocketMessage message = new AndroidClientWebSocketMessage.Builder(getContext())
                .setMessageType(type)
                .setOptionRange(1)
                .setOptionType(3007)
                .setBody(new SocketMessage.Builder().buildTextMessage().setText(text).build())
                .build();
        ((TogetherActivity) getActivity()).socketClient.send(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_message_fragment;
    }

    @Override
    public void onInitView() {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns auto-scroll back on, so a touch that never reported its lift before the pause
        // cannot leave it off.
        isScroll = true;
    }

    public class ChatAdapter extends BaseAdapter<Message> {

        public ChatAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.together_user_chat_item;
        }

        @Override
        public void bindView(Holder viewHolder, Message obj, int position) {
            Message message = obj;
            // 10001: text message, 10003: image message, 10002: tip
            if (message.type == 10001 || message.type == 10003) {
                viewHolder.setVisibility(R.id.message_layout,true);
                viewHolder.setVisibility(R.id.tips,false);
                // Each branch sets the visibility of both sides and of both layouts, because a
                // recycled row may still show the state of an earlier message.
                if (message.isSelf) {
                    viewHolder.setVisibility(R.id.left_user,false);
                    viewHolder.setVisibility(R.id.right_user,true);
                    viewHolder.setText(R.id.right_id,message.userName);
                    if (message.type == 10001) {
                        viewHolder.setVisibility(R.id.right_image_layout,false);
                        viewHolder.setVisibility(R.id.right_chat_layout,true);
                        // Text is passed through EmojiUtils.getEmoji before display, while the
                        // image branches load message.body with setImage.
                        viewHolder.setText(R.id.right_user_text,EmojiUtils.getEmoji(getContext(),message.text));
                    } else if (message.type == 10003) {
                        viewHolder.setVisibility(R.id.right_image_layout,true);
                        viewHolder.setVisibility(R.id.right_chat_layout,false);
                        viewHolder.setImage(R.id.right_image,message.body);
                    }
                } else {
                    viewHolder.setVisibility(R.id.left_user,true);
                    viewHolder.setVisibility(R.id.right_user,false);
                    viewHolder.setText(R.id.left_id,message.userName);
                    if (message.type == 10001) {
                        viewHolder.setVisibility(R.id.left_image_layout,false);
                        viewHolder.setVisibility(R.id.left_chat_layout,true);
                        viewHolder.setText(R.id.left_user_text,EmojiUtils.getEmoji(getContext(),message.text));
                    } else if (message.type == 10003) {
                        viewHolder.setVisibility(R.id.left_image_layout,true);
                        viewHolder.setVisibility(R.id.left_chat_layout,false);
                        viewHolder.setImage(R.id.left_image,message.body);
                    }
                }
            } else if (message.type == 10002) {
                viewHolder.setVisibility(R.id.message_layout,false);
                viewHolder.setVisibility(R.id.tips,true);
                viewHolder.setText(R.id.tips,message.text);
            }
        }
    }

    /**
     * Icon resource and title for one cell in the function grid.
     */
    private class FunctionEntry {
        public int iconRes;
        public String title;

        public FunctionEntry(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }

    public class FunctionItemAdapter extends BaseAdapter<FunctionEntry> {

        public FunctionItemAdapter(Context mContext, List<FunctionEntry> data) {
            super(mContext, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_function_item;
        }

        @Override
        public void bindView(Holder viewHolder, FunctionEntry obj, int position) {
            // Binds the title text and the icon drawable for one function cell.
            FunctionEntry entry = obj;
            viewHolder.setText(R.id.title, entry.title);
            viewHolder.setDrawable(R.id.icon, entry.iconRes);
            viewHolder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

}
