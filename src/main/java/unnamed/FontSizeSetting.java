/*
 * Mutable holder for a FontSizeEnum value, reachable both as a public field and through a getter
 * and setter.
 */
package unnamed;

import com.dalrotia.helpers.FontSizeEnum;

public class FontSizeSetting {

    public FontSizeEnum fontSize;

    public FontSizeEnum getFontSize() {
        return fontSize;
    }

    public void setFontSize(FontSizeEnum fontSizeEnum) {
        this.fontSize = fontSizeEnum;
    }
}
