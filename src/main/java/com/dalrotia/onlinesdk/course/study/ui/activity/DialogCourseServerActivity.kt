/*
 * Shows the business classes passed in the intent as pages in a dialog-styled activity with a
 * close button. Before the base onCreate runs, an Android 8.0 translucent or floating window has
 * its manifest orientation cleared through reflection. Later orientation requests are dropped in
 * that same case. A fixed orientation on such windows is rejected by that platform release.
 */
package com.dalrotia.onlinesdk.course.study.ui.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle

import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.study.bean.BusinessClassBean
import com.dalrotia.onlinesdk.course.study.ui.adapter.BusinessClassPagerAdapter

import kotlin_base.base.BaseActivity

import kotlinx.android.synthetic.main.activity_dialog_course_server.*

class DialogCourseServerActivity : BaseActivity() {

    // Filled once in initData, before the pager adapter is built from it in initView.
    private val businessClassesList by lazy { arrayListOf<BusinessClassBean>() }

    // Returns true only when the field was found and changed. Any reflection failure is logged and
    // leaves the orientation as it was.
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // Reads the window's translucent or floating flags by calling the platform's hidden check with
    // this activity's Window style attributes. Any failure yields false, so the workarounds are
    // skipped.
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
                .getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, which is where the platform acts on the declared
        // orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation()
        }
        super.onCreate(savedInstanceState)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On Android 8.0 a translucent window ignores the request instead of passing it on to the
        // platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun start() {

    }

    override fun layoutId(): Int = R.layout.activity_dialog_course_server

    override fun initData() {
        // Expects a serializable list of BusinessClassBean under the "business_classes" key.
        intent.getSerializableExtra("business_classes").let {
            businessClassesList.addAll(it as ArrayList<BusinessClassBean>)
        }
    }

    override fun initView() {
        // The transparent status bar has dark icons and does not fit system windows, so the dialog
        // can draw underneath it.
        bar.apply {
            fitsSystemWindows(false)
            statusBarDarkFont(true, 0.2f)
            statusBarColor(android.R.color.transparent)
        }.init()
        vp_pager.adapter =
            BusinessClassPagerAdapter(supportFragmentManager, businessClassesList)
        iv_close_dialog.setOnClickListener {
            finish()
        }
    }

}
