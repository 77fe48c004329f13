package unnamed;

import android.view.View;

import java.util.Date;

/**
 * Implement this interface to bind a date to its view.
 */

public interface DateBinder {

	void bind(final Date date, final View dateView);

}
