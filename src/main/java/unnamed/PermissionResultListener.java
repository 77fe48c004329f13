package unnamed;

/**
 * The answer to a PermissionManager2 request: every permission granted, or at least one denied.
 */
public interface PermissionResultListener {

    void onGranted();

    void onDenied();
}
