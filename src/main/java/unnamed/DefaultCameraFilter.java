/*
 * Shared CameraX camera filter. filter hands the list to CameraFilters.b and returns its result,
 * and getId returns e6.$default$getId for this instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.List;

public final class DefaultCameraFilter implements CameraFilter {
    /**
     * The private constructor below makes this the only instance.
     */
    public static final DefaultCameraFilter INSTANCE = new DefaultCameraFilter();

    private DefaultCameraFilter() {
    }

    @Override // androidx.camera.core.CameraFilter
    public final List filter(List list) {
        return CameraFilters.b(list);
    }

    @Override
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CameraFilter.Id getId() {
        return e6.$default$getId(this);
    }
}
