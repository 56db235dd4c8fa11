// Stand-in for XPopup (com.lxj.xpopup, a popup/dialog library published only on JCenter/JitPack, not served by any registry).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Entry point: {@code new XPopup.Builder(context)...asLoading(title)}.
 */
public class XPopup {

    private XPopup() {
    }

    public static class Builder {

        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether the back key closes the popup (default true).
         */
        public Builder dismissOnBackPressed(Boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        /**
         * Whether a tap outside closes the popup (default true).
         */
        public Builder dismissOnTouchOutside(Boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, dismissOnBackPressed, dismissOnTouchOutside).setTitle(title);
        }
    }
}
