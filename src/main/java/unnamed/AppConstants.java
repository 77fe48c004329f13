/*
 * Holds shared constants: a text encoding name and a version string.
 */
package unnamed;

/**
 * 常量
 */
public final class AppConstants {

    public static final String ENCODING = "utf-8";
    public static final String VERSION = "8.3.3";
}
