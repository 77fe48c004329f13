/*
 * Wraps a text-case name in a mutable holder; UPPERCASE and LOWERCASE are shared instances, so
 * setValue on either changes it for every user of that constant.
 */
package unnamed;

public class TextCase {

    public static final TextCase UPPERCASE = new TextCase("UPPERCASE");
    public static final TextCase LOWERCASE = new TextCase("LOWERCASE");

    public String value;

    public TextCase(String value) {
        setValue(value);
    }

    /**
     * Get value
     *
     * @return value
     */

    public String getValue() {
        return value;
    }

    /**
     * Set value
     *
     * @param value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
