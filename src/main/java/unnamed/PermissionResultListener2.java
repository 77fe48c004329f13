package unnamed;

/**
 * The answer to a float-window permission request.
 */
public interface PermissionResultListener2 {

    void permissionResult(boolean result);
}
