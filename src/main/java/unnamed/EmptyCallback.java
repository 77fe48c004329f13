/*
 * A LayoutCallback whose onResult ignores its arguments and does nothing.
 */
package unnamed;

import java.util.List;

public class EmptyCallback
implements LayoutCallback {
    public EmptyCallback() {
    }

    @Override
    public void onResult(LayoutHelper layoutHelper, List<ChipItem> items) {
    }
}
