package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;

// Runs CameraX.a on the held instance and hands that instance on
public final class CameraXResultFunction implements Function {
    private final CameraX camera;

    public CameraXResultFunction(CameraX camera) {
        this.camera = camera;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The input is cast to Void, so only null is accepted; the held instance is returned
        // unchanged.
        CameraX camera = this.camera;
        CameraX.a(camera, (Void) obj);
        return camera;
    }
}
