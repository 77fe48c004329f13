/*
 * Callback that receives an Action together with its position, for API level 21 and up.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ActionCallback2 {
  void onAction(@NonNull Action action, int position);
}
