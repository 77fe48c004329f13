/*
 * A single-method callback through which each request's non-null Result2 is delivered.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * 请求回调接口，针对多线程环境下。
 * {@link #onResult(Result2)} 会在请求线程中被执行。
 */
public interface ResultCallback2
{
    @WorkerThread
    void onResult(@NonNull Result2 result);
}
