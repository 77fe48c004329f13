package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 上传监听
 */
public interface UploadListener {

    /**
     * 上传成功:
     */
    void onSuccess(@NotNull UploadEntity entity);

    /**
     * 上传失败:
     */
    void onError(@NotNull UploadEntity entity);

    /**
     * 上传删除:
     */
    void onDelete(@NotNull UploadEntity entity);

    /**
     * 进度跟踪
     */
    void onUploadProgress(@NotNull UploadEntity entity);
}
