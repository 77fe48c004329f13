/*
 * Handles navigation callbacks from the question-bank SDK; only the mock-exam request opens a
 * screen, and a null context is ignored.
 */
package com.pelvavex.mini

import android.content.Context
import android.content.Intent
import com.dalrotia.tikulib.sdk.TikuSdkManager
import com.dalrotia.tikulib.sdk.activity.TikuSdkMockPageActivity

class NaviListener :TikuSdkManager.UserNaviListener{
    override fun onMokePage(context: Context?) {
        context?.let {
            it.startActivity(Intent(it, TikuSdkMockPageActivity::class.java))
        }
    }

    override fun onYoukePage(context: Context?) {
    }
}
