/*
 * Receives the result of a file upload for the answer editor, switching to the host activity's UI
 * thread for each result. Success adds the local file as a sticker in the main edit view, and
 * failure shows an upload-failure message. Both paths close the loading dialog, and progress
 * updates are ignored.
 */
package com.dalrotia.picture.editor

import com.dalrotia.picture.ext.showMessage
import com.dalrotia.picture.util.upload.UploadAliCallBack
import com.dalrotia.picture_editor.R

class UploadCallback(private val activity: EditorAnswerPageActivity, private val filePath: String, private val fileName: String): UploadAliCallBack {
    override fun onSuccess(imageObject: String) {
        activity.getHostActivity().runOnUiThread {
            activity.mainEditView.addFileSticker(filePath, fileName, null)
            activity.dismissLoadingDialog()
        }

    }

    override fun onError(errorMessage: String?) {
        activity.getHostActivity().runOnUiThread {
            activity.getHostActivity().showMessage(activity.getHostActivity().getString(R.string.file_upload_fail))
            activity.dismissLoadingDialog()
        }
    }

    override fun onUploadProgress(progress: Int) {


    }
}
