package com.welsalio.app.utlis;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog with one input line (a room number), made in the context of a screen's root view.
 * Setters return this so calls can be chained before {@link #show()}. Submitting keeps the dialog
 * open until the caller dismisses it; cancelling closes it and reports {@code clear()}.
 */
public class InputNumberDialogBox {

    private final View root;
    private String title;
    private String content;
    private String hint;
    private String submitText = "确定";
    private int inputSize;
    private int inputType = InputType.TYPE_CLASS_NUMBER;
    private InputNumberSubmitClickListener listener;
    private AlertDialog dialog;

    public InputNumberDialogBox(View root) {
        this.root = root;
    }

    public InputNumberDialogBox setTitle(String title) {
        this.title = title;
        return this;
    }

    public InputNumberDialogBox setContent(String content) {
        this.content = content;
        return this;
    }

    public InputNumberDialogBox setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public InputNumberDialogBox setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /**
     * The most characters the input takes; 0 for no limit.
     */
    public InputNumberDialogBox setInputSize(int inputSize) {
        this.inputSize = inputSize;
        return this;
    }

    /**
     * An {@link InputType} value.
     */
    public InputNumberDialogBox setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public InputNumberDialogBox setClickListener(InputNumberSubmitClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dismiss();
        EditText input = new EditText(root.getContext());
        input.setHint(hint);
        input.setInputType(inputType);
        input.setSingleLine(true);
        if (inputSize > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
        }
        dialog = new AlertDialog.Builder(root.getContext())
                .setTitle(title)
                .setMessage(content)
                .setView(input)
                .setPositiveButton(submitText, null)
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .create();
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.clear();
            }
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.length() > 0 && listener != null) {
                listener.submit(text);
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Answers of the dialog.
     */
    public interface InputNumberSubmitClickListener {
        /**
         * The user submitted a non-empty input.
         */
        void submit(String input);

        /**
         * The user closed the dialog without submitting.
         */
        void clear();
    }
}
