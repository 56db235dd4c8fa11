package com.welsalio.app.utlis;

import java.util.regex.Pattern;

/**
 * Checks on user text and on episode names.
 */
public final class StringCheckUtils {

    /**
     * Punctuation and symbols, half- and full-width, that a search term may not contain.
     */
    private static final Pattern SPECIAL_CHARS =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘；：”“’。，、？]");

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private StringCheckUtils() {
    }

    /**
     * True when the search text contains a special character.
     */
    public static boolean checkSearch(String text) {
        return text != null && SPECIAL_CHARS.matcher(text).find();
    }

    /**
     * True when an episode name is already a full label ("第3集", "HD", "2024-01-05") rather than a
     * bare episode number, which callers wrap as "第N集".
     */
    public static boolean isCollectionSplicing(String collection) {
        return !StringUtils.isEmpty(collection) && !NUMBER.matcher(collection.trim()).matches();
    }
}
