package unnamed;

/**
 * Width/height ratios at which a picture cell switches to its fixed box: 192x108dp for wide
 * landscape pictures, 72x216dp for narrow portrait ones.
 */
public class RatioThresholds {

    public static final double landscapeRatio = 192.0 / 108.0;

    public static final double portraitRatio = 72.0 / 216.0;
}
