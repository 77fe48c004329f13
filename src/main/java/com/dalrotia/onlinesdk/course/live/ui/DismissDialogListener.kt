/*
 * Reusable dialog button listener that just dismisses the dialog, skipping a null one.
 */
package com.dalrotia.onlinesdk.course.live.ui

import android.content.DialogInterface

 object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
