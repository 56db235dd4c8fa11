// Stand-in for com.rengwuxian.materialedittext.MaterialEditText. The served AAR
// (com.rengwuxian.materialedittext:library:2.1.4) is built on the pre-androidx support library, while the code uses androidx.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * An edit text that checks its text with validators and shows the first failing message as
 * its error.
 */
public class MaterialEditText extends AppCompatEditText {

    private final List<METValidator> validators = new ArrayList<>();

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaterialEditText addValidator(METValidator validator) {
        validators.add(validator);
        return this;
    }

    /**
     * Runs the validators in order; the first failure sets its message as the error. Returns
     * true, and clears the error, when all pass.
     */
    public boolean validate() {
        Editable editable = getText();
        CharSequence text = editable == null ? "" : editable;
        boolean isEmpty = text.length() == 0;
        for (METValidator validator : validators) {
            if (!validator.isValid(text, isEmpty)) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }
}
