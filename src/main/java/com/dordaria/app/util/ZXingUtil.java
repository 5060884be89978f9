package com.dordaria.app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtil {
    /**
     * 生成二维码Bitmap
     * @param content   内容
     * @param widthPix  宽度
     * @param heightPix 高度
     * @param characterSet 字符集/字符转码格式 (支持格式:utf-8 gbk gb2312)
     * @param errorCorrectionLevel 容错级别 (支持级别:L(7%) M(15%) Q(25%) H(35%))
     * @param margin 空白边距 (可修改)
     * @param colorBlack 黑色色块
     * @param colorWhite 白色色块
     * */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            String characterSet, String errorCorrectionLevel,
                                            String margin, int colorBlack, int colorWhite) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 宽和高>=0
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                // A hint is set only when its string is non-empty; otherwise ZXing's default
                // applies. The level and margin are given as text, e.g. "H" and "2".
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);}

            /** 2.将配置参数传入到 QRCodeWriter的encode方法生成 BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hints);

            /** 3.创建像素数组,并根据 BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            // Pixels are stored row by row: for width 200, the point x=3, y=2 sits at index
            // 2*200+3 = 403.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) { //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                        pixels[y * widthPix + x] = colorBlack; //黑色色块像素设置
                    } else {
                        pixels[y * widthPix + x] = colorWhite;//白色色块像素设置
                    }
                }
            }

            /** 4.创建 Bitmap 对象,根据像素数组设置 Bitmap 每个像素点的颜色值,之后返回 Bitmap 对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix, matching the row-major layout filled above.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace(); }

        // Null is returned for empty content, a negative width or height, and a WriterException,
        // so callers must check for null.
        return null;
    }
}
