/*
 * Wraps a Condition so that it matches only once the wrapped condition has held on at least
 * minCount change notifications.
 */
package unnamed;

public class MinCountCondition extends ConditionWrapper implements ChangeListener {

    public int count;

    public int minCount;

    public MinCountCondition(Condition condition, int minCount) {
        super(condition);
        this.minCount = minCount;
    }

    @Override
    public boolean matches(LayoutHelper layoutHelper) {
        // Registering here lets later changes from this layout helper raise count.
        layoutHelper.addChangeListener(this);
        return super.matches(layoutHelper) && count >= minCount;
    }

    @Override
    public void onChanged(ViewHost viewHost) {
        // With minCount 2, two matching changes bring count to 2, and matches then returns true if
        // the wrapped condition also holds.
        if (super.matches((LayoutHelper) viewHost)) {
            ++count;
        }
    }
}
