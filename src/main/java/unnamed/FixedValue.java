/*
 * A ValueSource that ignores the key and returns the value given at construction.
 */
package unnamed;

public class FixedValue implements ValueSource {
    public int value;

    public FixedValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue(int key) {
        return value;
    }
}
