package com.welsalio.short_video.utils;

import java.util.Locale;

/**
 * Counts of 10000 and more, in units of 10000 (the caller adds "万").
 */
public final class CommentCountFormatter {

    private CommentCountFormatter() {
    }

    /**
     * The count in ten-thousands with one decimal, the ".0" dropped: 12000 gives "1.2", 30000
     * gives "3".
     */
    public static String getCommentCountTips(int count) {
        String text = String.format(Locale.ROOT, "%.1f", Math.floor(count / 1000.0) / 10.0);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
