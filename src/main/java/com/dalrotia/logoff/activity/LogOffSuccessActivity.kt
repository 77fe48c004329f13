/*
 * The back icon and the done button both only finish the page. The offline call sits in onDestroy,
 * so every way of finishing this page triggers it.
 */
package com.dalrotia.logoff.activity

import android.widget.ImageView
import android.widget.TextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import unnamed.OnlineClassSDK

/**
 * 注销成功：账号已注销，离开本页即退出登录（交给 SDK 的下线处理）
 */
class LogOffSuccessActivity : BaseNewActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_log_off_success
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_log_off_done).setOnClickListener { finish() }
    }

    override fun start() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the page is destroyed for a configuration change, so rotating
        // the screen does not log the user out.
        if (isFinishing) {
            OnlineClassSDK.instance.onForceOffline()
        }
    }

    override fun doReLoginRefresh() {
    }

    override fun showNetError() {
    }
}
