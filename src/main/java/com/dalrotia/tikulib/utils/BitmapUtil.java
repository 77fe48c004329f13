/*
 * Measures, encodes and shrinks Bitmaps. bitmap2bytes encodes at JPEG quality 100 and serves as
 * the size gauge throughout, so every size check and log compares JPEG bytes, not memory. compress
 * tests that size against a kilobyte limit and first downsamples with widthHeightCompress to a 512
 * by 512 box. It turns to qualityCompress only if the result is still too large.
 * calculateSampleSize picks the sampling factor for both widthHeightCompress overloads.
 */
package com.dalrotia.tikulib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import unnamed.LogUtils2;

public class BitmapUtil {

    public BitmapUtil() {

    }

    public static final int ONE_HUNDRED = 100;

    /**
     * Used as bytes per kilobyte when a maxkb limit is turned into bytes.
     */
    public static final int ONE_THOUSAND = 1024;

    /**
     * 转换为字节数组
     */
    public static byte[] bitmap2bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent pixels do not survive this encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, ONE_HUNDRED, baos);
        return baos.toByteArray();
    }

    /**
     * 转换为base64字符串，大小是字节数组的4/3倍
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // NO_WRAP keeps the whole encoding on one line with no line breaks.
        String base64 = Base64.encodeToString(bitmap2bytes(bitmap), Base64.NO_WRAP);
        LogUtils2.log("-----tag，base64之后大小为"+base64.getBytes().length);
        return base64;
    }

    /**
     * Reports the memory held by the pixels using the newest API the device has. From KitKat on
     * this is the allocation size, which can exceed the pixel data when a bitmap is reused.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        // Pre HC-MR1
        return bitmap.getRowBytes() * bitmap.getHeight();
    }


    /**
     * 压缩
     * 根据比例计算采样率
     */
    public static int calculateSampleSize(int targetWidth, int targetHeight, int srcWidth, int srcHeight) {
        // Only the longer side is compared with its target. Square images use the width.
        // Example: 2048x1024 with a target width of 512 gives 4, while 1000 wide gives 1 because
        // the division floors.
        int inSampleSize = 1;
        if (srcWidth >= srcHeight && srcWidth > targetWidth) {
            inSampleSize = srcWidth / targetWidth;
        } else if (srcWidth < srcHeight && srcHeight > targetHeight) {
            inSampleSize = srcHeight / targetHeight;
        }
        // Keeps the factor at least 1, e.g. when a negative target makes the division negative.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        LogUtils2.log("-----tag，targetWidth:" + targetWidth + ",targetHeight:" + targetHeight + ",originalWidth:" + srcWidth + ",originalHeight:" + srcHeight);
        // BitmapFactory rounds factors that are not powers of two down, so a returned 3 decodes as
        // 2.
        return inSampleSize;
    }

    public static Bitmap compress(Bitmap bitmap, int maxkb) {
        int realSize = bitmap2bytes(bitmap).length;
        int maxSize = maxkb * ONE_THOUSAND;
        LogUtils2.log("-----tag，实际大小" + realSize + ";最大限制" + maxSize);
        // Example: maxkb 200 gives a limit of 204800 bytes. A bitmap whose quality-100 JPEG is
        // 300000 bytes is downsampled, and its quality is lowered only if the smaller bitmap still
        // exceeds 204800.
        if (realSize > maxSize) {
            Bitmap widthHeightCompress = widthHeightCompress(bitmap, 512, 512);
            int realSize2 = bitmap2bytes(widthHeightCompress).length;
            if (realSize2 > maxSize) {
                //质量压缩
                widthHeightCompress = qualityCompress(widthHeightCompress, maxkb);
            }
            return widthHeightCompress;
        } else {
            LogUtils2.log("-----tag，不需要压缩");
            // The same instance is returned, so callers cannot count on getting a new Bitmap.
            return bitmap;
        }
    }

    /**
     * 压缩
     * 质量压缩
     */
    public static Bitmap qualityCompress(Bitmap src, int maxkb) {
        int quality = ONE_HUNDRED;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality falls 100, 90, down to 0, so at most 11 encodings run. At quality 0 the loop
        // stops even if the JPEG is still over the limit.
        while (baos.toByteArray().length > maxkb * ONE_THOUSAND && quality > 0) {
            quality -= 10;
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // The decoded result keeps the quality loss in its pixels and keeps its dimensions. The
        // size logged below re-encodes it at quality 100, so it can be larger than the bytes that
        // passed the loop.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, null);
        int realSize2 = bitmap2bytes(bitmap).length;
        LogUtils2.log("-----tag，质量压缩，质量参数" + quality + ",压缩后大小" + realSize2);
        return bitmap;
    }

    /**
     * 压缩
     * 尺寸压缩,路径
     */
    public static Bitmap widthHeightCompress(String path, int targetWidth, int targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 第一把：仅解析图片外边框大小
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight. An unreadable path sets them to -1, calculateSampleSize turns that into 1,
        // and the second decode then returns null.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // 第二把：计算采样率
        options.inSampleSize = calculateSampleSize(targetWidth, targetHeight, options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * 压缩
     * 尺寸压缩,图片
     *
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高
     */
    public static Bitmap widthHeightCompress(Bitmap src, int targetWidth, int targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 第一把：仅解析图片外边框大小
        options.inJustDecodeBounds = true;
        // The source is JPEG-encoded once for the bounds pass and again for the real decode, since
        // each pass reads its own stream. Example: a 2048x1536 source with a 512 target gives a
        // factor of 4 and a 512x384 result.
        BitmapFactory.decodeStream(new ByteArrayInputStream(bitmap2bytes(src)), null, options);
        options.inJustDecodeBounds = false;
        // 第二把：计算采样率
        options.inSampleSize = calculateSampleSize(targetWidth, targetHeight, options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bitmap2bytes(src)), null, options);
        int realSize2 = bitmap2bytes(bitmap).length;
        LogUtils2.log("-----tag，尺寸压缩，采样率" + options.inSampleSize + ",压缩后大小" + realSize2);
        return bitmap;
    }

}
