package com.pelvavex.mini.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The states a list screen shows (layout_state and the refresh layout bind them): pageState for the
 * whole page (0 loading, 1 content, -1 failed, -2 no data) and loadState for the refresh layout
 * (1 refresh failed, 2 refresh done, 3 more loaded, 4 no more, 5 refreshed with more to load).
 */
public class PagedViewModel extends ViewModel {

    public final MutableLiveData<Integer> pageState = new MutableLiveData<>(1);

    public final MutableLiveData<Integer> loadState = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getPageState() {
        return pageState;
    }

    public MutableLiveData<Integer> getLoadState() {
        return loadState;
    }

    public MutableLiveData<Integer> getLoadMoreState() {
        return loadState;
    }

    public MutableLiveData<Integer> getRefreshState() {
        return loadState;
    }

    public MutableLiveData<Integer> loadStatus() {
        return loadState;
    }

    public void startLoad() {
        showState(0);
    }

    public void stopLoad() {
        showState(1);
    }

    public void showState(int state) {
        set(pageState, state);
    }

    public void showContent() {
        showState(1);
    }

    public void showPageState(int state) {
        showState(state);
    }

    public void setLoadState(int state) {
        showState(state);
    }

    public void setLoadStatus(int state) {
        showState(state);
    }

    static void set(MutableLiveData<Integer> data, int value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
