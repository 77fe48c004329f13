/*
 * Width-to-height ratio thresholds: 16/9 is about 1.78 and 1/3 is about 0.33.
 */
package unnamed;

/**
 * 动态里视频封面的宽高比阈值（宽 / 高）
 */
public class ApiConstants2 {
    public static final double RATIO_16_9 = 16.0 / 9.0;
    public static final double RATIO_1_3 = 1.0 / 3.0;
}
