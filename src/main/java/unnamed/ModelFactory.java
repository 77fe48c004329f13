package unnamed;

/**
 * Concrete implementation of {@link AnchorFinder}, which creates {@link ItemPredicate}'s for primary
 * and secondary Items
 */
public class ModelFactory implements AnchorFinder {
    /**
     * Creates model for primary item
     *
     * @return an instance of {@link ItemPredicate}
     */
    @Override
    public ItemPredicate createPrimaryModel() {
        return new PrimaryItemPredicate();
    }

    /**
     * Creates model for secondary item
     *
     * @return an instance of {@link ItemPredicate}
     */
    @Override
    public ItemPredicate createSecondaryModel() {
        return new SecondaryItemPredicate();
    }
}
