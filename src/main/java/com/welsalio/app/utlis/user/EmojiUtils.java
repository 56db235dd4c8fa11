/*
 * Encodes text for storage by replacing each UTF-16 char outside the accepted ranges with its hex
 * value in braces, and decodes such braced hex back into chars. getString() does the encoding and
 * getEmoji() reverses it.
 */
package com.welsalio.app.utlis.user;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {
    /**
     * 过滤非法的emoji表情符号
     *
     * @param codePoint 编码号
     * @return 返回true是非法的
     */
    private static boolean isInvalidXmlChar(char codePoint) {
        // Ranges are tested one char at a time. An emoji outside the Basic Multilingual Plane
        // therefore arrives as two surrogate halves in 0xD800–0xDFFF, and both are reported
        // invalid, as are control chars below 0x20 other than 0x0, tab, LF and CR.
        return !(codePoint == 0x0
                || codePoint == 0x9
                || codePoint == 0xA
                || codePoint == 0xD
                || codePoint >= 0x20 && codePoint <= 0xD7FF
                || codePoint >= 0xE000 && codePoint <= 0xFFFD
                || codePoint >= 0x10000 && codePoint <= 0x10FFFF);
    }

    /**
     * 十六进制到unicode编码
     *
     * @param context 上下文
     * @param str     需要传十六进制的字符串
     * @return 返回emoji正常表情
     */
    public static String getEmoji(Context context, String str) {
        Pattern pattern = Pattern.compile("\\{(.*?)\\}");
        Matcher matcher = pattern.matcher(str);
        // Each "{...}" group is parsed as hex, and every copy of it in the string is replaced by
        // that single char; for example, "{d83d}{de00}" becomes the surrogate pair for U+1F600
        // again. Braced text that is not hex fails to parse, is logged and is left as it is.
        while (matcher.find()) {
            String temp = matcher.group().toString();
            String name = temp.substring(1, temp.length() - 1);
            int hex;
            try {
                hex = Integer.parseInt(name, 16);
                str = str.replace(temp, String.valueOf((char) hex));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return str;
    }

    /**
     * 过滤并转换emoji表情字符串
     *
     * @param src 不规范的字符串
     *            该方法必须同解码方法配套使用
     * @return 返回过滤好的字符串
     */
    public static String getString(String src) {
        int len = src.length();
        // 将emoji表情转换成十六进制来保存
        String result = "";
        for (int i = 0; i < len; i++) {
            char codePoint = src.charAt(i);
            if (isInvalidXmlChar(codePoint)) {
                // For example, U+1F600 is the pair 0xD83D 0xDE00, so it is written as
                // "{d83d}{de00}"; letters and CJK text pass through unchanged.
                String str = "{" + Integer.toHexString(codePoint) + "}";
                result = result + str;
            } else {
                result = result + codePoint;
            }
        }

        return result;
    }
}
