package com.dalrotia.tikulib.basemvp;

/**
 * Holds the view of an MVP page until the page detaches it.
 */
public class BasePresenter<V> extends BaseHttpRequestPresenter {

    public V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    public void detachView() {
        mView = null;
    }
}
