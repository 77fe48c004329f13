/*
 * Builds a screen from a JSON payload. It reads the "data" object, saves its current_timestamp to
 * preferences, and passes each entry of "list" to addViewItem. addViewItem uses the entry's
 * numeric "type" to pick a helper that adds a view to parentView on the given Scheduler. The
 * float, navigation and exercise-book helpers are kept in fields, so refreshFloatViews,
 * updateNavigation and callers act on the last ones built. Article key, type and source set
 * through setArticleParams are reused by flag views and, when the activity asks for them, by
 * article lists.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.dalrotia.commoncomponent.helper.AdViewHelper
import com.dalrotia.commoncomponent.helper.ArticleListViewHelper
import com.dalrotia.commoncomponent.helper.BannerViewHelper
import com.dalrotia.commoncomponent.helper.CubeViewHelper
import com.dalrotia.commoncomponent.helper.DataReportHelper
import com.dalrotia.commoncomponent.helper.ExerciseBooksViewHelper
import com.dalrotia.commoncomponent.helper.FlagViewHelper
import com.dalrotia.commoncomponent.helper.LiveViewHelper
import com.dalrotia.commoncomponent.helper.MapViewHelper
import com.dalrotia.commoncomponent.helper.NavigationHelper
import com.dalrotia.commoncomponent.helper.ProductViewHelper
import com.dalrotia.commoncomponent.helper.SearchViewHelper
import com.dalrotia.cp_product.ProductsView
import com.dalrotia.data.bean.DefaultChildren
import com.dalrotia.data.bean.DefaultHasSpecifiChildren
import com.pelvavex.base.lib.communication.BaseCommunication
import com.pelvavex.base.lib.view.activity.BaseActivity

import io.reactivex.Scheduler

import org.json.JSONArray
import org.json.JSONObject

open class ComponentViewDispatcher {

    /**
     * Removes every child of the float container before adding new floats, so repeated addViewList
     * calls replace the floats instead of stacking them; the previous helper and its tracked
     * floats are dropped.
     */
    private fun resetFloatViews(context: Context, single: Scheduler, parentView: ViewGroup, jsonArray: JSONArray) {
        parentView.removeAllViews()
        addFloatViews(context, single, parentView, jsonArray)
    }

    /**
     * The helper is stored before addView so refreshFloatViews can reach the floats it creates.
     */
    private fun addFloatViews(context: Context, single: Scheduler, parentView: ViewGroup, jsonArray: JSONArray) {
        floatHelper = FloatsViewHelper(context, parentView, jsonArray)
        floatHelper!!.addView(single)
    }

    /**
     * Null until an addViewList call supplies both a "floats" array and a float container; after
     * that it holds the helper from the most recent call.
     */
    private var floatHelper: FloatsViewHelper? = null

    /**
     * Set only by addNavigation; until then updateNavigation does nothing.
     */
    private var navigationHelper: NavigationHelper? = null

    /**
     * 获取做题本开始做题view
     */
    open var exerciseBooksHelper: ExerciseBooksViewHelper? = null

    private fun addSearchView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        val searchViewHelper = SearchViewHelper(context, parentView, data)
        searchViewHelper.addView(single)
    }

    /**
     * Each type 11 item replaces the public exerciseBooksHelper, so after a list with several such
     * items it points to the last one.
     */
    private fun addExerciseBooksView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        exerciseBooksHelper = ExerciseBooksViewHelper(context, parentView, data)
        exerciseBooksHelper?.addView(single)
    }

    private fun addCubeView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        val cubeViewHelper = CubeViewHelper(context, parentView, data)
        cubeViewHelper.addView(single)
    }

    /**
     * Also passes channelOrder from SdkGlobals.uiParams.
     */
    private fun addLiveView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        val cubeViewHelper = LiveViewHelper(context, parentView, data, SdkGlobals.uiParams.channelOrder)
        cubeViewHelper.addView(single)
    }

    private fun addMapView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        MapViewHelper(context, parentView, data).addView(single)
    }

    private fun addNavigationView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        NavigationHelper(context, parentView, data).addView(single)
    }

    private fun addBannerView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        BannerViewHelper(context, parentView, data).addView(single)
    }

    private fun addArticleListView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        val articleListViewHelper = ArticleListViewHelper(context, parentView, data)
        articleListViewHelper.addView(single)
    }

    /**
     * Gives the helper an empty data string and supplies the stored article ids through setIds
     * instead, with an empty fourth id.
     */
    private fun addArticleListWithParams(context: Context, single: Scheduler, parentView: ViewGroup, key: String, type: String, source: String) {
        val articleListViewHelper = ArticleListViewHelper(context, parentView, "")
        articleListViewHelper.setIds(key, type, source, "")
        articleListViewHelper.addView(single)
    }

    /**
     * These three start empty and persist across calls; they are read by addFlagView and by the
     * type 6 branch.
     */
    private var articleKey = ""

    private var articleType = ""

    private var articleSource = ""

    /**
     * A null argument keeps the previous value, so setArticleParams(null, "x", null) changes only
     * the type.
     */
    fun setArticleParams(key: String?, type: String?, source: String?) {
        key?.let { articleKey = it }
        type?.let { articleType = it }
        source?.let { articleSource = it }
    }

    /**
     * Takes no parent container; the helper gets only the activity and the detail string.
     */
    private fun addAdView(activity: Activity, single: Scheduler, data: String) {
        val adViewHelper = AdViewHelper(activity, data)
        adViewHelper.addView(single)
    }

    /**
     * For a ProductsView container, CommonParams.initParams() runs first and the container is
     * passed both as the parent and as the fourth argument; any other container uses the named
     * communication argument.
     */
    private fun addProductView(context: Context, single: Scheduler, parentView: ViewGroup, data: String, communication: BaseCommunication?): ProductViewHelper {
        val productViewHelper: ProductViewHelper
        if (parentView is ProductsView) {
            CommonParams.initParams()
            productViewHelper = ProductViewHelper(context, parentView, data, parentView, communication)
        } else
            productViewHelper = ProductViewHelper(context, parentView, data, communication = communication)
        productViewHelper.addView(single)
        return productViewHelper
    }

    /**
     * Always passes false together with the stored article params.
     */
    private fun addFlagView(context: Context, single: Scheduler, parentView: ViewGroup, data: String) {
        FlagViewHelper(context, parentView, data, false, articleKey, articleType, articleSource).addView(single)
    }

    /**
     * 清楚所有悬浮窗
     */
    fun refreshFloatViews() {
        // Closes the floats of the latest helper only; does nothing if no floats were built.
        floatHelper?.closeFloatViews(true)
    }

    /**
     * 添加导航
     */
    fun addNavigation(context: Context, single: Scheduler, parentView: ViewGroup, data: String, background: Boolean = false) {
        // Passes only the string form of the payload's "data" object; invalid JSON makes the
        // JSONObject constructor throw.
        val data = JSONObject(data).optJSONObject("data").toString()
        navigationHelper = NavigationHelper(context, parentView, data, background)
        navigationHelper!!.addView(single)
    }

    /**
     * 更新导航
     */
    fun updateNavigation(navId: Int, children: DefaultChildren?, data: DefaultHasSpecifiChildren?) {
        // Forwards to the helper from the last addNavigation call.
        navigationHelper?.updateView(navId, children, data)
    }

    /**
     * 按照类型显示对应View
     */
    fun addViewItem(context: Context, single: Scheduler, parentView: ViewGroup, item: JSONObject, background: Boolean = false, communicationMap: HashMap<Any, BaseCommunication>? = null) {
        // Matches the raw "type" value against Int constants, so a type stored as a string such as
        // "1" matches no branch; unknown types add nothing.
        when (item.opt("type")) {
            1 -> addBannerView(context, single, parentView, item.optJSONObject("detail").toString())
            8 -> addCubeView(context, single, parentView, item.optJSONObject("detail").toString())
            7 -> addMapView(context, single, parentView, item.optJSONObject("detail").toString())
            2 -> addFlagView(context, single, parentView, item.optJSONObject("detail").toString())
            // Looks up the communication under the boxed key 9; a null map or missing key passes
            // null.
            9 -> addProductView(context, single, parentView, item.optJSONObject("detail").toString(), communicationMap?.get(9))
            -1 -> {
                // Ads are skipped for background loads; a context that is not an Activity fails
                // the cast.
                if (!background) addAdView(context as Activity, single, item.optJSONObject("detail").toString())
            }
            // For a BaseActivity, useArticleParams() chooses between the stored article params and
            // the item's detail; any other context always uses the detail.
            6 -> {
                if (context is BaseActivity) {
                    context.let {
                        if (it.useArticleParams()) addArticleListWithParams(it, single, parentView, articleKey, articleType, articleSource)
                        else addArticleListView(it, single, parentView, item.optJSONObject("detail").toString())
                    }
                } else addArticleListView(context, single, parentView, item.optJSONObject("detail").toString())
            }
            11 -> addExerciseBooksView(context, single, parentView, item.optJSONObject("detail").toString())
            // A context that is not an Activity fails this cast.
            10 -> addSearchView(context as Activity, single, parentView, item.optJSONObject("detail").toString())
            12 -> {
                val dataReportHelper = DataReportHelper(context, parentView, item.optJSONObject("detail").toString())
                dataReportHelper.addView(single)
            }
            13 -> addLiveView(context, single, parentView, item.optJSONObject("detail").toString())
        }
    }

    /**
     * 添加父容器 & 子容器列表
     */
    fun addViewList(context: Context, single: Scheduler, parentView: ViewGroup, floatParent: ViewGroup?, data: String, background: Boolean = false, communicationMap: HashMap<Any, BaseCommunication>? = null) {
        // "list" is required: if missing, the !! below throws; "floats" is optional.
        val data = JSONObject(data).optJSONObject("data")
        val jsonArray = data.optJSONArray("list")
        val floats = data.optJSONArray("floats")
        // optLong gives 0 when the key is absent, and that 0 is still stored.
        val current_timestamp = data.optLong("current_timestamp")
        AppPrefs.instance.putValue("current_timestamp", current_timestamp, "sp_base")
        // Items are added in array order; each element must be a JSONObject or the cast throws.
        for (index in 0 until jsonArray!!.length()) addViewItem(context, single, parentView, jsonArray.get(index) as JSONObject, background, communicationMap)
        // Floats are rebuilt only when both the array and a container exist; otherwise existing
        // floats are left alone.
        if (floats != null && floatParent != null) resetFloatViews(context, single, floatParent, floats)
    }

    /**
     * 添加View
     */
    fun addView(context: Context, single: Scheduler, parentView: ViewGroup, data: String, background: Boolean = false, communicationMap: HashMap<Any, BaseCommunication>? = null) {
        // Passes a null float container, so any "floats" in the payload are ignored.
        addViewList(context, single, parentView, null, data, background, communicationMap)
    }
}
