/*
 * Holds four lookup tables of views: captured values per view, and views keyed by int id, long id
 * and string tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public class ViewRegistry {

    public ArrayMap<View, CapturedViewValues> viewTransitions = new ArrayMap<>();

    public SparseArray<View> viewsById = new SparseArray<>();

    public LongSparseArray<View> viewsByLongId = new LongSparseArray<>();

    public ArrayMap<String, View> viewsByTag = new ArrayMap<>();
}
