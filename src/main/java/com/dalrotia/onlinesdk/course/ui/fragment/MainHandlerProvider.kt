/*
 * Creates a new Handler per call, bound to the calling thread's Looper.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.os.Handler

object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }
}
