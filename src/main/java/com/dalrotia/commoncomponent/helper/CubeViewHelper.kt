/*
 * Turns a JSON string into a horizontally padded CubeView of image grids, with a click handler
 * that opens settings pages or common URLs. initData parses jsonStr into a CubeBean and turns each
 * item that has children into a CubeDataBean holding grid item beans. create and createBuilder
 * each re-run initData before filling a CubeView.Builder, so the view always reflects the current
 * jsonStr. create builds the view at once, createView does the same through createBuilder, and
 * addView hands builder creation and attachment to parseAndAddView with the caller's Scheduler.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.view.ViewGroup

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.cp_cube.CubeView
import com.dalrotia.cp_cube.entity.CubeDataBean
import com.dalrotia.data.bean.CommonUrlBean
import com.dalrotia.data.bean.CubeBean
import com.google.gson.Gson

import io.reactivex.Scheduler

import unnamed.IHelper
import unnamed.SettingsNavigator
import unnamed.parseAndAddView

class CubeViewHelper(private val context: Context, private val parentView: ViewGroup, private val jsonStr: String) : IHelper {
    private lateinit var gson: Gson
    /**
     * Both lateinit fields are set only by initData, so reading them before create, createBuilder
     * or addView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var dataBean: CubeBean
    private lateinit var dataList: MutableList<CubeDataBean>

    override fun create(): ViewGroup {
        // Must come first because the builder calls below read dataBean and dataList.
        initData()
        val builder = CubeView.Builder()
        builder.viewHeight(dataBean.imgHeightSet)
        builder.viewPaddingLeft(15f)
        builder.viewPaddingRight(15f)
        builder.showTitleLayout(dataBean.isVisible)
        builder.title(dataBean.title)
        builder.subTitle(dataBean.subtitle)
        builder.dataBeanList(dataList)
        builder.slideHor(dataBean.slideHor)
        builder.onItemClick(onCLick)
        builder.parentsView(parentView)
        return builder.create(context)
    }

    /**
     * 多生成builder
     */
    private fun createBuilder(): CubeView.Builder {
        // Each call parses again and swaps in a fresh dataList, so builders made earlier keep
        // their own list.
        initData()
        val builder = CubeView.Builder()
        builder.viewHeight(dataBean.imgHeightSet)
        builder.viewPaddingLeft(15f)
        builder.viewPaddingRight(15f)
        builder.showTitleLayout(dataBean.isVisible)
        builder.title(dataBean.title)
        builder.subTitle(dataBean.subtitle)
        builder.dataBeanList(dataList)
        builder.slideHor(dataBean.slideHor)
        builder.onItemClick(onCLick)
        builder.parentsView(parentView)
        return builder
    }

    /**
     * One listener instance is shared by every item in every view this helper builds.
     */
    private val onCLick = object : CubeView.OnItemClickListener {
        override fun onItemClick(position: Int, gridViewItemBean: CubeDataBean.GridViewItemBean) {
            val internalLink = gridViewItemBean.internal_link
            val link_type = gridViewItemBean.link_type
            val jump_type = gridViewItemBean.jump_type
            val link_content = gridViewItemBean.link_content

            //用于区分要跳转的页面
            val transferKey = SettingsNavigator.instance.resolveLink(internalLink, link_type, jump_type, link_content)
            // A null key means the link fields matched no settings page, so the item's url object
            // is opened instead; the safe cast passes null when urlObj is not a CommonUrlBean.
            if (transferKey == null) {
                SdkUtil.onBtnClickListener.openCommonUrl(gridViewItemBean.urlObj as? CommonUrlBean)
            } else {
                SettingsNavigator.instance.openSettings(context, transferKey, "")
            }

            //收集点击事件
            SdkUtil.onBtnClickListener.onImagesSelected(8, gridViewItemBean.imgUrl, arrayListOf())
        }
    }

    private fun initData() {
        gson = Gson()

        //根据json数据结构
        dataBean = gson.fromJson(jsonStr, CubeBean::class.java)
        val items = dataBean.items //具体的业务数据，而非最外层的数据
        dataList = ArrayList()
        for (i in items.indices) {
            val childrenBeans = items[i].children
            // Items with null or empty children are skipped, so with three items where the second
            // has no children, dataList ends with two entries.
            if (childrenBeans != null && childrenBeans.size > 0) {
                var strList: ArrayList<CubeDataBean.GridViewItemBean> = ArrayList()
                strList.clear()
                for (j in childrenBeans.indices) {
                    val imgUrl = childrenBeans[j].img
                    val title = ""
                    val urlObj = childrenBeans[j].url
                    // The link fields are copied out of url alongside the whole url object, so the
                    // click handler can both resolve a settings key and open the common URL.
                    val linkUrl = childrenBeans[j].url.internal_link
                    val link_type = childrenBeans[j].url.link_type
                    val jump_type = childrenBeans[j].url.jump_type
                    val link_content = childrenBeans[j].url.link_content
                    val bean = CubeDataBean.GridViewItemBean(imgUrl, title, urlObj, linkUrl, link_type, jump_type, link_content)
                    strList.add(bean)
                }

                val pageRows = items[i].pageRows
                val pageColumns = items[i].pageColumns
                val imgWidth = items[i].imgWidth
                val imgHeight = items[i].imgHeight

                // Row, column and image size stay per item, so each grid page in the cube can have
                // its own layout.
                val cubeDataBean = CubeDataBean(strList, pageRows, pageColumns, imgWidth, imgHeight)

                //将图片和标题放到固定数据结构中
                dataList.add(cubeDataBean)
            }
        }
    }


    /**
     * The first lambda builds the configured builder; its result is handed to the second lambda,
     * which creates the view and appends it to parentView.
     */
    override fun addView(single: Scheduler) {
        parseAndAddView(single, context, {
            createBuilder()
        }, { builder: CubeView.Builder ->
            parentView.addView(builder.create(context))
        })
    }

    /**
     * 用于创建自定义View组件
     */
    fun createView(): ViewGroup {
        return createBuilder().create(context)
    }
}
