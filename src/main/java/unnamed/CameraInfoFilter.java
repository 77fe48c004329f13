/*
 * Adapts the CameraFilter interface to CameraFilters.filterByCameraInfo, narrowing each list
 * passed to filter by the CameraInfoInternal given at construction.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.List;

public final class CameraInfoFilter implements CameraFilter {
    private final CameraInfoInternal cameraInfo;

    public CameraInfoFilter(CameraInfoInternal cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final List filter(List list) {
        return CameraFilters.filterByCameraInfo(cameraInfo, list);
    }
}
