/*
 * Abstract data source for a VerticalBannerView. Subclasses create and bind the item views, while
 * the adapter holds the item list. When setData or notifyDataChanged changes the list, it tells
 * the single registered listener.
 */
package unnamed;

import android.view.View;

import com.pelvavex.mini.view.widget.verticalBanner.VerticalBannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 轮播广告适配器
 */
public abstract class VerticalBannerAdapter<T> {
    public List<T> data;
    public OnDataChangedListener listener;

    public VerticalBannerAdapter(List<T> data) {
        this.data = data;

        // Only this constructor rejects null or empty lists; the array constructor and setData
        // accept them.
        if (data == null || data.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public VerticalBannerAdapter(T[] data) {
        // Copies the array into a new mutable ArrayList.
        this.data = new ArrayList<>(Arrays.asList(data));
    }

    /** User can use this method to change the data source */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataChanged();
    }

    /** Notify the banner that its data has been changed */
    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        // Returns 0 when setData has replaced the list with null.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View createView(VerticalBannerView parent);

    public abstract void bindView(View view, T item);

    public interface OnDataChangedListener {
        void onChanged();
    }
}
