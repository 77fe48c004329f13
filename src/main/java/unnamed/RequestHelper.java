/*
 * Forwards a Retrofit call and its callback to ApiCaller.enqueue, returning its result.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;

public class RequestHelper {
    public static <T> Call<T> enqueue(Call<T> call, Callback<T> callback) {
        return ApiCaller.enqueue(call, callback);
    }
}
