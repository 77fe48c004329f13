/*
 * Contract for a handler that reports whether it is enabled and receives key-down events.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventInterceptor {

    boolean isEnabled();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
