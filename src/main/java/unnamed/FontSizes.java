/*
 * Halves the stored "font" preference, or the MIDDLE size when unset, using integer division (15
 * gives 7).
 */
package unnamed;

import com.dalrotia.helpers.FontSizeEnum;

public class FontSizes {

    public static int getHalfMiddleFontSize() {
        return PreferenceStore.getInt("font", FontSizeEnum.MIDDLE.size_px) / 2;
    }
}
