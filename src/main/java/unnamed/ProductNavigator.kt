/*
 * Opens product and question-bank entries from home page components. Each product method goes to
 * the goods detail page by spu_id, and a bank link opens a paper within the given exam.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.dalrotia.data.bean.HomeUrlBean
import com.dalrotia.data.bean.ItemBean
import com.dalrotia.tikulib.sdk.TikuSdkUtil
import com.dalrotia.tikulib.utils.ActionUtil
import com.pelvavex.mini.model.data.TikuExam

/**
 * 首页组件里的商品、题库入口：商品走服务详情页（spu_id），题库链接打开当前考试下的试卷。
 */
object ProductNavigator {

    /** 商品详情；shareUrl 为空时详情页不带分享地址 */
    fun openGoodsDetail(context: Context, spuId: String?, shareUrl: String?) {
        ActionUtil.youKeGoodsDetail(context, spuId)
    }

    fun openItemDetail(activity: Activity, item: ItemBean) {
        ActionUtil.youKeGoodsDetail(activity, item.spu_id)
    }

    /** 无规格的商品直接购买：购买在服务详情页完成 */
    fun buyItem(activity: Activity, item: ItemBean) {
        ActionUtil.youKeGoodsDetail(activity, item.spu_id)
    }

    /** 题库链接：link_content 为试卷 id */
    fun openTikuExam(activity: Activity, bean: HomeUrlBean, exam: TikuExam) {
        // A missing or non-numeric link_content returns without opening anything. "123" opens
        // paper 123 in exam.examId, with 0L passed as the third argument.
        val paperId = bean.link_content?.toIntOrNull() ?: return
        TikuSdkUtil.toPaperDetail(activity, paperId, 0L, exam.examId)
    }
}
