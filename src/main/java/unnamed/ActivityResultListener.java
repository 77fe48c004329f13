/*
 * Callback contract receiving an activity result's request code and the returned Intent.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultListener {
	public void onActivityResult(int requestCode, Intent data);
}
