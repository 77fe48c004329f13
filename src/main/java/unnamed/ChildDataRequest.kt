package unnamed

import com.dalrotia.cp_product.data.FirstRowNewContentInner
import com.dalrotia.cp_product.net.DataRequest
import com.google.gson.Gson
import io.reactivex.Single
import org.json.JSONObject

/**
 * Loads the children of a category node of the first row's picker (parent 0 = the top level).
 */
class ChildDataRequest {
    class ChildData(val items: List<FirstRowNewContentInner>? = null)

    fun load(parentId: Int, firstRowId: Int): Single<ChildData> =
        DataRequest().getProductList(ApiConfig.baseUrl + "/apiv3/visitor/product/category/child",
            mapOf("parent_id" to "$parentId", "id" to "$firstRowId"), JSONObject(), true)
            .map { Gson().fromJson(JSONObject(it).optJSONObject("data")?.toString() ?: "{}", ChildData::class.java) }
}
