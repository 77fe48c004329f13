/*
 * Holds one mutable int, which can be read and written directly or through the getter and setter.
 */
package unnamed;

public class IntValueHolder2 extends ToggleState {
    public int value;

    public IntValueHolder2(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
