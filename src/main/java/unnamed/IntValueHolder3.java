/*
 * Abstract base holding one int, fixed at construction and read through getValue.
 */
package unnamed;

public abstract class IntValueHolder3 {

    public final int value;

    public final int getValue() {
        return value;
    }

    public IntValueHolder3(int value) {
        this.value = value;
    }
}
