/*
 * Supplies a view for a position, either from a delegate ViewCreator or from a stored view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewProvider<T extends ViewProvider> implements ViewCreator<T> {
    public View view;
    public ViewCreator provider;

    public void setProvider(ViewCreator _provider) {
        provider = _provider;
    }

    public ViewProvider(View _view) {
        view = _view;
    }

    public ViewProvider() {

    }

    @Override
    public View createView(ViewGroup parent, int position, T item) {
        // The delegate receives this provider as the item and the item argument is not used; with
        // no delegate, the stored view is returned, possibly null.
        if (provider != null) {
            return provider.createView(parent, position, this);
        }
        return getView();
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
