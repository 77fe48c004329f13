/*
 * Callback carrying the item chosen in a dropdown filter.
 */
package unnamed;

/**
 * 下拉筛选选定一项
 */
public interface OnFilterDoneListener {

    void onFilterDone(int position, String positionTitle, String urlValue, int currentIndicatorPosition);
}
