package com.pelvavex.mini.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models: the loading state the screens and layouts observe
 * (0 loading, 1 done, -1 failed).
 */
public class BaseViewModel extends ViewModel {

    public final MutableLiveData<Integer> loadingState = new MutableLiveData<>(1);

    private boolean isLoading;

    public MutableLiveData<Integer> getLoadingState() {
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
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingState.setValue(state);
        } else {
            loadingState.postValue(state);
        }
    }
}
