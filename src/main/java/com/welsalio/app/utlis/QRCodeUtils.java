package com.welsalio.app.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.welsalio.app.AppConfig;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code pictures (ZXing) and the invitation link they carry.
 */
public final class QRCodeUtils {

    private QRCodeUtils() {
    }

    /**
     * The user's invitation link: the one the server gave, or else the server's share page with
     * this device's share id.
     */
    public static String getShareUrl(Context context) {
        String url = AppConfig.userInfo.user.share_url;
        if (!StringUtils.isEmpty(url)) {
            return url;
        }
        return AppConfig.localServerUrl + "share?share_id=" + DeviceDataUtils.getDeviceId(context);
    }

    /**
     * A black-on-white QR code with high error correction and a small margin.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE, null, 0F);
    }

    /**
     * A QR code picture; null when the content is empty or cannot be encoded.
     *
     * @param charset         character set of the content, such as "UTF-8"
     * @param errorCorrection "L", "M", "Q" or "H"
     * @param margin          quiet zone in modules, such as "1"
     * @param colorBlack      colour of the dark modules
     * @param colorWhite      colour of the light modules
     * @param logo            picture drawn in the middle, or null
     * @param logoPercent     width of the logo as a part of the code's width (0 to 1)
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset,
                                            String errorCorrection, String margin, int colorBlack,
                                            int colorWhite, Bitmap logo, float logoPercent) {
        if (StringUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!StringUtils.isEmpty(charset)) {
            hints.put(EncodeHintType.CHARACTER_SET, charset);
        }
        if (!StringUtils.isEmpty(errorCorrection)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        }
        if (!StringUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logoPercent > 0 && logoPercent < 1) {
            addLogo(bitmap, logo, logoPercent);
        }
        return bitmap;
    }

    private static void addLogo(Bitmap code, Bitmap logo, float logoPercent) {
        float logoWidth = code.getWidth() * logoPercent;
        float logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
        float left = (code.getWidth() - logoWidth) / 2;
        float top = (code.getHeight() - logoHeight) / 2;
        Canvas canvas = new Canvas(code);
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new RectF(left, top, left + logoWidth, top + logoHeight), null);
    }
}
