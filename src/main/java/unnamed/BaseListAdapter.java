/*
 * Base for list adapters: keeps a context and an item list (a null list becomes an empty
 * ArrayList), answers BaseAdapter's count, item and id queries from that list, and looks up string
 * resources by name through ResourceUtils.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
    }

    public String getStringResource(String name) {
        return ResourceUtils.getString(context, name);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {

            // A position outside 0 to getCount() - 1 throws, as List.get does.
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so three items get ids 0, 1 and 2.
        return position;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Asks ResourceUtils for the id of a resource of type "string" with this name.
     */
    public int getResourceId(String name) {
        return ResourceUtils.getIdentifier(context, "string", name);
    }
}
