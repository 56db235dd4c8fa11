// Stand-in for MaterialEditText's com.rengwuxian.materialedittext.validation.METValidator. The served AAR
// (com.rengwuxian.materialedittext:library:2.1.4) is built on the pre-androidx support library, while the code uses androidx.
package com.rengwuxian.materialedittext.validation;

import androidx.annotation.NonNull;

/**
 * One check of a MaterialEditText's text, with the message shown when it fails.
 */
public abstract class METValidator {

    protected String errorMessage;

    public METValidator(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(@NonNull CharSequence text, boolean isEmpty);
}
