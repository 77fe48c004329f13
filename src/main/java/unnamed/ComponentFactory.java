/*
 * Implements AnchorFinder by returning a new PrimaryItemPredicate or SecondaryItemPredicate on
 * every call.
 */
package unnamed;

public class ComponentFactory implements AnchorFinder {
    @Override
    public ItemPredicate createPrimary() {
        return new PrimaryItemPredicate();
    }

    @Override
    public ItemPredicate createSecondary() {
        return new SecondaryItemPredicate();
    }
}
