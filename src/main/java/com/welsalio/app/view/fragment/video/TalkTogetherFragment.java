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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

/**
 * Chat panel for a video. It tracks whether the emoji panel or the soft keyboard is showing, so a
 * toggle knows which one to close.
 */
public class TalkTogetherFragment extends Fragment {
    private View root;

    private LinearLayout editLayout;
    /**
     * True only while the emoji panel is open. TalkTogetherFragmentKeyboardListener reads and
     * resets it to choose between clearKeyboard() and hide().
     */
    public boolean isEmoji = false;
    private PlayVideoActivity activity;
    private EditText commentInput;
    private ImageView emojiButton;
    private FrameLayout emojiconsLayout;

    private VideoInformation data;

    static {
        ClassInitHelper.classes8Init0(3);
    }

    /**
     * This is the only constructor, so every instance gets its video here and keeps it in data.
     */
    public TalkTogetherFragment(VideoInformation data) {
        this.data=data;

    }

    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    private native void initView();

    public native void hide();

    @Override
    public native void onResume();

    public native void clearKeyboard();

    private native void click();

    /**
     * isEmoji is set before the keyboard is hidden, so a toggle that follows sees the emoji panel
     * as open. Needs the fragment attached, since getContext() is null otherwise.
     */
    private void showEmojiPanel(View view) {
        isEmoji=true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Opaque white in ARGB (alpha FF), so nothing behind the panel shows through.
        emojiconsLayout.setBackgroundColor(0xFFFFFFFF);
        emojiconsLayout.setVisibility(View.VISIBLE);
    }


    private native void setEmojiconFragment(boolean useSystemDefault);

    public void onEmojiButtonClick(View view) {
        showEmojiPanel(view);
    }
}
