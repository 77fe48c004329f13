/*
 * A singleton of helpers that turn millisecond durations and byte counts into short display
 * strings. The two shared formats print either whole numbers or at most one decimal place.
 */
package unnamed;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description ： 格式化工具
 *
 */
public final class FormatUtil {

    @NotNull
    public static final FormatUtil INSTANCE = new FormatUtil();
    public static final DecimalFormat integerFormat = new DecimalFormat("#0");
    public static final DecimalFormat decimalFormat = new DecimalFormat("#0.#");


    private FormatUtil() {
    }

    /**
     * 格式化时长 139670-->2'19''
     */
    @NotNull
    public final String formatDuration(@Nullable String text) {
        if (text == null || text.length() == 0) return "";
        try {
            // For example, "139670" gives minute = 2 and sec = (139670 - 120000) / 1000 = 19, so
            // the result is "2'19''". Text that is not a number is returned unchanged by the
            // catch.
            int minute = (int) (Long.valueOf(text) / 1000 / 60);
            int sec = (int) ((Long.valueOf(text) - minute * 1000 * 60) / 1000);
            return minute == 0 ? "0'" + sec + "''" : minute + "'" + sec + "''";
        } catch (Exception ex) {
            return text;
        }
    }

    /**
     * 格式化文件大小
     *
     * @param fileS    文件大小
     * @param isDecimal 是否整数值
     */
    @NotNull
    public final String formatFileSize(long fileS, boolean isDecimal) {
        // When isDecimal is true, the whole-number format is chosen: 1536 bytes gives "2K", while
        // the other format gives "1.5K".
        DecimalFormat df = isDecimal ? integerFormat : decimalFormat;
        String fileSizeString = "0M";
        try {
            // Zero is not greater than 0, so it falls into the next branch and gives "0K".
            if (fileS < 1024 && fileS > 0) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "K";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "M";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "G";
            }
        } catch (Exception ex) {

        }
        return fileSizeString;
    }

    /**
     * 格式化文件大小
     */
    @NotNull
    public final String formatSize(long fileS) {
        // A new format is built on each call, and it always prints two decimals.
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString = "0M";
        try {
            // Sizes above 100 KB are shown in M. Above 1 MB, Math.rint first rounds to whole
            // megabytes, so 1572864 bytes gives "2.00M". Between 100 KB and 1 MB the fraction is
            // kept, so 204800 bytes gives "0.20M".
            if (fileS > 100 * 1024 && fileS > 0) {
                if (fileS > 1024 * 1024) {
                    fileSizeString = df.format(Math.rint((double) fileS / (1024 * 1024))) + "M";
                } else {
                    fileSizeString = df.format((double) fileS / (1024 * 1024)) + "M";
                }
            } else if (fileS > 1024) {
                // Rounds to whole KB: 1536 bytes gives rint(1.5) = 2, so the result is "2.00KB".
                fileSizeString = df.format(Math.rint((double) fileS / 1024)) + "KB";
            } else {
                // Anything of 1024 bytes or less, including zero and negative values, is shown as
                // "1KB".
                fileSizeString = "1KB";
            }
        } catch (Exception ex) {
        }
        return fileSizeString;
    }

}
