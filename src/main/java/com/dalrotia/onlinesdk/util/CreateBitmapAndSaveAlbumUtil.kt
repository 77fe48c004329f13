/*
 * Saves the drawable shown in an ImageView as a JPEG under the public DCIM directory, and opens
 * another app's launcher screen. requestSDKPermission stores the target view and asks
 * PermissionHelper for storage read and write permission. Once both are granted, it turns the
 * drawable into a bitmap and writes it. After a write, a media-scan broadcast, a toast and the
 * success listener follow, so setOnSaveSuccessListener must be called before any save.
 * getWeChatApi first checks the installed packages with isWeixinAvilible, then starts a fixed
 * launcher component.
 */
package com.dalrotia.onlinesdk.util

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import unnamed.PermissionCallback
import unnamed.PermissionHelper
import unnamed.PermissionRationaleDialog2
import unnamed.ToastUtil

/**
 * 保存，复制图片类
 */
class CreateBitmapAndSaveAlbumUtil(cxt: Context) {

    var cxt: Context
    /**
     * Must be set before a save completes, because saveQrCode2Album calls it after every
     * successful write.
     */
    private lateinit var mOnSaveSuccessListener: OnSaveSuccessListener

    /**
     * Assigned by requestSDKPermission and read later inside the permission callback.
     */
    lateinit var imageView: ImageView

    init {
        this.cxt = cxt
    }


    fun setOnSaveSuccessListener(onSaveSuccessListener: OnSaveSuccessListener) {
        this.mOnSaveSuccessListener = onSaveSuccessListener
    }


    interface OnSaveSuccessListener {
        fun onSaveSuccess()
    }

    private fun createShareBitmap(): Bitmap {
        // Callers must check that the drawable is non-null first, as the permission callback does.
        return imageView.drawable.toBitmap()
    }

    fun requestSDKPermission(tagView: ImageView) {
        this.imageView = tagView
        PermissionHelper.with(cxt).runtime()
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .rationale(PermissionRationaleDialog2())
            .callback(object : PermissionCallback<List<String>> {
                override fun onAction(permissions: List<String>) {
                    // Re-checking both permissions covers a partial grant; when any is missing,
                    // nothing is saved and no message is shown.
                    if (PermissionHelper.hasPermissions(cxt, permissions as List<String>)) {
                        if(imageView.drawable != null) {
                            var bitmap = createShareBitmap()
                            saveQrCode2Album(bitmap)
                        }
                        else{
                            ToastUtil.show("参数异常")
                        }
                    }
                }
            }).start()
    }


    private fun saveQrCode2Album(bitmap: Bitmap?) {
        val storeDir: File
        var fos: FileOutputStream? = null
        val dir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        ).absolutePath
        // Files go in a fixed subfolder of DCIM, which is created on first use.
        storeDir = File(dir + "/pelvavex/", "share")

        if (!storeDir.exists()) {
            // The mkdirs result is ignored; if the folder still doesn't exist, FileOutputStream
            // throws FileNotFoundException, which is caught below.
            storeDir.mkdirs()
        }

        // A call at 1234567890123 ms writes 1234567890123.jpg, so two saves within the same
        // millisecond share a name.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(storeDir, fileName)
        try {
            fos = FileOutputStream(file)
            // Quality 100 is the JPEG maximum.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            // The scanner broadcast indexes the new file so gallery apps list it.
            cxt.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
            ToastUtil.show("已将二维码保存至本地相册")
            mOnSaveSuccessListener.onSaveSuccess()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ToastUtil.show("保存失败")
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.show("保存失败")
        } finally {
            // This close covers the path where an exception skipped the close above; errors from
            // it are ignored.
            try { fos?.close() } catch (e: IOException) { }
        }
    }

    fun getWeChatApi() {
        if (isWeixinAvilible(cxt)) {
            try {
                // The toast shows before the launch, whether or not the launch succeeds.
                ToastUtil.show("公众号名称已复制，请打开微信搜索")
                val intent = Intent(Intent.ACTION_MAIN)
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // NEW_TASK lets the launch work when cxt is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setComponent(cmp)
                cxt.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.show("未安装微信")
            }

        } else {
            ToastUtil.show("未安装微信")
        }
    }

    /**
     * Compares each installed package name exactly with one fixed name; returns false on a null
     * list or no match.
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager// 获取packagemanager
        val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }
}
