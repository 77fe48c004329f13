/*
 * Mutable holder for one string, readable directly or through getValue.
 */
package unnamed;

public class ValueHolder {
    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
