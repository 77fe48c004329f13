/*
 * Declares storage for FileDownloadModel records and a lookup of task ids by path and size.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface TaskStore {

    boolean insert(FileDownloadModel model);

    int findTaskId(String path, int size);

}
