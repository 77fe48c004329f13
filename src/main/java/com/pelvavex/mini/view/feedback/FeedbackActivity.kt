package com.pelvavex.mini.view.feedback

import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.FeedbackActivityBinding
import com.pelvavex.mini.view.base.BaseActivity

/**
 * 意见反馈: hosts the feedback chat (FeedbackFragment2), from which a new feedback is written.
 */
class FeedbackActivity : BaseActivity<FeedbackActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.feedback_activity

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, FeedbackFragment2()).commit()
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
