/*
 * Upload controller for the failed case: execute marks the entity with status 3 and hands it to
 * the listener's onError, while prepare does no work.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final public class UploadFailedTask extends BaseUploadController {
    public UploadFailedTask(@NotNull UploadListener uploadInterface, @NotNull UploadEntity uploadEntity) {
        super(uploadInterface,uploadEntity);
        Intrinsics.checkNotNullParameter(uploadInterface, "uploadInterface");
        Intrinsics.checkNotNullParameter(uploadEntity, "uploadEntity");
    }

    @Override
    public void prepare() {

    }

    /**
     * 将状态置为3并回调错误
     */
    @Override
    public void execute() {
        // The status is written before the callback, so onError already sees 3.
        getEntity().setStatus(3);
        getListener().onError(getEntity());
    }
}
