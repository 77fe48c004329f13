/*
 * Callback that receives a chosen Date through onDateSet.
 */
package unnamed;

import java.util.Date;

public interface DateListener {
    void onDateSet(Date date);
}
