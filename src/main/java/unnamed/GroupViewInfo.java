/*
 * Plain data holder for a titled group of labelled child views, with four margins and an expanded
 * flag.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class GroupViewInfo {
    public String title;
    public ArrayList<ChildItem> children;
    /**
     * Margins start at Integer.MIN_VALUE rather than 0, so a zero margin set later stays
     * distinguishable from the default.
     */
    public int leftMargin = Integer.MIN_VALUE;
    public int topMargin = Integer.MIN_VALUE;
    public int rightMargin = Integer.MIN_VALUE;
    public int bottomMargin = Integer.MIN_VALUE;
    public boolean expanded = false;

    public static class ChildItem {
        public View view;
        public String label;

        public ChildItem(View view, String label) {
            this.view = view;
            this.label = label;
        }
    }
}
