/*
 * Single-method callback for media already grouped by directory; T is the directory type.
 */
package unnamed;

import java.util.List;

/**
 * 媒体库按目录分好组的结果
 */
public interface LoadResultCallback<T> {

    void onResult(List<T> directories);
}
