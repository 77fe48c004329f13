package com.pelvavex.base.lib;

import android.view.View;

import unnamed.ClickHandler;

/**
 * Click handler bound from layouts: a plain click, or a click that carries the bound item.
 */
public interface Presenter extends View.OnClickListener, ClickHandler {

    @Override
    void onClick(View v);

    @Override
    default void onClickByAny(View v, Object any) {
    }
}
