/*
 * Turns a JSON array of float configurations into FloatView widgets, adds each to the parent
 * container and tracks it in floatArray. Each float's click callback walks floatArray: opening one
 * raises it and disables the rest, and closing re-enables all. closeFloatViews closes every
 * tracked float.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.cp_float.FloatView
import com.dalrotia.data.bean.CommonUrlBean
import com.dalrotia.data.bean.FloatsDataBean
import com.google.gson.Gson

import io.reactivex.Scheduler

import org.json.JSONArray

class FloatsViewHelper(private val context: Context, private val parentView: ViewGroup, private val jsonArray: JSONArray) : IHelper {
    private val gson: Gson = Gson()
    /**
     * Holds every float built by addView in build order; the click handler and closeFloatViews
     * iterate it.
     */
    var floatArray: MutableList<FloatView> = ArrayList()

    override fun create(): ViewGroup {
        return FloatView(context)
    }

    /**
     * Copies each item into an InnerViewItem, defaulting a null link_content to "", then wraps the
     * items with the float's id, index and images.
     */
    fun createFloatView(index: Int, itemDataBean: FloatsDataBean): FloatView.Builder {
        val builder = FloatView.Builder()
        val itemsDataBean: MutableList<InnerViewItem> = ArrayList()
        for (bean in itemDataBean.items) {
            val id = bean.id
            val name = bean.name
            val img = bean.img
            val url = bean.url
            val internal_link = bean.url.internal_link
            val link_type = bean.url.link_type
            val jump_type = bean.url.jump_type
            val link_content = bean.url.link_content ?: ""
            itemsDataBean.add(InnerViewItem(id, name, img, url, internal_link, link_type, jump_type, link_content))
        }
        var id = itemDataBean.id
        // Only type 2 gives false; any other type gives true.
        val showType = itemDataBean.type != 2
        val img_up = itemDataBean.img_up
        val img_down = itemDataBean.img_down
        val skillViewData = FloatViewItemBean(id, index, showType, img_up, img_down, itemsDataBean)
        builder.setItemViewData2(skillViewData)
        builder.setOnFloatCLick2(object : FloatView.FloatViewOnClick {
            // With state true the float whose id matches gets elevation 5 and stays clickable, and
            // every other float gets elevation 1 and becomes unclickable; with state false all
            // become clickable and elevations are left as they were.
            override fun onFloatClick(id: Int, state: Boolean) {
                floatArray.forEach {
                    if (state) {
                        if (id == it.itemViewData.idValue) {
                            it.elevation = 5f
                            it.setCanClick(true)
                        } else {
                            it.elevation = 1f
                            it.setCanClick(false)
                        }
                    } else {
                        it.setCanClick(true)
                    }
                }
            }

            // The safe cast passes null for a non-CommonUrlBean, but the hard cast on the next
            // line then throws.
            override fun onFloatClickData(clickInfo: Any) {
                SdkUtil.getOnBtnClickListener().openCommonUrl(clickInfo as? CommonUrlBean)
                SdkUtil.getOnBtnClickListener().onImagesSelected(3, (clickInfo as CommonUrlBean).link_content, ArrayList())
            }

        })
        return builder
    }

    /**
     * Indexes are assigned in reverse: with three entries the first gets 2 and the last gets 0.
     */
    override fun addView(single: Scheduler) {
        for (index in 0 until jsonArray.length()) {
            val itemDataBean: FloatsDataBean = gson.fromJson(jsonArray.get(index).toString(), FloatsDataBean::class.java)
            (createFloatView(jsonArray.length()-1-index, itemDataBean)
                .build(context) as FloatView)
                .also { parentView.addView(it) }
                .also { floatArray.add(it) }
        }
    }

    /**
     * Calls closeIfNotAnimal on each float; the list is not cleared, so the floats stay tracked.
     */
    fun closeFloatViews(reverse: Boolean) {
        floatArray.forEach { it.closeIfNotAnimal() }
    }
}
