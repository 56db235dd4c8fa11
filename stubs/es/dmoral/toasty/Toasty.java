// Stand-in for Toasty (es.dmoral.toasty, a coloured-Toast helper published only on JitPack, not served by any registry).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short Toasts whose background colour tells the kind of message; callers call show().
 */
public final class Toasty {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message) {
        return custom(context, message, ERROR_COLOR);
    }

    public static Toast info(Context context, CharSequence message) {
        return custom(context, message, INFO_COLOR);
    }

    public static Toast success(Context context, CharSequence message) {
        return custom(context, message, SUCCESS_COLOR);
    }

    public static Toast warning(Context context, CharSequence message) {
        return custom(context, message, WARNING_COLOR);
    }

    private static Toast custom(Context context, CharSequence message, int tintColor) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(24 * density);
        textView.setBackground(background);
        toast.setView(textView);
        return toast;
    }
}
