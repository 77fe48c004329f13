/*
 * Holds one int, set at construction and readable through getValue.
 */
package unnamed;

public class ValueHolder3 {

    public int value;


    public ValueHolder3(int defaultValue) {
        value = defaultValue;
    }

    public int getValue() {
        return value;
    }
}
