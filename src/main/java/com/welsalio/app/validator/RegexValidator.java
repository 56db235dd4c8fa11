package com.welsalio.app.validator;

import androidx.annotation.NonNull;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.regex.Pattern;

/**
 * MaterialEditText check: the whole text must match the regular expression; an empty expression
 * accepts any text.
 */
public class RegexValidator extends METValidator {

    private final Pattern pattern;

    public RegexValidator(@NonNull String errorMessage, String regex) {
        super(errorMessage);
        this.pattern = regex == null || regex.isEmpty() ? null : Pattern.compile(regex);
    }

    @Override
    public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
        return pattern == null || pattern.matcher(text).matches();
    }
}
