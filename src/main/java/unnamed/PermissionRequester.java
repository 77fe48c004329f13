/*
 * Requests a set of permissions in a Context and reports the outcome to a PermissionCallback2. The
 * checkAll flag and the hint text for denial are passed through to the implementation.
 */
package unnamed;

import android.content.Context;

public interface PermissionRequester {

    void requestPermissions(Context context,
                            boolean checkAll,
                            String[] permission,
                            String hintWhenDenied,
                            PermissionCallback2 callback);

}
