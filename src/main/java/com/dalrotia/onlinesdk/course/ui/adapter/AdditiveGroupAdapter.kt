/*
 * Renders a mixed list of WeChat and QQ group entries with one adapter, choosing the layout by
 * each item's itemType. The init block maps WX_TYPE and QQ_TYPE to their layouts. convert then
 * looks up the views, registers the child click targets and fills in the fields from whichever
 * bean matches the type. Clicks on the QR image, the copy text and the package rows reach the
 * quick adapter's child click listener, not this class.
 */
package com.dalrotia.onlinesdk.course.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.QQBean
import com.dalrotia.onlinesdk.course.bean.WXBean

class AdditiveGroupAdapter(data : MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {


    /**
     * Links each itemType value to the layout that convert fills for it.
     */
    init {
        addItemType(WX_TYPE, R.layout.layout_additvie_official_item)
        addItemType(QQ_TYPE, R.layout.layout_additive_qq_item)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // WeChat
        val wx_cid : TextView = helper.getView(R.id.tv_wx_cid)
        val iv_wx_qrcode : ImageView = helper.getView(R.id.iv_wx_qrcode)
        val tv_wx_package : TextView = helper.getView(R.id.tv_wx_package)

        helper.addOnClickListener(R.id.iv_wx_qrcode)
        helper.addOnClickListener(R.id.ll_wx_package)

        // QQ
        val qq_cid : TextView = helper.getView(R.id.tv_qq_cid)
        val tv_qq_group_num : TextView = helper.getView(R.id.tv_qq_group_num)
        val tv_qq_package : TextView = helper.getView(R.id.tv_qq_package)

        helper.addOnClickListener(R.id.tv_qq_copy)
        helper.addOnClickListener(R.id.ll_qq_package)


        // A null item, or a type other than the two constants, leaves every field untouched.
        when(item?.itemType) {
            WX_TYPE -> {
                // The cast assumes any item reporting WX_TYPE is a WXBean, just as QQ_TYPE must
                // come from a QQBean.
                val wxBean = item as WXBean
                wx_cid.text = wxBean.name
                tv_wx_package.text = wxBean.button_name
                // Glide loads qr_link asynchronously into the QR image, using the adapter's
                // context.
                Glide.with(mContext).load(wxBean.qr_link).into(iv_wx_qrcode)
            }

            QQ_TYPE -> {
                val qqBean = item as QQBean
                qq_cid.text = qqBean.name
                tv_qq_package.text = qqBean.button_name
                tv_qq_group_num.text = qqBean.qq
            }
        }

    }




    /**
     * QQ is 0 and WeChat is 1, and items must return exactly these values from itemType.
     */
    companion object {
        const val QQ_TYPE = 0x00
        const val WX_TYPE = 0x01
    }
}
