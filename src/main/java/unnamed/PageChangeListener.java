/*
 * Callbacks for pager page selection, scroll progress with a pixel offset, and scroll-state
 * changes.
 */
package unnamed;

import androidx.annotation.Px;

public interface PageChangeListener {
  void onPageSelected(int position);

  void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

  void onPageScrollStateChanged(int state);
}
