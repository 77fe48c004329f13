/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a RecyclerView of QQ-group
 * and WeChat entries taken from addGroupList. Tapping an entry's child view can copy a QQ number,
 * join a QQ group by its key, save the WeChat QR image, or open the QR link with goodsPriId. The
 * list and the id are kept across recreation through the saved-instance Bundle. onAttach stores
 * the context that onViewCreated then hands to the helper utilities. The adapter must be built
 * before initListener attaches its child-click listener.
 */
package com.dalrotia.onlinesdk.weiget

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.QQBean
import com.dalrotia.onlinesdk.course.bean.WXBean
import com.dalrotia.onlinesdk.course.ui.adapter.AdditiveGroupAdapter
import com.dalrotia.onlinesdk.util.CreateBitmapAndSaveAlbumUtil
import com.dalrotia.onlinesdk.util.QQUtil
import unnamed.PdfLessonOpener
import unnamed.ToastUtils5

/**
 * Both constructor values are var so that onCreate can replace them after recreation; by default
 * they are an empty list and an empty id.
 */
class AdditiveDialogFragment(
    var addGroupList: ArrayList<MultiItemEntity> = ArrayList(),
    var goodsPriId: String = ""
) :
    AppCompatDialogFragment(), CreateBitmapAndSaveAlbumUtil.OnSaveSuccessListener {
    /**
     * This is set in onAttach and read in onViewCreated and in the click handlers, so it is only
     * used after the fragment is attached.
     */
    private lateinit var mContext: Context
    private lateinit var createBitmapAndSaveAlbumUtil: CreateBitmapAndSaveAlbumUtil
    private lateinit var qqUtil: QQUtil
    /**
     * The adapter is created in initRecyclerView, and initListener needs it, so initRecyclerView
     * has to run first.
     */
    private lateinit var additiveGroupAdapter: AdditiveGroupAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the framework comes back through the no-argument constructor, so
        // the list and id saved in onSaveInstanceState are read back here.
        if (savedInstanceState != null) {
            @Suppress("UNCHECKED_CAST")
            addGroupList = savedInstanceState.getSerializable("addGroupList") as ArrayList<MultiItemEntity>
            // If the key is absent, the empty string is used instead of null.
            goodsPriId = savedInstanceState.getString("goodsPriId", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("addGroupList", addGroupList)
        outState.putString("goodsPriId", goodsPriId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature is requested here because onCreateView runs before the dialog's
        // content is added.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_fragment_additive, container, false)
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            // Bottom gravity with match-parent width and wrap-content height makes the dialog a
            // full-width sheet at the bottom, and the transparent background lets the inflated
            // layout draw its own edges.
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            window.setBackgroundDrawable(colorDrawable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBitmapAndSaveAlbumUtil = CreateBitmapAndSaveAlbumUtil(mContext)
        createBitmapAndSaveAlbumUtil.setOnSaveSuccessListener(this)
        qqUtil = QQUtil(mContext)
        initRecyclerView(view)
        initListener(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun show(manager: FragmentManager, tag: String?) {
        if (Build.VERSION.SDK_INT > 16) {
            val isDestroy = manager.isDestroyed
            // Showing on a destroyed manager would fail, so the call returns without showing
            // anything.
            if (isDestroy) {
                return
            }
        }
        try {
            // Removing this fragment first means a repeated show adds it once more instead of
            // adding a duplicate. Any exception is printed rather than thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initRecyclerView(view: View) {
        // The adapter gets the same list instance, and onCreate has already run, so restored
        // entries are the ones displayed.
        additiveGroupAdapter = AdditiveGroupAdapter(addGroupList)
        view.findViewById<RecyclerView>(R.id.rv_additive).apply {
            this.layoutManager = LinearLayoutManager(mContext)
            this.adapter = additiveGroupAdapter
        }
    }

    private fun initListener(view: View) {
        view.findViewById<ImageView>(R.id.iv_close_dialog)
            .setOnClickListener(View.OnClickListener {
                dismiss()
            })
        // Tapping the empty area outside the content closes the dialog, the same as the close
        // icon.
        view.findViewById<View>(R.id.view_empty).setOnClickListener {
            dismiss()
        }
        additiveGroupAdapter.setOnItemChildClickListener { _, view, i ->
            val multiItemEntity = addGroupList[i]
            when (multiItemEntity.itemType) {
                // QQ group item
                0 -> {
                    val qqBean = multiItemEntity as QQBean
                    when (view.id) {
                        R.id.tv_qq_copy -> {
                            //复制 QQ 群
                            val cmb =
                                mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.text = qqBean.qq

                            ToastUtils5.showToast("QQ群号已复制")
                        }
                        R.id.ll_qq_package -> {
                            //跳转 QQ 群
                            val keyStr: String = qqBean.key
                            // An empty key gives nothing to join, so the tap is ignored.
                            if (keyStr.isNotEmpty()) {
                                qqUtil.joinQQGroup(qqBean.key)
                            }
                        }
                    }
                }
                // WeChat item
                1 -> {
                    val wxBean = multiItemEntity as WXBean
                    when (view.id) {
                        R.id.iv_wx_qrcode -> {
                            // The tapped QR ImageView is handed over to be saved after a
                            // permission request; the result comes back through onSaveSuccess.
                            createBitmapAndSaveAlbumUtil.requestSDKPermission(view.findViewById(R.id.iv_wx_qrcode))
                        }
                        R.id.ll_wx_package -> {
                            //跳转微信二维码
                            if (createBitmapAndSaveAlbumUtil.isWeixinAvilible(mContext)) {
                                PdfLessonOpener.openQrLink(mContext, goodsPriId, wxBean.qr_link)
                            } else {
                                ToastUtils5.showToast("未安装微信")
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * This is required by OnSaveSuccessListener; a successful save triggers no further action in
     * this dialog.
     */
    override fun onSaveSuccess() {
    }
}
