/*
 * Abstract OneDimensionalUtils subtype whose getCode always returns 9.
 */
package unnamed;

public abstract class BaseKind extends OneDimensionalUtils {

    @Override
    public int getCode() {
        return 9;
    }
}
