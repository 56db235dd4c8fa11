package cn.evvitra.ad.inland.core;

/**
 * Null operands become the text "null", so concat(null, "x") gives "nullx".
 */
public final class ConcatUtil {

    /**
     * 字符串拼接方法
     * 
     * @param one 第一个字符串
     * @param two 第二个字符串
     * @return 拼接后的字符串
     */
    public static String concat(String one, String two) {
        return one + two;
    }
}
