/*
 * Provider that asks a FileModule for its File on each get call and fails through ProvisionChecks
 * if the module returns null. provideFile runs the same check for a module passed in directly.
 */
package unnamed;

import java.io.File;

public final class FileFactory implements ProviderFactory<File> {
    public final FileModule module;

    public FileFactory(FileModule module) {
        this.module = module;
    }

    public static FileFactory create(FileModule module) {
        return new FileFactory(module);
    }

    public static File provideFile(FileModule module) {
        return ProvisionChecks.requireNonNull(module.getFile(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public File get() {
        return ProvisionChecks.requireNonNull(this.module.getFile(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
