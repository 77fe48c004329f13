package unnamed;

/**
 * Matches when the size minus the offset is below the range size
 * and the size itself is below the maximum size.
 */

public class SizeFitRule implements ItemPredicate {
    @Override
    public boolean matches(ContainerHelper containerHelper) {
        // For example, size 10, offset 4, range 8 and max 20 gives 6 < 8 and 10 < 20, so the rule
        // matches.
        int size = containerHelper.getSize()-containerHelper.getOffset();
        return size < containerHelper.getRangeSize()&& containerHelper.getSize()< containerHelper.getMaxSize();
    }
}
