/*
 * A process-wide singleton that keeps one upload controller and one listener per entity tag.
 * upload builds a controller through the factory, passing itself as that controller's callback,
 * and starts it. The controller reports back through the on-methods, which post to the main
 * looper, set the entity's status (1 progress, 2 success, 3 error, 4 deleted) and then forward to
 * the listener registered for the tag. Tags are removed from both maps only by onDelete or
 * removeAllListener.
 */
package com.dalrotia.upload

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import java.util.concurrent.ConcurrentHashMap
import unnamed.BaseUploadController
import unnamed.UploadControllerFactory
import unnamed.UploadEntity
import unnamed.UploadListener as UploadInterface

class UploadController : UploadInterface {
    /**
     * Keyed by entity tag; an entry stays after success or error until onDelete or
     * removeAllListener removes it.
     */
    private val controllers: ConcurrentHashMap<String, BaseUploadController>
    private val listenrs: ConcurrentHashMap<String, UploadInterface>
    private var mDelivery: Handler?

    fun upload(entity: UploadEntity) {
        val tag: String = entity.getTag()
        // status 3: the previous upload failed, so a new controller replaces it
        if (!controllers.containsKey(tag) || entity.getStatus() == 3) {
            // For an existing tag whose status is not 3, nothing happens, so repeated calls do not
            // start a second controller.
            controllers.put(tag, UploadControllerFactory.Companion.create(entity, this))
            startTag(tag)
        }
    }

    /**
     * Only cancels the controller; the tag's map entries are removed in onDelete, not here.
     */
    fun delete(entity: UploadEntity) {
        val uploadController: BaseUploadController? = controllers.get(entity.getTag())
        uploadController?.cancel()
    }

    override fun onDelete(uploadEntity: UploadEntity) {
        runOnUiThread {
            // The listener is read before the entries are removed so it can still be told of the
            // deletion.
            val callBack: UploadInterface? = listenrs[uploadEntity.getTag()]
            uploadEntity.setStatus(4)
            controllers.remove(uploadEntity.getTag())
            listenrs.remove(uploadEntity.getTag())
            callBack?.onDelete(uploadEntity)
        }
    }

    override fun onSuccess(uploadEntity: UploadEntity) {
        runOnUiThread {
            val callBack: UploadInterface? = listenrs[uploadEntity.getTag()]
            uploadEntity.setStatus(2)
            callBack?.onSuccess(uploadEntity)
        }
    }

    override fun onError(uploadEntity: UploadEntity) {
        runOnUiThread {
            val callBack: UploadInterface? = listenrs[uploadEntity.getTag()]
            uploadEntity.setStatus(3)
            callBack?.onError(uploadEntity)
        }
    }

    override fun onUploadProgress(uploadEntity: UploadEntity) {
        runOnUiThread {
            val callBack: UploadInterface? = listenrs[uploadEntity.getTag()]
            uploadEntity.setStatus(1)
            callBack?.onUploadProgress(uploadEntity)
        }
    }

    /**
     * Empty tags are ignored and the first listener for a tag is kept; replacing one needs
     * removeListener first.
     */
    fun registerListener(tag: String, callBack: UploadInterface) {
        if (TextUtils.isEmpty(tag)) {
            return
        }
        if (listenrs[tag] == null) {
            listenrs.put(tag, callBack)
        }
    }


    private fun startTag(uploadTag: String) {
        val controller: BaseUploadController? = controllers[uploadTag]
        controller?.start()
    }

    /**
     * Posting to the main looper runs callbacks on the main thread, after the current caller
     * returns.
     */
    fun runOnUiThread(runnable: Runnable) {
        mDelivery?.post(runnable)
    }

    fun removeAllListener() {
        listenrs.clear()
        controllers.clear()
    }


    fun removeListener(listenerTag: String?) {
        listenrs.remove(listenerTag)
    }

    /**
     * Restarts the stored controller for the tag; if none is stored, for example after onDelete,
     * nothing happens.
     */
    fun reUpload(entity: UploadEntity) {
        val tag: String = entity.getTag()
        startTag(tag)
    }


    companion object {
        /**
         * Created once, on first access.
         */
        val instance: UploadController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadController() }
    }

    init {
        controllers = ConcurrentHashMap()
        listenrs = ConcurrentHashMap()
        mDelivery = Handler(Looper.getMainLooper())
    }

}
