/*
 * Runs a video's live talk room inside the play screen. It shows lines that arrive on the shared
 * chat socket for "vod_" plus the video's id, and it sends the input text to that same room.
 * onCreateView restores the video, builds the views and wires the buttons; onResume connects and
 * registers messageListener; onDestroyView unregisters it. The isEmoji flag is shared with
 * TalkTogetherFragmentKeyboardListener, which switches between the soft keyboard and the emoji
 * panel.
 */
package com.welsalio.app.view.fragment.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.custom.KeyboardChangeListener;
import com.welsalio.chat.ChatConnectionManager;
import com.welsalio.chat.ChatSocketClient;
import com.welsalio.chat.container.ChatItemManager;
import com.welsalio.chat.http.entity.ChatItem;
import com.welsalio.chat.message.BaseBody;
import com.welsalio.http.GsonSingleton;

import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconsFragment;

public class TalkTogetherFragment extends Fragment {
    private View root;

    private LinearLayout editLayout;
    /**
     * True while the emoji panel stands in for the soft keyboard. showEmojiPanel sets it, and the
     * keyboard listener clears it when the keyboard comes back or the lines are tapped.
     */
    public boolean isEmoji = false;
    private PlayVideoActivity activity;
    private EditText commentInput;
    private ImageView emojiButton;
    private FrameLayout emojiconsLayout;

    /**
     * Comes from the constructor, or, after recreation, from the "data" argument read in
     * onCreateView. Its vod_id names the talk room used for both sending and filtering.
     */
    private VideoInformation data;

    static {
        ClassInitHelper.classes8Init0(3);
    }

    /**
     * Keeps the video in data and in the arguments, from which a fragment that the system
     * recreates through the no-argument constructor takes it back.
     */
    public TalkTogetherFragment(VideoInformation data) {
        this.data=data;
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        setArguments(arguments);
    }

    public TalkTogetherFragment() {
    }

    /**
     * Shows the lines of this video's talk room; the sender's own come back from the server too.
     */
    private final ChatSocketClient.OnSocketMessageListener messageListener = body -> {
        // Both the message type and the room must match, so lines for other videos on the same
        // socket are skipped.
        if ("send_message".equals(body.type) && ("vod_" + data.vod_id).equals(body.receiveUid)) {
            ChatItem.Message message = GsonSingleton.getInstance().fromJson(body.content, ChatItem.Message.class);
            // Views may only be changed on the UI thread, so the append is posted there. Each line
            // reads name, full-width colon, text, newline; for example, name "A" and text "hi"
            // give "A：hi\n".
            activity.runOnUiThread(() -> ((TextView) root.findViewById(R.id.talk_content))
                    .append(message.userName + "：" + message.content + "\n"));
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must happen before the views are wired, since the send button and messageListener
        // both read data.vod_id.
        if (data == null && getArguments() != null) {
            data = (VideoInformation) getArguments().getSerializable("data");
        }
        root = inflater.inflate(R.layout.talk_together_fragment, container, false);
        // initView must run before click, because click sets listeners on the emoji button, input
        // and send button that initView finds.
        initView();
        click();
        // Fills the emoji panel with an EmojiconsFragment that uses the library's own emoji set
        // rather than the system default.
        setEmojiconFragment(false);
        return root;
    }

    private void initView() {
        // The host is cast to PlayVideoActivity, so any other host activity throws
        // ClassCastException here.
        activity = (PlayVideoActivity) getActivity();
        editLayout = root.findViewById(R.id.edit_layout);
        commentInput = root.findViewById(R.id.comment_input);
        emojiButton = root.findViewById(R.id.emoji_button);
        emojiconsLayout = root.findViewById(R.id.emoji_layout);
        // One listener object handles both the activity's keyboard changes and taps on the lines,
        // so both paths read the same isEmoji flag through this fragment.
        TalkTogetherFragmentKeyboardListener keyboardListener = new TalkTogetherFragmentKeyboardListener(this);
        KeyboardChangeListener.setListener(activity, keyboardListener);
        // A tap on the lines closes the keyboard or the emoji panel.
        root.findViewById(R.id.talk_content).setOnClickListener(new TalkTogetherFragmentKeyboardClickListener(keyboardListener));
    }

    /**
     * Closes the emoji panel.
     */
    public void hide() {
        emojiconsLayout.setVisibility(View.GONE);
    }

    /**
     * In front, the page joins the video's talk room ("vod_" + its id) on the chat socket, and the
     * activity's emoji keyboard writes into its input.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The input is cast to EmojiconEditText, so the layout must declare it as one.
        activity.mEditEmojicon = (EmojiconEditText) commentInput;
        ChatConnectionManager.getInstance().connect(activity);
        // Removing before adding keeps a single registration even when onResume runs again before
        // onDestroyView.
        ChatConnectionManager.getInstance().removeOnMessageListener(messageListener);
        ChatConnectionManager.getInstance().addOnMessageListener(messageListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatConnectionManager.getInstance().removeOnMessageListener(messageListener);
    }

    /**
     * Called by the keyboard listener; it hides the soft keyboard through AppUtils and then drops
     * the input's focus.
     */
    public void clearKeyboard() {
        AppUtils.clearKeyboard(activity);
        commentInput.clearFocus();
    }

    /**
     * The send button says the input to the video's talk room, as the chat screens send a line.
     */
    private void click() {
        emojiButton.setOnClickListener(new TalkTogetherFragmentClickListener(this));
        root.findViewById(R.id.send_button).setOnClickListener(v -> {
            String text = commentInput.getText().toString();
            // Blank or whitespace-only input sends nothing and stays in the box; any other text is
            // sent untrimmed.
            if (text.trim().isEmpty()) {
                return;
            }
            // Without a live connection, a toast warns the user and the text is kept for another
            // try.
            if (!ChatConnectionManager.getInstance().isConnection()) {
                Toasty.warning(activity, "聊天室未连接，请稍后重试").show();
                return;
            }
            ChatItem.Message message = new ChatItem.Message();
            message.type = "text";
            message.content = text;
            message.uid = ChatItemManager.currentUid;
            // The JSON message becomes the body's content, addressed to the same "vod_" room key
            // that messageListener filters on; for example, a vod_id of 42 gives "vod_42".
            ChatConnectionManager.getInstance().sendMessage(new BaseBody.Builder(activity)
                    .setType("send_message")
                    .setRUID("vod_" + data.vod_id)
                    .setContext(GsonSingleton.getInstance().toJson(message))
                    .build());
            // Only the input is cleared here; adding to the talk lines is left to messageListener.
            commentInput.setText("");
        });
    }

    private void showEmojiPanel(View view) {
        // Set before the keyboard is hidden, so that keyBoardHide sees the panel taking over and
        // does not clear the input's focus.
        isEmoji=true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        emojiconsLayout.setBackgroundColor(0xFFFFFFFF);
        emojiconsLayout.setVisibility(View.VISIBLE);
    }


    /**
     * replace swaps out any earlier emoji fragment in the panel, and commit applies the change
     * asynchronously.
     */
    private void setEmojiconFragment(boolean useSystemDefault) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.emoji_layout, EmojiconsFragment.newInstance(useSystemDefault))
                .commit();
    }

    public void onEmojiButtonClick(View view) {
        showEmojiPanel(view);
    }
}
