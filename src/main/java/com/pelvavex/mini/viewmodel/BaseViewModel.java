package com.pelvavex.mini.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Base of the screens' view models: the loading state the screens and layouts observe
 * (0 loading, 1 done, -1 failed), and the page and list states of PagedViewModel.
 */
public class BaseViewModel extends PagedViewModel {

    public final MutableLiveData<Integer> loadingState = new MutableLiveData<>(1);

    private boolean isLoading;

    public MutableLiveData<Integer> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Integer> getLoading() {
        return loadingState;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void startLoading() {
        isLoading = true;
        setState(0);
    }

    public void stopLoading() {
        isLoading = false;
        setState(1);
    }

    public void showLoading() {
        startLoading();
    }

    public void hideLoading() {
        stopLoading();
    }

    public void dismissLoading() {
        stopLoading();
    }

    private void setState(int state) {
        set(loadingState, state);
    }
}
