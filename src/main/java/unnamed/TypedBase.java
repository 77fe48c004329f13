/*
 * Abstract TypeHolder whose final getType always returns 3.
 */
package unnamed;

public abstract class TypedBase extends TypeHolder {
    public final int type;

    public TypedBase() {
        type = 3;
    }

    @Override
    public final int getType() {
        return type;
    }
}
