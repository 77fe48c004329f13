package unnamed;

/**
 * 单张图片显示比例阈值：宽图超过 16:9 按 192*108dp 显示，长图窄于 1:3 按 72*216dp 显示
 */
public class AspectRatioThresholds {
    public static final double LANDSCAPE_MAX_RATIO = 16 / 9.0;
    public static final double PORTRAIT_MIN_RATIO = 1 / 3.0;
}
