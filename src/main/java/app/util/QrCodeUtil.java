package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (ZXing). characterSet, errorCorrection ("L", "M", "Q", "H") and margin (in
 * modules) are passed as text the way ZXing's hints take them. An optional logo is drawn in the
 * centre, logoPercent of the width wide.
 */
public class QrCodeUtil {

    public static Bitmap createQrCode(String content, int width, int height, String characterSet, String errorCorrection,
                                      String margin, int colorBlack, int colorWhite, Bitmap logo, float logoPercent) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            Logger.logException(e);
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            int size = (int) (width * logoPercent);
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size * logo.getHeight() / logo.getWidth(), true);
            Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(withLogo).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
            return withLogo;
        }
        return bitmap;
    }

    public static Bitmap createQrBitmap(String content, int width, int height, String characterSet, String errorCorrection,
                                        String margin, int colorBlack, int colorWhite, Bitmap logo, float logoPercent) {
        return createQrCode(content, width, height, characterSet, errorCorrection, margin, colorBlack, colorWhite, logo, logoPercent);
    }
}
