// Stand-in for Emojicon (io.github.rockerhieu.emojicon). The served AAR (io.github.rockerhieu:emojicon:1.4.1) is built on
// the pre-androidx support library (its fragments extend android.support.v4.app.Fragment), while the code adds them with androidx.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for text with emoji; the emoji are drawn by the system font.
 */
public class EmojiconTextView extends AppCompatTextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
