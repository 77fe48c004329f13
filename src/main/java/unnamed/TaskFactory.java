/*
 * Implements InstallRequests.Factory by wrapping each given AppHost in a new HostInstallRequest.
 */
package unnamed;

public class TaskFactory implements InstallRequests.Factory {

    @Override
    public InstallRequest create(AppHost host) {
        return new HostInstallRequest(host);
    }
}
