/*
 * Holds a path with its index, count and optional title, and filters arrays of such items down to
 * the usable paths.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PathItem {
    public int count;
    public int index;
    public String path;
    public String title;

    public PathItem(String path, int index, int count) {
        this.path = path;
        this.index = index;
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return this.count;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPath() {
        return this.path;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * An item is valid only with a non-empty path and a non-zero count and index. For example,
     * index 0 makes it invalid even when a path is set.
     */
    public boolean isValid() {
        return (TextUtils.isEmpty(getPath()) || getCount() == 0 || getIndex() == 0) ? false : true;
    }

    /**
     * Returns null, not an empty array, for a null or empty input. A null element throws
     * NullPointerException at isValid.
     */
    public static String[] getValidPaths(PathItem[] pathItems) {
        if (pathItems == null || pathItems.length == 0) {
            return null;
        }
        List arrayList = new ArrayList();
        for (PathItem pathItem : pathItems) {
            if (pathItem.isValid()) {
                arrayList.add(pathItem.getPath());
            }
        }
        return ListUtils4.toArray(arrayList, String.class);
    }
}
