/*
 * Narrows ItemPicker to String items. Its two listener types are the generic ItemPicker ones fixed
 * to String, and the setters take only these types.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public class StringOptionPicker extends ItemPicker<String> {
    public StringOptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }

    public StringOptionPicker(Activity activity, List<String> items) {
        super(activity, items);
    }

    public void setOnOptionPickListener(final StringOptionPicker.OptionPickListener listener) {
        super.setOnItemPickListener(listener);
    }

    public void setOnWheelListener(StringOptionPicker.WheelListener listener) {
        super.setOnWheelListener(listener);
    }

    public interface WheelListener extends ItemPicker.OnWheelListener<String> {
    }

    /**
     * onItemPicked is final and forwards to onOptionPicked with the same index and item, so
     * subclasses implement only onOptionPicked.
     */
    public abstract static class OptionPickListener implements ItemPicker.OnItemPickListener<String> {
        public OptionPickListener() {
        }

        @Override
        public final void onItemPicked(int index, String item) {
            this.onOptionPicked(index, item);
        }

        public abstract void onOptionPicked(int index, String item);
    }
}
