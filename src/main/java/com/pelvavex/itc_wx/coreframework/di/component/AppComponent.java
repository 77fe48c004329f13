/*
 * Adds the Application and the shared RepositoryManager to ActivityComponent; AppDelegate supplies
 * the implementation.
 */
package com.pelvavex.itc_wx.coreframework.di.component;

import android.app.Application;

import com.pelvavex.itc_wx.coreframework.integration.RepositoryManager;

import unnamed.ActivityComponent;

/**
 * The framework's application-wide component.
 */
public interface AppComponent extends ActivityComponent {

    Application application();

    RepositoryManager repositoryManager();
}
