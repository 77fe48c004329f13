/*
 * Mutable holder for a single name string.
 */
package unnamed;

public class NamedItem {
    public String name;

    public NamedItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
