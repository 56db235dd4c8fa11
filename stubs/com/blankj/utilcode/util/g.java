// Stand-in for com.blankj.utilcode.util.g, an obfuscated utilcode class (its StringUtils check) that the served utilcodex does not have.
package com.blankj.utilcode.util;

public final class g {

    private g() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
