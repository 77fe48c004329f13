/*
 * Turns a JSON banner config into a carousel BannerView. initData parses jsonStr with Gson into
 * dataBean and rebuilds itemList from its items. create() and createBuilder() then read those
 * fields and map the numeric style codes onto BannerView.Builder settings. Clicks go through one
 * shared handler to SdkUtil.onBtnClickListener. addView places the built view in parentView, while
 * createView returns it for the caller to place.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.view.ViewGroup
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.cp_banner.BannerView
import com.dalrotia.cp_banner.bean.BannerDataBean
import com.dalrotia.data.bean.BannerBean
import com.dalrotia.data.bean.CommonUrlBean
import com.google.gson.Gson
import io.reactivex.Scheduler
import unnamed.BannerClickHandler
import unnamed.IHelper
import unnamed.parseAndAddView

/**
 * Description: 广告轮播图视图
 */
class BannerViewHelper(
        private val context: Context,
        private val parentView: ViewGroup,
        private val jsonStr: String
) : IHelper {
    private lateinit var gson: Gson
    /**
     * Set only by initData; reading it earlier, such as from onMoreClick, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBean: BannerBean
    /**
     * Each initData call replaces this with a new list, so a builder made earlier keeps its old
     * list.
     */
    private var itemList = mutableListOf<BannerDataBean>()

    override fun create(): BannerView {
        return BannerView.Builder().apply {
            // Must run first, because every setter below reads dataBean.
            initData()
            setShowTitle(dataBean.isVisible)
            setTitleAndSubTitle(dataBean.title, dataBean.subtitle)
            // Scaled by 1000 into a Long, so speed 3 gives 3000.
            setLoopTime(dataBean.speed * 1000L)
            setBannerHeight(dataBean.imgHeightSet)
            // Only imgShade 1 turns the mask on; any other value turns it off.
            setMask(dataBean.imgShade == 1)
            setUserInnerIndicator(dataBean.slidePos == 1)
            setShowMore(dataBean.moreSetting.isVisibile)
            setMoreStr(dataBean.moreSetting.customText)

            // 数据源
            setDataBeanList(itemList)

            // 添加文字样式
            when(dataBean.fontColor) {
                // Codes 1 and 2 pass through unchanged; any other fontColor leaves the builder
                // default.
                1 -> setStrColorStyle(1)
                2 -> setStrColorStyle(2)
            }
            when(dataBean.fontHor) {
                // fontHor 1..3 shifts down to 0..2, so 2 becomes 1; other values set nothing.
                1 -> setStrHgravity(0)
                2 -> setStrHgravity(1)
                3 -> setStrHgravity(2)
            }
            when(dataBean.fontVer) {
                // fontVer 1..3 maps to 3..5, so 1 becomes 3; other values set nothing.
                1 -> setStrVgravity(3)
                2 -> setStrVgravity(4)
                3 -> setStrVgravity(5)
            }

            // 轮播指示器样式
            when(dataBean.slideHor) {
                // slideHor maps 1..3 to 0..2, the same shift as fontHor.
                1 -> setIndicatorGravity(0)
                2 -> setIndicatorGravity(1)
                3 -> setIndicatorGravity(2)
            }

            // Here the handler is set inside the builder; addView and createView set it after
            // createBuilder returns.
            setOnBannerClick(onBannerClick)
        }.create(context) as BannerView
    }

    /**
     * 构造数据源
     */
    private fun initData() {
        gson = Gson()
        // Each call parses again and replaces dataBean.
        dataBean = gson.fromJson(jsonStr, BannerBean::class.java)

        itemList = mutableListOf()
        // A null items list leaves itemList empty.
        dataBean.items?.let {
            if (it.size > 0) {
                for (bean in it) {
                    // Each item passes the url object whole and also four of its fields.
                    itemList.add(
                            BannerDataBean(
                                    bean.img,
                                    bean.name,
                                    bean.discription,
                                    bean.url,
                                    bean.url.internal_link,
                                    bean.url.link_type,
                                    bean.url.jump_type,
                                    bean.url.link_content
                            )
                    )
                }
            }
        }
    }

    /**
     * One instance is shared by every view this helper builds.
     */
    private val onBannerClick = object : BannerClickHandler {
        override fun onItemClick(bean: BannerDataBean) {
            // The safe cast passes null when urlObj is not a CommonUrlBean.
            SdkUtil.onBtnClickListener.openCommonUrl(bean.urlObj as? CommonUrlBean)
            SdkUtil.onBtnClickListener.onImagesSelected(1, bean.imgUrl, arrayListOf())
        }

        override fun onMoreClick() {
            // Reads dataBean as set by the most recent initData call.
            SdkUtil.onBtnClickListener.openCommonUrl(
                    dataBean.moreSetting.url
            )
        }

    }

    /**
     * createBuilder is passed as a lambda, and the builder it produces gets the handler, is built
     * and is added to parentView.
     */
    override fun addView(single: Scheduler) {
        single.parseAndAddView(context, { createBuilder() }) {
            parentView.addView(
                    it.setOnBannerClick(onBannerClick)
                            .create(context) as BannerView
            )
        }
    }

    // 创建视图，不需要自己addView
    fun createView(): ViewGroup {
        // The view is returned without being added to parentView.
        return createBuilder()
                .setOnBannerClick(onBannerClick)
                .create(context)
    }

    /**
     * Applies the same settings as create() but leaves the click handler to the caller.
     */
    private fun createBuilder(): BannerView.Builder {
        return BannerView.Builder().apply {
            initData()
            setShowTitle(dataBean.isVisible)
            setTitleAndSubTitle(dataBean.title, dataBean.subtitle)
            setLoopTime(dataBean.speed * 1000L)
            setBannerHeight(dataBean.imgHeightSet)
            setMask(dataBean.imgShade == 1)
            setUserInnerIndicator(dataBean.slidePos == 1)
            setShowMore(dataBean.moreSetting.isVisibile)
            setMoreStr(dataBean.moreSetting.customText)

            // 数据源
            setDataBeanList(itemList)

            // 添加文字样式
            when(dataBean.fontColor) {
                1 -> setStrColorStyle(1)
                2 -> setStrColorStyle(2)
            }
            when(dataBean.fontHor) {
                1 -> setStrHgravity(0)
                2 -> setStrHgravity(1)
                3 -> setStrHgravity(2)
            }
            when(dataBean.fontVer) {
                1 -> setStrVgravity(3)
                2 -> setStrVgravity(4)
                3 -> setStrVgravity(5)
            }

            // 轮播指示器样式
            when(dataBean.slideHor) {
                1 -> setIndicatorGravity(0)
                2 -> setIndicatorGravity(1)
                3 -> setIndicatorGravity(2)
            }

        }
    }
}
