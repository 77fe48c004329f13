package unnamed;

/**
 * Abstract interface can provide a field of internal text for the wheel view
 *
 */
public interface PickerTextProvider {
    /**
     * Implementations return the string the wheel draws for this item.
     */
    String getPickerViewText();
}
