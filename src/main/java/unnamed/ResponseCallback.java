package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets the raw answer body; the caller reads its code. HTTP errors and transport failures go to
 * onFailure, which passes them on to onError.
 */
public abstract class ResponseCallback implements Callback<String> {

    public abstract void onSuccess(String response);

    public void onFailure(int code, String msg) {
        onError(code, msg);
    }

    public void onError(int code, String msg) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onFailure(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (!call.isCanceled()) {
            onFailure(-1, t.getMessage());
        }
    }
}
