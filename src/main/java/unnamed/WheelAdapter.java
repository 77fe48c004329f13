package unnamed;

import java.util.List;

/**
 * Feeds a wheel with the items of a list, shown as their text.
 */
public class WheelAdapter<T> implements IndexedSource<T> {
    public List<T> items;

    public WheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }
}
