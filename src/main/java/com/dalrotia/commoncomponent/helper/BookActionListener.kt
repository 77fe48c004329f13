/*
 * Forwards each action from the catalog-style exercise book view to SdkUtil.onBtnClickListener,
 * passing the Context and argument through unchanged so the host app handles the navigation.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.component_exercise_book.bean.DoBookArgument
import com.dalrotia.component_exercise_book.bean.catalog.BookScoreReportArgument
import unnamed.CatalogItemClickListener

class BookActionListener : CatalogItemClickListener {
    /**
     * Detail and do-book clicks map to the preview* calls, while the plain score report and
     * continue clicks map to the open* calls.
     */
    override fun onScoreReportDetail(mContext: Context, bookScoreReportArgument: BookScoreReportArgument) {
        SdkUtil.onBtnClickListener.previewScoreReport(mContext, bookScoreReportArgument)
    }

    override fun onScoreReport(mContext: Context, bookScoreReportArgument: BookScoreReportArgument) {
        SdkUtil.onBtnClickListener.openScoreReport(mContext, bookScoreReportArgument)
    }

    override fun onDoBook(mContext: Context, doBookArgument: DoBookArgument) {
        SdkUtil.onBtnClickListener.previewDoBook(mContext, doBookArgument)
    }

    override fun onContinueDoBook(mContext: Context, doBookArgument: DoBookArgument) {
        SdkUtil.onBtnClickListener.openDoBook(mContext, doBookArgument)
    }

    /**
     * Item clicks are the only action without a Context; the code and name go straight to
     * startDoBook.
     */
    override fun onBookItemClick(doBookArgument: DoBookArgument, code: Int, name: String) {
        SdkUtil.onBtnClickListener.startDoBook(doBookArgument, code, name)
    }
}
