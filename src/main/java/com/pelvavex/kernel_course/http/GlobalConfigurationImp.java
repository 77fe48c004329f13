/*
 * Subclasses GlobalConfiguration with an applyCustomOptions override that passes the context and
 * builder straight to the parent and adds no options of its own.
 */
package com.pelvavex.kernel_course.http;

import android.content.Context;

import com.pelvavex.itc_wx.core.global.GlobalConfiguration;

import unnamed.GlobalConfigModule;

public class GlobalConfigurationImp extends GlobalConfiguration {

    @Override
    public void applyCustomOptions(Context context, GlobalConfigModule.Builder builder) {
        super.applyCustomOptions(context, builder);
    }
}
