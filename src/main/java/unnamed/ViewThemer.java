package unnamed;

import android.content.res.Resources;
import android.view.View;

/**
 * Has a single abstract method, so an implementation can be supplied as a lambda.
 */
public interface ViewThemer {
  /**
   * Apply {@code theme} to the {@code view}.
   *
   * @param view The view the theme is applied to.
   * @param theme Theme attributes.
   * @param skinTheme the skin theme value.
   * @param appResources the app's theme.
   */
  void applyTheme(View view, ThemeAttributes theme, int skinTheme, Resources.Theme appResources);
}
