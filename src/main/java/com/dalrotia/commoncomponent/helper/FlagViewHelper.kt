/*
 * Parses a JSON label configuration into FlagDataBean, turns its groups into TreeNode entries and
 * builds a FlagView from them through FlagView.Builder. When a label is selected, the click
 * listener clears the child container and fills it from a JSON array stored in the selected node's
 * title field. Each array entry is built by a helper chosen by its type. Built entries are cached
 * by node id and entry id so that selecting the label again reuses them. selectionVersion is
 * raised on every selection or clear, so that an asynchronous product-detail load started under an
 * earlier selection drops its result.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.view.activity.MoreProductActivity
import com.dalrotia.cp_flag.FlagView
import com.dalrotia.data.bean.FlagDataBean
import com.google.gson.Gson
import com.pelvavex.base.lib.view.activity.BaseActivity

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

import org.json.JSONArray
import org.json.JSONObject

import unnamed.IHelper
import unnamed.TreeNode
import unnamed.autoDisposedSingle
import unnamed.parseAndAddView

/**
 * shopId, stationId and pageId are never used for this view's own layout; they are only passed on
 * to nested label views and to article lists on the more page.
 */
class FlagViewHelper(
    private val context: Context,
    private val parentView: ViewGroup,
    private val flagJsonData: String,
    private val isShowDiv: Boolean,
    private val shopId: String,
    private val stationId: String?,
    private val pageId: String?) : IHelper {

    private lateinit var gson:Gson
    private lateinit var flagView: FlagView
    private lateinit var builder: FlagView.Builder
    private lateinit var dataBean:FlagDataBean
    /**
     * Top-level label nodes; initData appends to this list on each call.
     */
    private var flagBeanList:MutableList<TreeNode> = ArrayList()
    private var flagInFlagList:MutableList<TreeNode> = ArrayList()

    // 此ViewHelper中标签中的某些子view可能会重复创建，如选了某个标签，
    // 下面的子view每次切换标签时候都会创建一次，这里加一个缓存机制
    private var childrenViewMap:MutableMap<String, ViewGroup> = HashMap()
    /**
     * Counter for selection changes; for example, a product load starts at 3, the user picks
     * another label (4), and the loaded result is then ignored.
     */
    private var selectionVersion = 0

    /**
     * Builds the view directly with onFlagClick attached; unlike createByBuilder2, it never sets
     * builder.more.
     */
    override fun create(): ViewGroup {
        initData()
        builder = FlagView.Builder()
        builder.apply {
            divViewVisible = isShowDiv
            setTitle(dataBean.title)
            setTitleVisible(dataBean.isVisible)
            setTitleSize2(dataBean.titleFontSize)
            setTextSize(dataBean.labelFontSize)
            // A labelColor of 1 gives a white background; any other value gives light grey.
            setBgColor(if(dataBean.labelColor == 1) "#ffffff" else "#f6f6f6")
            setDividingLine(dataBean.labelLine == 1)
            setUnderline(dataBean.styleType == 2)
            setTextColor("#e60012")
            setSelectedPosition(0)

            // Maps layouts 1, 2 and 3 to builder values 0, 1 and 3; any other value leaves the
            // builder's default.
            when (dataBean.layouts) {
                1 -> setLayouts2(0)
                2 -> setLayouts2(1)
                3 -> setLayouts2(3)
            }
        }

        builder.setFlagBeans(flagBeanList)
        builder.setOnFlagClick2(onFlagClick)
        return builder.create(context)
    }

    /**
     * Passes createByBuilder2 and the scheduler to parseAndAddView; the callback attaches the
     * click listener and appends the built view to parentView.
     */
    override fun addView(single: Scheduler) {
        parseAndAddView(single, context, ::createByBuilder2, {
            it.setOnFlagClick2(onFlagClick)
            parentView.addView(it.create(context))
        })
    }

    /**
     * Builds through createByBuilder2 and returns the view without adding it to parentView.
     */
    fun createView(): ViewGroup {
        val flagBuilder = createByBuilder2()
        flagBuilder.setOnFlagClick2(onFlagClick)
        return flagBuilder.create(context)
    }

    private fun createByBuilder2(): FlagView.Builder {
        initData()
        builder = FlagView.Builder()
        builder.apply {
            divViewVisible = isShowDiv
            setTitle(dataBean.title)
            setTitleVisible(dataBean.isVisible)
            setTitleSize2(dataBean.titleFontSize)
            setTextSize(dataBean.labelFontSize)
            setBgColor(if(dataBean.labelColor == 1) "#ffffff" else "#f6f6f6")
            setDividingLine(dataBean.labelLine == 1)
            setUnderline(dataBean.styleType == 2)
            setTextColor("#e60012")
            setSelectedPosition(0)

            when (dataBean.layouts) {
                1 -> setLayouts2(0)
                2 -> setLayouts2(1)
                3 -> setLayouts2(3)
            }
        }
        // Only a BaseActivity context tells the builder whether this is the more page.
        if(context is BaseActivity){
            builder.more = context.isMorePage()
        }
        builder.setFlagBeans(flagBeanList)
        return builder
    }

    /**
     * Re-parses flagJsonData on every call and appends one TreeNode per group that has a non-empty
     * list.
     */
    private fun initData() {
        gson = Gson()
        dataBean = gson.fromJson(flagJsonData, FlagDataBean::class.java)

        dataBean.childrenGroup.forEach{
            if (it.list.isEmpty()) return@forEach
            // Groups whose isLabelGroup is neither 0 nor 1 add nothing.
            when(it.isLabelGroup){
                // Only list[0] is read; groups with an empty list are skipped above.
                0 ->{   // 不是标签组，取child对象第一项
                    flagBeanList.add(TreeNode(it.list[0].id,
                                               it.name,
                                               it.isLabelGroup == 1,
                                               it.list[0].content.toString(),
                                               null))
                }
                // Every list entry becomes a child node, flagged when its more_style is 3, and the
                // parent node gets the id -1.
                1 ->{   // 是标签组，所有child对象作为子标签
                    val child: MutableList<TreeNode> = ArrayList()
                    it.list.forEach { node1 ->
                        child.add(TreeNode(
                            node1.id, node1.name,
                            node1.more_style == 3,
                            node1.content.toString(),
                            null
                        ))
                    }
                    // The group's own title also comes from list[0].
                    flagBeanList.add(TreeNode(-1,
                                               it.name,
                                               it.isLabelGroup == 1,
                                               it.list[0].content.toString(),
                                               child))
                }
            }
        }
    }

    private val onFlagClick:FlagView.OnFlagClickListener = object : FlagView.OnFlagClickListener{
        override fun onFlagSelected(g: TreeNode?, parentVG: ViewGroup) {
            // The counter is raised before clearing, so pending product loads from the previous
            // selection will discard their result.
            selectionVersion++
            parentVG.removeAllViews()
            if(g != null) {
                // A null selection leaves the container empty.
                addChildViews(g, parentVG)
            }
        }

        override fun onFlagTextChanged(title: String) {
            // Forwards the new label text to the SDK listener with type 2 and an empty image list.
            SdkUtil.getOnBtnClickListener().onImagesSelected(2, title, ArrayList<String>())
        }

        // 清除全部显示的子view
        override fun onChildEmpty(parentVG: ViewGroup) {
            // Also counts as a selection change, so late product loads cannot refill a container
            // that has been emptied.
            selectionVersion++
            parentVG.removeAllViews()
        }

    }

    /**
     * Parses g.title as a JSON array of child entries and adds one view per entry, taking it from
     * the cache when one exists.
     */
    private fun addChildViews(g: TreeNode, group: ViewGroup) {
        val jsonArray = JSONArray(g.title)  // 此处title字段也是json字符串
        for (i in 0 until jsonArray.length()) {
            val jsonObj = jsonArray.get(i) as JSONObject
            var childVG: ViewGroup? = null
            // The key combines the node id and the entry id; for example, node 5 with entry 12
            // gives "type-5-12".
            val viewKey = "type-${g.id}-${jsonObj.optInt("id")}"
            if (childrenViewMap.containsKey(viewKey)) {
                // 已创建过的子view直接从缓存中取
                group.addView(childrenViewMap[viewKey])
            } else {
                // Unknown type values build nothing and are not cached.
                when (jsonObj.optInt("type")) {
                    1 -> {  // header广告banner
                        childVG = BannerViewHelper(
                            context, group, jsonObj.optString("detail")
                        ).create()
                    }
                    9 -> {  // 产品分类卡片
                        // For MoreProductActivity this returns null and the view is added later by
                        // the subscription, so this loop neither adds nor caches it.
                        childVG = loadProductDetail(context, group, viewKey, jsonObj.optString("detail"))
                    }
                    8 -> {  // 魔方模块
                        childVG = CubeViewHelper(
                            context, group, jsonObj.optString("detail")
                        ).create()
                    }
                    6 -> {  // 文章列表
                        // On the more page, the article list is built from ids with an empty
                        // detail; everywhere else it is built from the detail JSON.
                        if(context is BaseActivity){
                            // 更多页面中的文章列表按id加载
                            if(context.isMorePage()){
                                childVG = ArticleListViewHelper(
                                    context, group,""
                                ).apply {
                                    setIds(shopId, stationId, pageId, jsonObj.optString("id"))
                                    }.create()
                            } else {
                                childVG = ArticleListViewHelper(
                                    context, group,jsonObj.optString("detail")
                                ).create()
                            }
                        } else {
                            childVG = ArticleListViewHelper(
                                context, group,jsonObj.optString("detail")
                            ).create()
                        }
                    }
                    // A nested label view always shows its divider and shares this helper's shop,
                    // station and page ids.
                    2 -> {  // 标签
                        childVG = FlagViewHelper(
                            context, group, jsonObj.optString("detail"),
                            true, shopId, stationId, pageId)
                            .create()
                    }
                    11 -> {// 试卷
                        childVG = ExerciseBooksViewHelper(context, group,
                            jsonObj.optString("detail")).create()
                    }
                }
                // childVG stays null for unknown types and for pending asynchronous product loads.
                if (childVG != null) {
                    group.addView(childVG)
                    childrenViewMap[viewKey] = childVG
                }
            }
        }
    }

    /**
     * Returns a product view at once, or returns null and adds the view after an asynchronous
     * detail request.
     */
    private fun loadProductDetail(mContext: Context, parentVG: ViewGroup,
                                  viewKey: String, viewJson: String): ViewGroup? {
        if (mContext is MoreProductActivity) {
            // 更多产品页面中，按detail中的id查询产品详情后再创建view
            val jsonObj = JSONObject(viewJson)
            // Snapshot of the counter; the subscriber compares it with the current value and exits
            // if another selection happened meanwhile.
            val version = selectionVersion
            autoDisposedSingle(
                mContext.mViewModel.loadProductDetail(jsonObj.optInt("id")),
                mContext as LifecycleOwner
            ).subscribe(
                Consumer { returnValue ->
                    if (version != selectionVersion) return@Consumer
                    try {
                        val retObj = JSONObject(returnValue)
                        // A missing code defaults to -1 and is treated as an error; only code 0
                        // builds the view.
                        val errCode = retObj.optInt("code", -1)
                        val msg = retObj.optString("message", "")
                        if (errCode == 0) {
                            // The declared non-null types make a missing data or detail object
                            // fail Kotlin's null check, which ends in the catch block's toast.
                            val returnObj: JSONObject = retObj.optJSONObject("data")
                            val detail: JSONObject = returnObj.optJSONObject("detail")
                            val group = ProductViewHelper(
                                context, parentVG, detail.toString()).create()
                            parentVG.addView(group)
                            // Cached, so selecting the label again reuses this view without a new
                            // request.
                            childrenViewMap[viewKey] = group
                        } else {
                            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or any other failure while building shows the exception
                        // message as a toast.
                        Toast.makeText(mContext, e.message.toString(), Toast.LENGTH_LONG).show()
                    }
                },
                ErrorToastConsumer(mContext)
            )
        } else {
            // Other contexts build the product view at once from the detail JSON.
            return ProductViewHelper(
                context, parentVG, viewJson).create()
        }
        // Reached only in the asynchronous branch, where the caller gets null.
        return null
    }
}
