/*
 * Item with a fixed name; toString prefixes it with @, so the name foo prints as @foo.
 */
package unnamed;

public abstract class NamedItem2 extends BaseItem {
    public final String name;

    public NamedItem2(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "@" + this.name;
    }
}
