package unnamed;

import java.io.File;

/**
 * Callbacks for a file task: onStart, then onSuccess with the file or onError.
 */
public interface FileCallback {
    /**
     * 开始
     */
    void onStart();

    /**
     * 成功
     *
     * @param file 结果文件
     */
    void onSuccess(File file);

    /**
     * 异常
     *
     * @param e 异常信息
     */
    void onError(Throwable e);
}
