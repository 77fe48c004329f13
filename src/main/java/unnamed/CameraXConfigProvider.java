/*
 * Hands CameraX a fixed CameraXConfig that is supplied once at construction.
 */
package unnamed;

import androidx.camera.core.CameraX;
import androidx.camera.core.CameraXConfig;

public final class CameraXConfigProvider implements CameraXConfig.Provider {

    private final CameraXConfig config;

    public CameraXConfigProvider(CameraXConfig config) {
        this.config = config;
    }

    /**
     * Returns cameraXConfig to be used to initialize CameraX.
     */
    @Override
    public final CameraXConfig getCameraXConfig() {
        // The stored config is passed to CameraX.a on every call, before it is returned.
        CameraX.a(config);
        return config;
    }
}
