package unnamed;

import retrofit2.Retrofit;

/**
 * Registered in the app's Koin module; nothing in the app calls it yet, so it only keeps the
 * app's Retrofit.
 */
public final class LiveRepo {
    public final Retrofit retrofit;

    public LiveRepo(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
