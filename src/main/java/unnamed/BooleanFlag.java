/*
 * Subclass of BooleanOption that only forwards its boolean to the parent constructor.
 */
package unnamed;

public class BooleanFlag extends BooleanOption {
    public BooleanFlag(boolean z) {
        super(z);
    }
}
