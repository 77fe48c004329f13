package unnamed;

/**
 * Receives the permissions of a finished request (granted or denied ones).
 */
public interface PermissionCallback<T> {
    void onAction(T data);
}
