/*
 * Binds a two-kind list of homework records: path header rows, and detail rows built from
 * Homeworks. A detail row tags the homework name as finished or unfinished from its first answer
 * record, and shows the correct rate plus the homework pack name when there is one. convert
 * switches on the holder's view type, registered in init, and casts the item accordingly.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.homework.widget.TagTextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.studyrecord.bean.Homeworks
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean

class OperaCompleteAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {

        addItemType(0, R.layout.layout_item_path)

        addItemType(detailItemType, R.layout.layout_opera_comp_item)

    }


    /**
     * Views from both layouts are fetched before branching, and each branch uses only its own
     * layout's views.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {

        val tvPathName = helper.getView<TextView>(R.id.tv_path_name)//路径名称

        val tvHomeWorkName = helper.getView<TagTextView>(R.id.tv_home_work_name)//作业名称

        val tvShowTime = helper.getView<TextView>(R.id.tv_show_time)


        when (helper.getItemViewType()) {

            0 -> {

                val bean = item as ItemPathBean
                tvPathName.text = bean.pathName

            }

            detailItemType -> {

                val bean = item as Homeworks

                val record = bean.record

                //有作答记录
                if (!record.isNullOrEmpty()) {

                    // Only the first record is read. A proportion of 0 tags 未完成 and 1 tags 已完成,
                    // and any other value sets no tag.
                    when (record[0].proportion) {
                        //未完成
                        0 -> {

                            // A null work_name skips setTagText entirely, here and in the other
                            // branches.
                            bean.work_name?.let {
                                tvHomeWorkName.setTagText(it, "未完成", mContext.resources.getColor(R.color.ce60012), mContext.resources.getColor(R.color.cfce5e7))
                            }

                        }
                        1 -> {

                            //已完成
                            bean.work_name?.let {
                                tvHomeWorkName.setTagText(it, "已完成", mContext.resources.getColor(R.color.c517a51), mContext.resources.getColor(R.color.ce1f4e1))
                            }

                        }

                    }
                } else {//没有作答记录,显示未完成
                    // A null or empty record list is treated as unfinished, with the same tag and
                    // colours as proportion 0.
                    bean.work_name?.let {
                        tvHomeWorkName.setTagText(it, "未完成", mContext.resources.getColor(R.color.ce60012), mContext.resources.getColor(R.color.cfce5e7))
                    }
                }

                // The pack suffix is added only for a non-empty name. For example, pack name P
                // gives 正确率<rate> | 所属作业包：P. Null and empty both fall to the short form.
                if (bean.homeWorkPackName.isNullOrEmpty()) {

                    tvShowTime.text = "正确率" + bean.correct_rate

                } else {

                    tvShowTime.text = "正确率" + bean.correct_rate + " | " + "所属作业包：" + bean.homeWorkPackName

                }


            }

        }


    }


    companion object {
        /**
         * Detail rows use type 1, and path rows use the literal 0 registered in init.
         */
        const val detailItemType = 1

    }
}
