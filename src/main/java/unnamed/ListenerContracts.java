/*
 * Groups two marker interfaces that add no methods to BaseCallback or Destroyable.
 */
package unnamed;

public interface ListenerContracts {
    interface CallbackListener extends BaseCallback {
    }

    interface DestroyableListener extends Destroyable {
    }
}
