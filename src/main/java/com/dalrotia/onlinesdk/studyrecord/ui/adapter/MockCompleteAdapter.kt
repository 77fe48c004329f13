/*
 * Binds a two-kind list of mock-exam records: path header rows, and detail rows built from
 * SimulateInfoBean. Each detail row shows the exam name tagged by completion state, its start–end
 * time, and a sign-up summary. Layouts are registered per item type in init. convert then switches
 * on the holder's view type and casts the item to the bean class that type carries.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.homework.widget.TagTextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean
import com.dalrotia.onlinesdk.studyrecord.bean.SimulateInfoBean
import unnamed.DateUtils
import unnamed.SpanUtils2

class MockCompleteAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        /**
         * Detail rows use type 1, and path rows use the literal 0 registered below.
         */
        const val detailItemType = 1

    }


    init {

        addItemType(0, R.layout.layout_item_path)

        addItemType(detailItemType, R.layout.layout_mock_complete_item)

    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {

        val tvPathName = helper.getView<TextView>(R.id.tv_path_name)//路径名称

        val tvMockName = helper.getView<TagTextView>(R.id.tv_mock_name)//课程名称

        val tvShowTime = helper.getView<TextView>(R.id.tv_show_time)

        val tvShowInfo = helper.getView<TextView>(R.id.tv_show_info)
        // Views from both layouts are fetched up front, and each branch uses only those belonging
        // to its own layout.
        when (helper.getItemViewType()) {

            0 -> {
                val bean = item as ItemPathBean
                tvPathName.text = bean.pathName

            }
            detailItemType -> {

                // The times are in seconds and are multiplied by 1000 before formatting. For
                // example, start_time 90 becomes 90000 ms. The start uses getDateToString and the
                // end uses getDateToString2.
                val bean = item as SimulateInfoBean

                // Only the values 1 (已完成) and 2 (未完成) set a tag, and any other value leaves the
                // name view unchanged. Note the colours here: 已完成 uses the ce60012/cfce5e7 pair,
                // which the other adapters give to negative states.
                when (bean.is_complete) {
                //已完成
                    1 -> {

                        tvMockName.setTagText(bean.mock_name, "已完成", mContext.resources.getColor(R.color.ce60012), mContext.resources.getColor(R.color.cfce5e7))

                    }
                //未完成
                    2 -> {

                        tvMockName.setTagText(bean.mock_name, "未完成", mContext.resources.getColor(R.color.c517a51), mContext.resources.getColor(R.color.ce1f4e1))

                    }

                }

                //显示时间
                tvShowTime.text = "时间：" + DateUtils.getDateToString(bean.start_time.toLong() * 1000) + " - " + DateUtils.getDateToString2(bean.end_time.toLong() * 1000)



                // A signup_num of zero or less shows the fixed 未报名模考 text instead of a summary.
                if (bean.signup_num > 0) {
                    // The attended count shown is the size of signup_subjects, not a separate
                    // field. For example, signup_num 3 with subjects A and B reads 报名了
                    // 3场考试，已参加2场：A、B.
                    if (bean.signup_subjects.size > 0) {
                        // Subjects are joined with 、 and no separator after the last one, so A, B,
                        // C becomes A、B、C.
                        val sbName = StringBuilder()
                        //拼接场次

                        bean.signup_subjects.forEachIndexed { index, s ->

                            if (index == bean.signup_subjects.size - 1) {
                                sbName.append(s)
                            } else {
                                sbName.append(s).append("、")
                            }

                        }

                        // Every segment gets its own colour span. The two counts use the ce60012
                        // colour and the surrounding text uses c333333. The first segment parses
                        // the same hex value directly instead of reading the resource.
                        val sbText = SpanUtils2.create("报名了 ").setForegroundColor(Color.parseColor("#333333"))
                                .appendText(bean.signup_num.toString()).setForegroundColor(mContext.resources.getColor(R.color.ce60012))
                                .appendText("场考试，已参加").setForegroundColor(mContext.resources.getColor(R.color.c333333))
                                .appendText(bean.signup_subjects.size.toString()).setForegroundColor(mContext.resources.getColor(R.color.ce60012))
                                .appendText("场：").setForegroundColor(mContext.resources.getColor(R.color.c333333))
                                .appendText(sbName).setForegroundColor(mContext.resources.getColor(R.color.c333333))
                                .build()

                        tvShowInfo.text = sbText
                    } else {

                        // With sign-ups but an empty subject list, the count is written as a
                        // literal 0, the text ends at 场, and no subject list follows.
                        val sbText = SpanUtils2.create("报名了 ").setForegroundColor(Color.parseColor("#333333"))
                                .appendText(bean.signup_num.toString()).setForegroundColor(mContext.resources.getColor(R.color.ce60012))
                                .appendText("场考试，已参加").setForegroundColor(mContext.resources.getColor(R.color.c333333))
                                .appendText("0").setForegroundColor(mContext.resources.getColor(R.color.ce60012))
                                .appendText("场").setForegroundColor(mContext.resources.getColor(R.color.c333333))
                                .build()

                        tvShowInfo.text = sbText

                    }
                } else {//未报名

                    tvShowInfo.text = "未报名模考"

                }


            }

        }


    }
}
