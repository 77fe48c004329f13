/*
 * Base for adapters that create item and header views from a counted data set and tell registered
 * DataSetObservers when that data changes. Subclasses supply the count, the item views and the
 * header view, and getItemWidth gives 1.0 for every index unless overridden.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class AbstractDataSetAdapter {
    public final DataSetObservable observable;

    public AbstractDataSetAdapter() {
        this.observable = new DataSetObservable();
    }

    public final void registerObserver(DataSetObserver dataSetObserver) {
        this.observable.registerObserver(dataSetObserver);
    }

    public final void unregisterObserver(DataSetObserver dataSetObserver) {
        this.observable.unregisterObserver(dataSetObserver);
    }

    /**
     * notifyInvalidated tells observers the data is no longer valid, while notifyChanged tells
     * them it changed and should be read again.
     */
    public final void notifyInvalidated() {
        this.observable.notifyInvalidated();
    }

    public final void notifyChanged() {
        this.observable.notifyChanged();
    }

    public abstract int getCount();

    public abstract ItemView createItem(Context context, int position);

    public float getItemWidth(Context context, int index) {
        return 1.0F;
    }

    public abstract HeaderView createHeader(Context context);
}
