/*
 * Two shared constants: a timeout of 300000 milliseconds, which is five minutes, and the flag
 * string "1".
 */
package unnamed;

public class AppConstants5 {
    public static final int TIMEOUT_MILLIS = 300000;
    public static final String ENABLED_FLAG = "1";

}
