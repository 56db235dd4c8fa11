package cn.evvitra.ad.inland.iqiyi;

/**
 * Reads the price the iQiyi SDK puts in an ad's extras.
 */
public final class AqyUtil {
    /** The price as a whole number, or -1 when it is missing or not a number. */
    public static int parsePrice(String price) {
        if (price == null) {
            return -1;
        }
        try {
            return (int) Double.parseDouble(price.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
