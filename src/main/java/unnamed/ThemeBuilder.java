/*
 * Chainable theme settings: every setter returns a ThemeBuilder, and colors come as ColorInt
 * values or ColorRes ids depending on the method.
 */
package unnamed;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public interface ThemeBuilder {

    ThemeBuilder setPrimaryColor(@ColorInt int color);

    ThemeBuilder setAccentColor(@ColorInt int color);

    ThemeBuilder setTheme(Theme theme);

    ThemeBuilder setTitleColorRes(@ColorRes int colorRes);

    ThemeBuilder setTextColorRes(@ColorRes int colorRes);

    ThemeBuilder setDarkMode(boolean isDark);

    ThemeBuilder setDimension(int dimen);
}
