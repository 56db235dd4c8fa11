// Stand-in for Emojicon (io.github.rockerhieu.emojicon). The served AAR (io.github.rockerhieu:emojicon:1.4.1) is built on
// the pre-androidx support library (its fragments extend android.support.v4.app.Fragment), while the code adds them with androidx.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text for text with emoji; the emoji are drawn by the system font.
 */
public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
