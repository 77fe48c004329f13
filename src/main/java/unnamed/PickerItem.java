/*
 * Supplies the text that a picker shows for this item.
 */
package unnamed;

public interface PickerItem {

    String getPickerViewText();
}
