/*
 * Mutable box around one int with a getter and setter; the STATE constants name the values 1, 2
 * and 3 it can carry.
 */
package unnamed;

public class IntValueHolder {
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;

    public int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
