package unnamed;

import com.dalrotia.picture.entity.DoodleData;

/**
 * Hears how committing the answer editor's pages goes: started, then the uploaded pages or a
 * failure. Called on the main thread.
 */
public interface CommitCallback {
    void onStart();

    void onFailed();

    void onSuccess(DoodleData doodleData);
}
