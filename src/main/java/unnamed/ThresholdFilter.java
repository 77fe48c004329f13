/*
 * Widens the base filter: a layout helper also matches when its item count reaches the threshold,
 * e.g. threshold 5 with 5 items.
 */
package unnamed;

public class ThresholdFilter extends BaseFilter {
    public int threshold;

    public ThresholdFilter(int threshold, ItemPredicate asFilter) {
        super(asFilter);
        this.threshold = threshold;
    }

    @Override
    public boolean matches(LayoutHelper data) {
        return super.matches(data) || data.getItemCount() >= threshold;
    }
}
