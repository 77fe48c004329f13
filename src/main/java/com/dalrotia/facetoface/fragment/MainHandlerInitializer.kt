/*
 * Supplies a new Handler, tied to the calling thread's Looper, on each invoke.
 */
package com.dalrotia.facetoface.fragment

import android.os.Handler
import unnamed.ResultSupplier

object MainHandlerInitializer : ResultSupplier<Handler> {
    override fun invoke(): Handler = Handler()
}
