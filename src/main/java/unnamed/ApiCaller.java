/*
 * Wraps Retrofit's asynchronous enqueue so that both outcomes are reposted to the main looper
 * through one shared Handler. request and execute are aliases of enqueue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a Retrofit call and hands its answer to the callback on the main thread.
 */
public class ApiCaller {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Returns the same Call so that callers can cancel it later.
     */
    public static <T> Call<T> enqueue(Call<T> call, final Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> c, final Response<T> response) {
                MAIN.post(() -> callback.onResponse(c, response));
            }

            @Override
            public void onFailure(final Call<T> c, final Throwable t) {
                MAIN.post(() -> callback.onFailure(c, t));
            }
        });
        return call;
    }

    public static <T> Call<T> request(Call<T> call, Callback<T> callback) {
        return enqueue(call, callback);
    }

    /**
     * Despite its name, this does not run synchronously; it enqueues the call like enqueue does.
     */
    public static <T> Call<T> execute(Call<T> call, Callback<T> callback) {
        return enqueue(call, callback);
    }

    /**
     * A null call is ignored. Cancelling an enqueued call makes Retrofit report onFailure, which
     * is still posted to the main thread.
     */
    public static void cancel(Call<?> call) {
        if (call != null) {
            call.cancel();
        }
    }
}
