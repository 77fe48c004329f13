/*
 * Shows a bottom sheet with a three-column grid of provinces read from a bundled JSON asset, and
 * stores the user's chosen province. show() builds the sheet once, and the builder calls
 * onCreateContentView, which inflates the layout, attaches the adapter backed by contentList and
 * starts loading the list. A tapped item goes through onItemClick to commitProvince, which
 * compares the first two characters of the item id with the stored province. Logged-in users get a
 * server update before the local save, while others are saved locally and a RefreshEvent is
 * posted. The sheet closes after a save, or at once when the choice matches the stored province.
 */
package com.pelvavex.mini.view.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pelvavex.mini.R
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.CityBean
import unnamed.AuthRepository as UserRepo
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.LoadingDialog2
import unnamed.ProvinceItem
import unnamed.RefreshEvent
import unnamed.ActivityUtilsKt.readAssetFile
import unnamed.showToast

/**
 * 选择意向省份的底部弹窗
 */
class ProvinceDialog(
    val activity: Activity,
    val repo: UserRepo,
    val owner: LifecycleOwner
) : QMUIBottomSheet.BottomListSheetBuilder(activity), ItemClickPresenter<Any> {

    /**
     * Set in onCreateContentView, and its root becomes the sheet's content.
     */
    private var dataBindingView: ViewDataBinding? = null
    /**
     * Observable list shared with contentAdapter, so items appended by getCityList show up in the
     * grid.
     */
    private val contentList = ObservableArrayList<ProvinceItem>()

    /**
     * Created on first use in onCreateContentView; registering this dialog as presenter routes
     * item taps to onItemClick.
     */
    private val contentAdapter by lazy {
        SingleTypeAdapter<ProvinceItem>(activity, R.layout.item_dialog_province, contentList).apply {
            setItemPresenter(this@ProvinceDialog)
        }
    }

    private var lastItem: ProvinceItem? = null

    /**
     * Built by show() on first call and reused afterwards.
     */
    private var bottomSheet: QMUIBottomSheet? = null

    /**
     * Only the first two characters identify the province, e.g. an id "1234" is compared as "12";
     * an equal value sends nothing and just closes the sheet.
     */
    private fun commitProvince(location: String) {
        val userInfo = AccountUtils.getUserInfo()
        if (location.take(2) != userInfo?.province) {
            if (AccountUtils.isLogin()) {
                // The request is bound to owner's lifecycle; success saves locally through
                // saveProvince, and failure shows a toast and leaves the sheet open.
                repo.updateUserInfo(adCode = location).bindJsonSingle(owner).subscribe({
                    saveProvince(location, it)
                }, {
                    showCommitError(it)
                })
            } else {
                // The logged-out path expects a stored user object, updates it locally only and
                // posts RefreshEvent(0) so listeners reload.
                LoadingDialog2.hide()
                val currentUser = AccountUtils.getUserInfo()!!
                currentUser.province = location.substring(0, 2)
                currentUser.location = location
                AccountUtils.saveUserInfo(currentUser)
                EventBus.getDefault().post(RefreshEvent(0))
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    private fun getCityList() {
        // The asset is read on IO through async, while parsing and appending run on Main, so the
        // observable list changes on the UI thread.
        owner.lifecycleScope.launch(Dispatchers.Main) {
            val jsonCityList = async(Dispatchers.IO) {
                readAssetFile(activity.baseContext, "province.json")
            }

            val gson = Gson()
            val cityList =
                gson.fromJson<List<CityBean>>(jsonCityList.await(), CityTypeToken().type)
            // Compared with each id's two-character prefix to flag the current province.
            val currentLocation = AccountUtils.getUserInfo()?.province

            cityList.map {
                // The flag is true only for the entry whose id starts with the stored province.
                ProvinceItem(it, it.id.take(2) == currentLocation)
            }.forEach {
                contentList.add(it)
            }
        }
    }

    private fun initData() {
        getCityList()
    }

    override fun onItemClick(v: View?, item: Any) {
        // The adapter holds only ProvinceItem items, so this cast holds for clicks from it.
        val cityBean = item as ProvinceItem
        val id = cityBean.id
        commitProvince(id)
    }

    /**
     * isShowing is checked so show() is not called again on a visible sheet.
     */
    fun show() {
        if (bottomSheet == null) {
            bottomSheet = build()
        }
        if (!bottomSheet!!.isShowing) {
            bottomSheet!!.show()
        }
    }

    public override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View? {
        val inflater = LayoutInflater.from(context)

        dataBindingView =
            DataBindingUtil.inflate(inflater, R.layout.dialog_province, null, false)

        dataBindingView?.root?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = contentAdapter
        }

        val btnSignIn = dataBindingView!!.root.findViewById<Button>(R.id.okBTN)
        val customMessage = dataBindingView!!.root.findViewById<ImageView>(R.id.closeIV)

        // With no stored province, outside touches can't cancel the sheet; otherwise they can, the
        // OK button is disabled and the close icon is hidden.
        val province = AccountUtils.getUserInfo()?.province

        if (province.isNullOrEmpty()) {
            bottomSheet.setCanceledOnTouchOutside(false)
        } else {
            bottomSheet.setCanceledOnTouchOutside(true)
            btnSignIn.isEnabled = false
            customMessage.visibility = View.GONE
        }
        // The close icon goes through onConfirmClick, which only closes once a province is stored.
        customMessage.setOnClickListener {
            onConfirmClick(it)
        }

        // Loading starts after the adapter is attached, so items appear as they arrive.
        initData()
        return dataBindingView!!.root
    }

    /**
     * 保存意向省份
     * @param province 省份
     * @param it 提交意向省份请求返回值
     */
    private fun saveProvince(province: String, it: BaseJson<*>) {
        // Stores the two-character prefix as province and the full id as location.
        val userInfo = AccountUtils.getUserInfo()!!
        userInfo.province = province.substring(0, 2)
        userInfo.location = province
        AccountUtils.saveUserInfo(userInfo)
        dismiss()
    }


    private fun showCommitError(it: Throwable) {
        // The sheet stays open so the user can pick again.
        LoadingDialog2.hide()
        showToast(activity, "提交失败，请重新选择")
    }

    /**
     * Does nothing if show() has not built the sheet yet.
     */
    fun dismiss() {
        bottomSheet?.dismiss()
    }


    private fun onConfirmClick(view: View) {
        val province = AccountUtils.getUserInfo()?.province
        if (province.isNullOrEmpty()) {
            //未选择
            showToast(activity, "请选择意向省份")
        } else {
            dismiss()
        }
    }

}
