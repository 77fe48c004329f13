package com.pelvavex.base.lib.communication.todaylive;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.MoreProductView;

/**
 * The today-live list that a products view shows in its own list, in place of products: the
 * products view gives it its recycler view, its requests and their answers.
 */
public interface ITodayLiveChannel extends MoreProductView {

    void setLoading(boolean isVisible);

    void attachRecyclerView(RecyclerView recyclerView);

    /** Takes an answer of the today-live list: a refresh replaces the list, else it is appended. */
    void sendJson(String jsonStr, boolean hasListener);

    boolean isEmpty();

    void requestData(String json, boolean hasListener, Function1<? super String, Unit> onResultSuccess, Function1<? super Throwable, Unit> onError);
}
