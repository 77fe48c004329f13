/*
 * Passes each AppHost call it overrides straight to delegate. A subclass can override only the
 * calls it needs to change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** An AppHost that forwards calls to another. */
public class ForwardingAppHost extends AppHost {

  /**
   * The field is public and read on every call, so replacing it redirects all later calls.
   */
  public AppHost delegate;

  public ForwardingAppHost(AppHost delegate) {
    this.delegate = delegate;
  }

  @Override public void startActivity(Intent intent) {
    delegate.startActivity(intent);
  }

  @Override public Context getContext() {
    return delegate.getContext();
  }

  @Override public void startActivityForResult(Intent intent, int requestCode) {
    delegate.startActivityForResult(intent, requestCode);
  }

  @Override public boolean checkPermission(String permission) {
    return delegate.checkPermission(permission);
  }

}
