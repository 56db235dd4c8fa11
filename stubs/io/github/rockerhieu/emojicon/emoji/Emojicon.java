// Stand-in for Emojicon (io.github.rockerhieu.emojicon). The served AAR (io.github.rockerhieu:emojicon:1.4.1) is built on
// the pre-androidx support library (its fragments extend android.support.v4.app.Fragment), while the code adds them with androidx.
package io.github.rockerhieu.emojicon.emoji;

/**
 * One emoji, held as its text.
 */
public class Emojicon {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
