package unnamed;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A screen that runs retrofit calls and keeps them, so it can cancel them when it goes away.
 */
public interface DialogHost {

    <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback);

    void cancelAllCall();

    <T> void cancelCall(@NonNull Call<T> call);
}
