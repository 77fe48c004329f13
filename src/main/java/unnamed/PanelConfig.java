/*
 * Stores three optional suppliers set by callers and serves their current results through the
 * Countable methods: getCount reads the default-height supplier, isEmpty the keyboard-height sync
 * supplier, and getSize the panel-id supplier. Each supplier is invoked afresh on every call, so
 * the answer follows whatever it returns at that moment. Until a setter has run, or when a
 * supplier yields null, the methods fall back to 0, true and -1.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PanelConfig implements Countable {

    public ResultSupplier<Integer> panelDefaultHeightGetter;
    public ResultSupplier<Integer> panelIdGetter;
    public ResultSupplier<Boolean> synchronizeHeightGetter;

    public final void setPanelId(@NotNull ResultSupplier<Integer> getPanelId) {
        iy5.f(getPanelId, "getPanelId");
        this.panelIdGetter = getPanelId;
    }

    public final void setPanelDefaultHeight(@NotNull ResultSupplier<Integer> getPanelDefaultHeight) {
        iy5.f(getPanelDefaultHeight, "getPanelDefaultHeight");
        this.panelDefaultHeightGetter = getPanelDefaultHeight;
    }

    public final void setSynchronizeKeyboardHeight(@NotNull ResultSupplier<Boolean> synchronizeKeyboardHeight) {
        iy5.f(synchronizeKeyboardHeight, "synchronizeKeyboardHeight");
        this.synchronizeHeightGetter = synchronizeKeyboardHeight;
    }

    @Override
    public int getCount() {
        ResultSupplier<Integer> getter = this.panelDefaultHeightGetter;
        int result;
        if (getter != null) {
            Integer value = (Integer) getter.invoke();
            if (value != null) {
                result = value.intValue();
                return result;
            }
        }

        result = 0;
        return result;
    }

    @Override
    public boolean isEmpty() {
        ResultSupplier<Boolean> getter = this.synchronizeHeightGetter;
        boolean result;
        if (getter != null) {
            Boolean value = (Boolean) getter.invoke();
            if (value != null) {
                result = value.booleanValue();
                return result;
            }
        }

        // With no supplier or a null result, isEmpty reports true; only a supplier returning false
        // makes it false.
        result = true;
        return result;
    }

    @Override
    public int getSize() {
        ResultSupplier<Integer> getter = this.panelIdGetter;
        int result;
        if (getter != null) {
            Integer value = (Integer) getter.invoke();
            if (value != null) {
                result = value.intValue();
                return result;
            }
        }

        // The fallback here is -1, unlike the 0 fallback in getCount.
        result = -1;
        return result;
    }
}
