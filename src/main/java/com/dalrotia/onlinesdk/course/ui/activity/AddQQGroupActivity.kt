/*
 * Shows the QQ groups from a MatchingListBean, passed in the launching intent under the key
 * "data", as a vertical list. initData reads that bean and builds a QQUtil. initView then binds
 * the bean's list to an AddQQGroupPAdapter and handles the adapter's copy and join callbacks. The
 * back button closes the screen.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import android.content.Context
import android.text.ClipboardManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.bean.MatchingListBean
import com.dalrotia.onlinesdk.course.bean.QQAndWXBean
import com.dalrotia.onlinesdk.course.ui.adapter.AddQQGroupPAdapter
import com.dalrotia.onlinesdk.util.QQUtil
import kotlinx.android.synthetic.main.activity_add_qq_group.*
import unnamed.ToastUtil

class AddQQGroupActivity : BaseNewActivity() {

    private lateinit var addGroup: ArrayList<QQAndWXBean>
    private lateinit var data: MatchingListBean
    private lateinit var qqUtil: QQUtil
    override fun doReLoginRefresh() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_add_qq_group;

    }

    override fun start() {
    }

    override fun initData() {
        qqUtil = QQUtil(context)
        // Throws if the extra is missing or of another type, because the cast is non-null.
        // initView reads data, so this must run before it.
        data = intent.getSerializableExtra("data") as MatchingListBean

    }

    override fun showNetError() {
    }



    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        rv_qq_root.layoutManager = LinearLayoutManager(context)
        var addQQGroupPAdapter = AddQQGroupPAdapter(data!!.list)
        rv_qq_root.adapter = addQQGroupPAdapter
        addQQGroupPAdapter.setOnQQItemChildClickListener(object : AddQQGroupPAdapter.OnQQItemChildClickListener {
            override fun onCopy(bean: MatchingListBean.ListBeanX.ListBean) {
                var clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Replaces whatever text is on the clipboard with the tapped row's group number.
                clipboard.text = bean.qq
                ToastUtil.show("QQ群号已复制")

            }

            override fun onAddQQ(bean: MatchingListBean.ListBeanX.ListBean) {

                // An empty key skips the join silently, but copying still works because it uses
                // the qq field instead.
                if (bean.key.isNotEmpty()){
                    qqUtil.joinQQGroup(bean.key)
                }

            }

        })

    }
}
