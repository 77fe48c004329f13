/*
 * Binds a mixed list of learning-path headings and video rows. The view type picks both the layout
 * registered in init and the branch of convert that runs. Type 0 items are cast to ItemPathBean
 * and show a path name. ITEM_TYPE_VIDEO items are cast to VideoInfoBean and show a tagged video
 * name and a studied percentage. Each entity's item type must therefore match its bean class, or
 * the cast fails.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.homework.widget.TagTextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean
import com.dalrotia.onlinesdk.studyrecord.bean.VideoInfoBean

/**
 * @Description: 学习路径与视频观看状态的多类型列表适配器
 */
class VideoViewAdapter(data: MutableList<MultiItemEntity>): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        /**
         * View type for video rows; type 0 is used for path headings, and any other type binds
         * nothing in convert.
         */
        const val ITEM_TYPE_VIDEO = 1
    }

    init {
        addItemType(0, R.layout.layout_item_path)
        addItemType(ITEM_TYPE_VIDEO, R.layout.layout_video_view_item)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val tvPathName = helper.getView<TextView>(R.id.tv_path_name)
        val tvVideoNmae  = helper.getView<TagTextView>(R.id.tv_video_info_name)
        val tvShowStatus = helper.getView<TextView>(R.id.tv_show_status)
        when(helper.itemViewType) {
            0 -> {
                val headItem = item as ItemPathBean
                tvPathName.text = headItem.getPathName()
            }
            ITEM_TYPE_VIDEO -> {
                val videoItem = item as VideoInfoBean

                // Watched videos get the "已观看" tag and unwatched ones "未观看", each with its own
                // pair of colors passed to setTagText.
                if (videoItem.is_watch()) {
                    tvVideoNmae.setTagText(videoItem.getVideo_name(), "已观看",
                        mContext.resources.getColor(R.color.c517a51),
                        mContext.resources.getColor(R.color.ce1f4e1))
                } else if (!videoItem.is_watch()) {
                    tvVideoNmae.setTagText(videoItem.getVideo_name(), "未观看",
                        mContext.resources.getColor(R.color.ce60012),
                        mContext.resources.getColor(R.color.cfce5e7))
                }

                // Shows the studied proportion as a percentage label; for example, getProportion()
                // returning 60 gives "已学习60%".
                tvShowStatus.text = "已学习${videoItem.getProportion()}%"

            }
            else -> {
                // Nothing do
            }
        }
    }

}
