/*
 * Mutable pair of a parameter name and its string value, read and set through plain getters and
 * setters; both start as null.
 */
package unnamed;

/**
 * 参变量
 */

public class NameValue {

    /**
     * 参变名称
     */
    public String name;

    /**
     * 参变量值
     */
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
