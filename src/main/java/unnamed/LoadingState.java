/*
 * Global loading flag kept in one static field, which starts as false.
 */
package unnamed;

public class LoadingState {
    public static boolean loading;
}
