/*
 * Logging contract: each method takes a tag and message, returns int.
 */
package unnamed;

public interface Logger3 {
    int d(String tag, String msg);

    int e(String tag, String msg);

    int i(String tag, String msg);

    int v(String tag, String msg);

    int w(String tag, String msg);
}
