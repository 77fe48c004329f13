/*
 * Closes the given dialog on any click, ignoring which view was clicked.
 */
package com.dalrotia.cp_search

import android.app.Dialog
import android.view.View

/**
 * 点击后关闭弹框
 */
class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(it: View?) {
        dialog.dismiss()
    }

}
