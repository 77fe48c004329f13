/*
 * Mutable pair of a string key and value with plain accessors and no checks on either.
 */
package unnamed;

public class KeyValuePair {
    public String value;
    public String key;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
