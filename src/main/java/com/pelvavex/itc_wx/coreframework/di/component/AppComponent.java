package com.pelvavex.itc_wx.coreframework.di.component;

import android.app.Application;

/**
 * The framework's application-wide component.
 */
public interface AppComponent {

    Application application();
}
