/*
 * Binds a two-kind list of live-lesson attendance records. Type 0 rows show a path name. Detail
 * rows show a lesson name tagged with its attendance state, plus the live and replay watch times.
 * The base adapter inflates the layout registered in init for each item's type, and convert
 * branches on that same type to cast the item.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.homework.widget.TagTextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean
import unnamed.DateUtils

class LiveBroAttAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {



    init {

        // Items whose type is 0 must be ItemPathBean, or the cast in convert throws.
        addItemType(0, R.layout.layout_item_path)

        addItemType(detailItemType, R.layout.layout_live_bro_att_detail)

    }

    /**
     * Views from both layouts are fetched before the type is known, and each branch touches only
     * the views of its own layout.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {

        val tvPathName = helper.getView<TextView>(R.id.tv_path_name)//路径名称

        val tvMockName = helper.getView<TagTextView>(R.id.tv_live_info_name)//课程名称

        val tvShowTime = helper.getView<TextView>(R.id.tv_show_time)

        val rlRlSanLiveBack = helper.getView<RelativeLayout>(R.id.rl_san_live_back)

        val ivRlLiveBack = helper.getView<ImageView>(R.id.iv_live_back)

        val tvTvLiveBack = helper.getView<TextView>(R.id.tv_live_back)


        when (helper.getItemViewType()) {

            0 -> {

                val bean = item as ItemPathBean
                tvPathName.text = bean.pathName

            }
            detailItemType -> {

                // Two flags pick one of three tags. Attended and effective gives 有效出勤, attended
                // but not effective gives 未有效出勤, and not attended gives 未出勤. Each tag has its own
                // text colour and background colour.
                val bean = item as IIPLessonBean.IIPListBean.IIPChildrenBean
                //出勤
                if (bean.live_attendance) {
                    //有效出勤
                    if (bean.live_effective_attendance) {
                        tvMockName.setTagText(bean.live_name, "有效出勤", mContext.resources.getColor(R.color.c517a51), mContext.resources.getColor(R.color.ce1f4e1))
                    }
                    //未有效出勤
                    else if (!bean.live_effective_attendance) {
                        tvMockName.setTagText(bean.live_name, "未有效出勤", mContext.resources.getColor(R.color.cf65d01), mContext.resources.getColor(R.color.cffe9d3))
                    }
                }//未出勤
                else if (!bean.live_attendance) {

                    tvMockName.setTagText(bean.live_name, "未出勤", mContext.resources.getColor(R.color.ce60012), mContext.resources.getColor(R.color.cfce5e7))
                }
                // Both durations go through the same seconds-to-minutes helper, so
                // current_position is narrowed to Int first.
                tvShowTime.text = "直播观看时长" + DateUtils.getMinuteTimeFromSec(bean.watch_time) + " | " + "回放观看时长" + DateUtils.getMinuteTimeFromSec(bean.current_position.toInt())


            }

        }


    }

    companion object {
        const val detailItemType = 1

    }
}
