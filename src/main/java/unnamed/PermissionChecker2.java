/*
 * Reports permissions as granted only when both the runtime checker and the manifest checker
 * return true. The runtime check runs first, and a false result skips the manifest check. Both
 * overloads apply the same rule.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class PermissionChecker2 implements PermissionCheckerBase {
    public static final PermissionCheckerBase manifestChecker = new ManifestPermissionChecker();
    public static final PermissionCheckerBase runtimeChecker = new PermissionChecker();


    @Override
    public boolean checkPermissions(Context context, String... permissions) {
        return runtimeChecker.checkPermissions(context, permissions) && manifestChecker.checkPermissions(context, permissions);
    }

    @Override
    public boolean checkPermissions(Context context, List<String> permissions) {
        return runtimeChecker.checkPermissions(context, permissions) && manifestChecker.checkPermissions(context, permissions);
    }


}
