/*
 * A view contract that adds showException, which takes an ApiException, to IBaseView.
 */
package com.dalrotia.onlinesdk.course.app;

import kotlin_base.base.IBaseView;

import lib_smart_http.exception.ApiException;

import org.jetbrains.annotations.NotNull;

public interface IException extends IBaseView{
    void showException(@NotNull ApiException apiException);
}
