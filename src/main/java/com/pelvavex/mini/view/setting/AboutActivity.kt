/*
 * Shows the installed version and handles two clicks: the update check and the user agreement
 * page. The update button works in two stages. The first click asks the repository for the latest
 * release; if that release is newer and has a download link, it is kept in update and the tip says
 * so. Any later click opens that link instead of checking again. A result that is not newer leaves
 * update null, so the next click checks again.
 */
package com.pelvavex.mini.view.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.AboutActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.model.data.CheckUpdateEntity
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.setting.viewmodel.AboutViewModel
import com.pelvavex.mini.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.NetworkUtils2
import unnamed.ToastUtils4
import unnamed.openWebPage

/**
 * 关于我们: the installed version, the update check (a newer version opens its download link) and
 * the user agreement.
 */
class AboutActivity : BaseActivity<AboutActivityBinding>() {
    private val viewModel: AboutViewModel by viewModel()
    /**
     * Null until a newer version with a download link is found; once set, it stays set for the
     * activity's life.
     */
    private var update: CheckUpdateEntity? = null

    override fun getLayoutId(): Int = R.layout.about_activity

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.titleBar.setTitleText("关于我们")
        mBinding.titleBar.setTitleCallBack(object : CommonTitleBar.TitleBarCallBack() {
            override fun onClickLeft() {
                finish()
            }
        })
        mBinding.appVersion.text = "V" + NetworkUtils2.getVersionName(this)
    }

    override fun loadData(isRefresh: Boolean) {
    }

    @SingleClick
    fun onClickUpdate(view: View) {
        // The local copy lets the smart cast hold, since update is a mutable property.
        val found = update
        if (found != null) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(found.downloadUrl)))
            return
        }
        viewModel.repo.checkUpdate().asyncBindSingle(this).subscribe({
            if (!it.downloadUrl.isNullOrEmpty() && isNewer(it.lastVersion ?: "", NetworkUtils2.getVersionName(this))) {
                update = it
                mBinding.appUpdateTips.text = "发现新版本 V" + it.lastVersion
            } else {
                mBinding.appUpdateTips.text = "已是最新版本"
            }
        }, {
            ToastUtils4.showToast(this, "检查更新失败:" + it.message)
        })
    }

    @SingleClick
    fun onClickAgreement(view: View) {
        openWebPage("https://protocol.example/institution/protocol/agreement_web.html", title = "用户协议")
    }

    /** Whether dotted version last is above installed, part by part ("1.2.10" > "1.2.9"). */
    private fun isNewer(last: String, installed: String): Boolean {
        // Missing or non-numeric parts count as 0. For example, "1.3" against "1.2.9": 1 equals 1,
        // then 3 > 2, so true.
        val a = last.split(".").map { it.toIntOrNull() ?: 0 }
        val b = installed.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}
