/*
 * Factory that builds a new DefaultApkInstaller bound to the given AppHost on each create call.
 */
package unnamed;

public class PlayerFactory implements InstallerRegistry.Factory {

    @Override
    public ApkInstaller create(AppHost host) {
        return new DefaultApkInstaller(host);
    }
}
