/*
 * Exchanges elements 0 and 2 of a CallbackResult array in place, but only when the flag given to
 * the constructor is set.
 */
package unnamed;

/**
 * Swaps the first and third element of an array when enabled.
 */
public final class ArraySwapper {

    public final boolean swapEnabled;

    public ArraySwapper(boolean swapEnabled) {
        this.swapEnabled = swapEnabled;
    }

    public boolean isSwapEnabled() {
        return swapEnabled;
    }

    public void swapFirstAndThird(CallbackResult[] callbackResult) {
        // A null array or one shorter than three elements is left untouched rather than causing an
        // index error.
        if (swapEnabled && callbackResult != null
                && callbackResult.length >= 3) {
            CallbackResult first;
            first = callbackResult[0];
            callbackResult[0] = callbackResult[2];
            callbackResult[2] = first;
        }
    }
}
