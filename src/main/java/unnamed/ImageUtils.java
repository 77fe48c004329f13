package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers to decode, scale, rotate and compress bitmaps. Methods with a recycle flag may recycle
 * the input bitmap, and rotateBitmap does unless it returns that same input, so callers must not
 * use that input afterwards.
 */
public class ImageUtils {

    /**
     * Sets the input buffer size and the decode temp storage size when the caller passes no
     * tempStorage.
     */
    public static final int DEFAULT_BUFFER_SIZE = 64 * 1024; //64KB 64*(2^10)


    /**
     * A fresh Options with platform defaults, used when the caller supplies none.
     */
    public static BitmapFactory.Options newOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        return options;
    }

    /**
     * 获取图片的(EXIF)旋转角度
     *
     * @param filePath File path
     *
     * @return -1 if the file can't be read; 0, 90, 180, 270 others
     */
    public static int getExifRotation(String filePath) {
        // Stays -1 only when reading the file throws. A missing tag reads as ORIENTATION_NORMAL
        // and gives 0.
        int degree = -1;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                // Normal, undefined and the flip or transpose orientations all map to 0.
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void resetOptions(BitmapFactory.Options options) {
        options.inTempStorage = null;
        options.inDither = false;
        options.inScaled = false;
        options.inSampleSize = 1;
        options.inPreferredConfig = null;
        options.inJustDecodeBounds = false;

        options.inDensity = 0;
        options.inTargetDensity = 0;
        options.outWidth = 0;
        options.outHeight = 0;
        options.outMimeType = null;
        // inBitmap and inMutable exist only from API 11, hence the runtime check in spite of
        // @TargetApi.
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            options.inBitmap = null;
            //标记inBitmap是否可服用，这个参数非常关键，如果该属性被设置为false,就不会起到复用内存的效果
            options.inMutable = true;
        }
    }

    /**
     * 获取图片的类型
     *
     * @param imagePath File path
     *
     * @return file type
     */
    public static String getImageType(String imagePath) {
        BitmapFactory.Options options = newOptions();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        String mimeType = options.outMimeType;
        return mimeType.substring(mimeType.lastIndexOf("/") + 1);
    }

    /**
     * 按照指定大小加载Bitmap,节省内存
     *
     * @param file        file to decode from
     * @param reqWidth    最终要求的宽度
     * @param reqHeight   最终要求的高度
     * @param tempStorage temporary storage to use for decoding,<br>
     *                    if null, create temp storage with default size({@link #DEFAULT_BUFFER_SIZE})
     * @param options     Bitmap options
     * @param expectTrueInSampleSize 不使用"两次性能好于一次"的假设,更精确地返回inSampleSize大小使图片大小达到最佳大小
     *
     * @return缩放后的Bitmap
     */
    public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight,
                                             byte[] tempStorage, BitmapFactory.Options options, boolean expectTrueInSampleSize) {
        InputStream is;
        try {
            is = new BufferedInputStream(new FileInputStream(file), tempStorage == null ? DEFAULT_BUFFER_SIZE : tempStorage.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // A caller-supplied Options is reset here and reset again on every exit after the bounds
        // pass.
        if (options == null) {
            options = newOptions();
        } else {
            resetOptions(options);
        }

        options.inJustDecodeBounds = true;
        //the max mark buffer size is limited to 5M
        is.mark(5 * 1024 * 1024);
        BitmapFactory.decodeStream(is, null, options);
        try {
            is.reset();
        } catch (IOException e) {
            e.printStackTrace();
            CloseUtils.closeIOQuietly(is);
            resetOptions(options);
            return null;
        }
        // Must follow the bounds pass, since it reads outWidth and outHeight.
        calculateInSampleSize(options, reqWidth, reqHeight, expectTrueInSampleSize);
        options.inTempStorage = tempStorage == null ? new byte[DEFAULT_BUFFER_SIZE] : tempStorage;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        CloseUtils.closeIOQuietly(is);
        resetOptions(options);
        if (bitmap == null) {
            return null;
        }
        // inSampleSize is a power of two no larger than the ratio, so the decoded image can still
        // exceed the request. This trims it and recycles the decoded bitmap if a copy is made.
        return scaleToFit(bitmap, reqWidth, reqHeight, true);
    }

    public static Bitmap scaleBitmap(final Bitmap source, float scale, boolean recycle) {
        // Only shrinks. A scale of 0 or less, or of 1 or more, returns source unchanged and leaves
        // it unrecycled even when recycle is true.
        if (scale <= 0 || scale >= 1) {
            return source;
        }
        Bitmap dest;
        Matrix matrix = new Matrix();
        int width = source.getWidth();
        int height = source.getHeight();

        matrix.setScale(scale, scale);
        dest = Bitmap.createBitmap(source, 0, 0, width, height, matrix, false);
        if (recycle) {
            source.recycle();
        }
        return dest;
    }


    /**
     * 压缩缩放Bitmap到足够小,最大程度节省内存<br>
     * 注意：如果图片大小符合要求,不会放大图片
     *
     * @param bitmap        图片
     * @param reqWidth      最终要求的宽度
     * @param reqHeight     最终要求的高度
     * @param needRecycle   是否要回收传入的原始的Bitmap
     *
     * @return缩放后的Bitmap
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int reqWidth, int reqHeight, boolean needRecycle) {
        Bitmap result = bitmap;
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // Never enlarges. The smaller ratio keeps both sides within bounds: 2000x1500 into
        // 1000x1000 gives ratio 0.5 and 1000x750. The int cast truncates.
        if (srcWidth > reqWidth || srcHeight > reqHeight) {
            float ratio = Math.min(reqWidth / (srcWidth * 1.0f), reqHeight / (srcHeight * 1.0f));
            result = Bitmap.createScaledBitmap(bitmap, (int) (srcWidth * ratio), (int) (srcHeight * ratio), false);
            // Recycled only when a scaled copy was made, never when the input is returned as is.
            if (needRecycle) {
                bitmap.recycle();
            }
        }
        return result;
    }

    /**
     * 根据要求的宽高计算inSampleSize
     *
     * @param options                Bitmap options with the decoded bounds
     * @param reqWidth               最终要求的宽度
     * @param reqHeight              最终要求的高度
     * @param expectTrueInSampleSize 是否通过density缩放达到精确的大小
     *
     * @return the given options
     */
    public static BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight,
                                                              boolean expectTrueInSampleSize) {
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        // Already within bounds, so options are returned untouched.
        if (srcWidth <= reqWidth && srcHeight <= reqHeight) {
            return options;
        }
        float width = srcWidth;
        // Example: 4000x3000 into 1200x1200 gives maxRatio max(2.5, 3.33) = 3.33. That floors to
        // 3, and the highest power of two is 2, so the image decodes 2000 wide.
        float maxRatio = Math.max((float) srcHeight / reqHeight, width / reqWidth);
        // sample down by a power of two, then let density scaling reach the exact size
        int inSampleSize = options.inSampleSize = Math.max(1, Integer.highestOneBit((int) Math.floor(maxRatio)));
        // Density scaling is applied only from API 19. Below that, inSampleSize alone applies.
        if (expectTrueInSampleSize && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            options.inTargetDensity = 1000;
            // This reduces to maxRatio / inSampleSize * 1000, rounded. For 3.33 / 2 it gives 1667,
            // so 2000 * 1000 / 1667 ≈ 1200 wide.
            options.inDensity = (int) (width / inSampleSize / (width / maxRatio) * 1000.0F + 0.5);
            // When the ratio is an exact power of two the densities match, and both are cleared to
            // 0 so no density scaling happens.
            if (options.inTargetDensity != options.inDensity) {
                options.inScaled = true;
            } else {
                options.inTargetDensity = 0;
                options.inDensity = 0;
            }
        }
        return options;
    }


    public static final class Compressor {

        /**
         * 将图片压缩成指定大小的等比图片放入文件中
         *
         * @param file        要压缩的图片原始文件
         * @param maxFileSize 目标文件大小
         * @param minQuality  压缩质量下限
         * @param reqWidth    要求的最终宽度
         * @param reqHeight   要求的最终高度
         */
        public static File compressToFile(File file, long maxFileSize, int minQuality,
                                          int reqWidth, int reqHeight) {
            return compressToFile(file, maxFileSize, minQuality, reqWidth, reqHeight, true);
        }

        /**
         * 将图片压缩成指定大小的等比图片放入文件中
         *
         * @param file                   要压缩的图片原始文件
         * @param maxFileSize            目标文件大小
         * @param minQuality             压缩质量下限
         * @param reqWidth               要求的最终宽度
         * @param reqHeight              要求的最终高度
         * @param expectTrueInSampleSize 解码时是否精确缩放到要求的大小
         */
        public static File compressToFile(File file, long maxFileSize, int minQuality,
                                          int reqWidth, int reqHeight, boolean expectTrueInSampleSize) {
            return compressToFile(file, maxFileSize, minQuality, reqWidth, reqHeight,
                    null, null, expectTrueInSampleSize);
        }

        /**
         * 将图片压缩成指定大小的等比图片放入文件中
         *
         * @param file                   要压缩的图片原始文件
         * @param maxFileSize            目标文件大小
         * @param minQuality             压缩质量下限
         * @param reqWidth               要求的最终宽度
         * @param reqHeight              要求的最终高度
         * @param expectTrueInSampleSize 解码时是否精确缩放到要求的大小
         */
        public static File compressToFile(File file, long maxFileSize, int minQuality,
                                          int reqWidth, int reqHeight,
                                          byte[] tempStorage, BitmapFactory.Options options, boolean expectTrueInSampleSize) {
            if (file == null || !file.exists() || !file.canRead()) {
                return null;
            }

            // The temp file goes in the source's directory, named by the current time in
            // milliseconds.
            String compressName = String.format("compress_%s.temp", System.currentTimeMillis());
            File tempFile = new File(file.getParent(), compressName);
            if (!tempFile.exists()) {
                try {
                    if (!tempFile.createNewFile()) {
                        return null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            Bitmap bitmap = decodeSampledBitmap(file, reqWidth, reqHeight, tempStorage, options, expectTrueInSampleSize);
            if (bitmap == null) {
                tempFile.delete();
                return null;
            }

            // PNG keeps transparency. PNG is lossless and ignores the quality hint, so only the
            // rescaling shrinks it.
            final Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            // Each outer round restarts the quality sweep at 92.
            int maxQuality = 92;
            boolean success = false;
            outer:
            for (int i = 1; i <= 10; i++) {
                int startQuality = maxQuality;
                // lower the quality one step at a time until the file fits or the quality drops below the minimum
                while (true) {
                    BufferedOutputStream bos = null;
                    try {
                        // Each attempt overwrites tempFile, so its length reflects this attempt
                        // only.
                        bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                        bitmap.compress(format, startQuality, bos);
                    } catch (IOException e) {
                        e.printStackTrace();
                        bitmap.recycle();
                        return null;
                    } finally {
                        CloseUtils.closeIOQuietly(bos);
                    }

                    success = tempFile.length() <= maxFileSize;
                    if (success) {
                        break outer;
                    }
                    if (startQuality < minQuality) {
                        break;
                    }
                    startQuality--;
                }

                // Ratios are 0.8, 0.6, 0.4 and 0.2 and they compound: after two rounds the size is
                // 0.8 × 0.6 = 0.48 of the original. From round 5 the ratio is 0 or below, so
                // scaleBitmap leaves the bitmap as is.
                final float ratio = 1 - i * 0.2f;
                bitmap = scaleBitmap(bitmap, ratio, true);
            }
            // The working bitmap is recycled here whether or not a fit was found.
            bitmap.recycle();
            if (!success) {
                tempFile.delete();
                return null;
            }
            return tempFile;
        }


    }


    /**
     * Rotates about the origin with filtering. The input is recycled unless it is itself returned,
     * so use only the returned bitmap.
     */
    public static Bitmap rotateBitmap(int orientationDegree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientationDegree);
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (resultBitmap != bitmap) {
            bitmap.recycle();
        }
        return resultBitmap;
    }

}
