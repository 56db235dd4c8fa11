package com.welsalio.app.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the builder-made dialogs: inflates {@link #getLayoutId()} into {@link #view} with the
 * style {@link #getDialogStyleId()}, then runs initView, initData and initListener. A dialog made
 * through a {@link DialogBuilder} belongs to the builder's activity and shows itself there with
 * {@link #show()}.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The activity of the builder being constructed; a dialog created meanwhile takes it.
     */
    private static AppCompatActivity builderActivity;

    protected Context mContext;
    protected View view;
    private AppCompatActivity activity;
    private DialogPosition dialogPosition = DialogPosition.CENTER;

    /**
     * Where the dialog window sits on the screen.
     */
    public enum DialogPosition {
        TOP(Gravity.TOP),
        CENTER(Gravity.CENTER),
        BOTTOM(Gravity.BOTTOM);

        private final int gravity;

        DialogPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    public BaseDialogFragment() {
        activity = builderActivity;
        builderActivity = null;
        mContext = activity;
    }

    protected abstract int getLayoutId();

    protected abstract int getDialogStyleId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void setCanceled(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setDialogPosition(DialogPosition position) {
        dialogPosition = position;
    }

    /**
     * Shows the dialog in its builder's activity.
     */
    public void show() {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getDialogStyleId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(dialogPosition.gravity);
        }
    }

    /**
     * Builder of one dialog type B builds D.
     */
    public abstract static class DialogBuilder<B extends DialogBuilder<B, D>, D extends BaseDialogFragment> {
        protected AppCompatActivity context;

        public DialogBuilder(AppCompatActivity context) {
            this.context = context;
            builderActivity = context;
        }

        public abstract D build();

        public abstract void show();

        public abstract B setCancelable(boolean cancelable);

        public abstract B setPosition(DialogPosition position);
    }
}
