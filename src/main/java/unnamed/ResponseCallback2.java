/*
 * Base callback for an OkHttp request. onStart, onRequest and onProgress are optional hooks with
 * empty defaults, while subclasses must turn the Response into a result and handle success or
 * failure. NO_OP parses every response to null and ignores both outcomes.
 */
package unnamed;

import androidx.annotation.NonNull;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class ResponseCallback2<T> {

    public static ResponseCallback2 NO_OP = new ResponseCallback2() {
        @Override
        public Object parseResponse(@NonNull Response response) throws Exception {
            return null;
        }

        @Override
        public void onSuccess(@NonNull Object result) {

        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull Exception e) {

        }
    };

    public void onStart() {

    }

    public void onRequest(@NonNull Request request) {

    }

    public void onProgress(float progress) {

    }

    public abstract T parseResponse(@NonNull Response response) throws Exception;

    public abstract void onSuccess(@NonNull T result);

    public abstract void onFailure(@NonNull Call call, @NonNull Exception e);
}
