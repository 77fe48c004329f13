package com.pelvavex.itc_wx.coreframework.base;

import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;

/**
 * Implemented by the Application so the framework can reach its component.
 */
public interface IApp {

    AppComponent getITC_WXAppComponent();
}
