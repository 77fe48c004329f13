/*
 * Contract for a container that reports its item count, visible position range, child items,
 * layout state and bounds, decides for each view whether it can be swiped or dragged, and
 * registers change listeners.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

public interface ViewHost {

  public boolean isSwipeable(View view);
  public boolean isDraggable(View view);

  public int getItemCount();
  public int getFirstVisiblePosition();
  public int getLastVisiblePosition();

  public List<ChipItem> getChildren();
  public void clearChildren();
  public LayoutState getLayoutState();

  public Rect getBounds();
  public int getWidth();

  public void addChangeListener(ChangeListener listener);
  public void removeChangeListener(ChangeListener listener);

}
