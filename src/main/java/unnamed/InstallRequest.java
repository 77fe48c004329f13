/*
 * A chainable install request: each setter returns the request, and start() begins it.
 */
package unnamed;

public interface InstallRequest {
  InstallRequest setSuccessCallback(ResultCallback<Void> callback);

  InstallRequest setRationaleHandler(RationaleHandler<Void> rationale);

  InstallRequest setFailureCallback(ResultCallback<Void> callback);

  void start();
}
