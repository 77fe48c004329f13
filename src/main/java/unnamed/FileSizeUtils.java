/*
 * Reads a whole file into a byte array, turns a byte count into a short string ending in B, K, M
 * or G, and takes the extension from a path. The two shared DecimalFormat patterns decide whether
 * a size is a whole number or keeps one decimal place.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileSizeUtils {

    @NotNull
    public static final FileSizeUtils instance = new FileSizeUtils();

    public static final DecimalFormat integerFormat = new DecimalFormat("#0");
    public static final DecimalFormat decimalFormat = new DecimalFormat("#0.#");

    @Nullable
    public final byte[] readBytes(@Nullable File file) {
        // Any failure, including a null file or a read error, is caught below, printed, and turns
        // into a null return instead of an exception.
        try (FileInputStream in = new FileInputStream(file)) {
            @SuppressWarnings("resource") ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Copies in 1024-byte chunks until read returns -1 at end of stream, so the whole file
            // ends up in memory.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 计算文件大小
     *
     * @param fileLength 文件长度
     * @param integer    true 取整, false 保留一位小数
     */
    @NotNull
    public final String formatSize(long fileLength, boolean integer) {
        // Example: with 1536 bytes, the decimal pattern gives 1.5, so "1.5K"; the integer pattern
        // rounds half-even, giving "2K".
        DecimalFormat format = integer ? integerFormat : decimalFormat;
        long kb = 1024;     //定义KB的计算常量
        long mb = (kb * 1024);  //定义MB的计算常量
        long gb = (mb * 1024);  //定义GB的计算常量
        String sizeString = "0M";
        try {
            // A length of 0 fails the > 0 test and falls into the KB branch, giving "0K"; the "0M"
            // default is returned only if formatting throws.
            if (fileLength < kb && fileLength > 0) {
                sizeString = format.format((double) fileLength) + "B";  //如果其大于0小于1KB则使用B做单位
            } else if (fileLength < mb) {
                sizeString = format.format((double) fileLength / kb) + "K";     //如果其小于1MB则使用KB做单位
            } else if (fileLength < gb) {
                sizeString = format.format((double) fileLength / mb) + "M";    //如果其大于1MB小于1GB则使用MB做单位
            } else {
                sizeString = format.format((double) fileLength / gb) + "G";    //如果其大于1GB则使用GB做单位
            }
        } catch (Exception ignored) {
        }
        return sizeString;
    }

    @NotNull
    public final String getFileExtension(@NotNull String filePath) {
        // Uses the last dot, so "a/b.tar.gz" yields ".gz" with the dot kept; a path with no dot
        // yields an empty string.
        int lastOrgIndex = filePath.lastIndexOf(".");
        if (lastOrgIndex == -1) {
            return "";
        } else {
            String extension = filePath.substring(lastOrgIndex);
            return extension;
        }
    }


}
