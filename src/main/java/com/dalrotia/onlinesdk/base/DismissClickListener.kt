/*
 * Shared click listener that only dismisses the dialog it was clicked in.
 */
package com.dalrotia.onlinesdk.base

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {

        dialogInterface.dismiss()

    }
}
