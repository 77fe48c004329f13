/*
 * Binds a mixed list of question entries into two row layouts for a Q&A detail screen, and
 * forwards taps from the embedded editor widgets to one listener. The constructor maps view type 0
 * to the ask layout and type 1 to the reply layout. convert then casts each item by its view type
 * and fills the row's text, time and attachment views. After that type-specific step it wires
 * click callbacks on whichever editor views the row's layout contains. All of them route through
 * mOnAdapterChildClickListener, which setOnAdapterChildClickListener may replace or clear at any
 * time.
 */
package com.dalrotia.onlinesdk.qa.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.qa.bean.AppendAskReplay
import com.dalrotia.onlinesdk.qa.bean.AppendDataBean
import com.dalrotia.onlinesdk.qa.bean.AskDataAsk
import com.dalrotia.onlinesdk.qa.bean.CanvasData
import com.dalrotia.picture.constant.DoodleTypes
import com.dalrotia.picture.entity.DoodleStickerData
import com.dalrotia.picture.entity.SingleDataToServer
import com.dalrotia.picture.widget.EditorModuleInfoView
import com.dalrotia.picture.widget.EditorModuleView
import unnamed.JsonUtils
import unnamed.RichTextHelper

/**
 * 问答中心 详情 Adapter Kotlin版本
 */

class QADetailAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The callbacks built in convert read this field when a tap happens, not when the row is
     * bound, so a listener set after binding still receives clicks.
     */
    private var mOnAdapterChildClickListener: OnAdapterChildClickListener? = null

    // item type 0: ask, 1: replay
    constructor(data: MutableList<MultiItemEntity>) : super(data) {
        // Each entity's item type must match these ids, because convert casts type 0 items to
        // AskDataAsk and type 1 items to AppendAskReplay and would throw on a mismatch.
        addItemType(0, R.layout.layout_qa_detail_ask_item)
        addItemType(1, R.layout.layout_qa_detail_answer_item)
    }

     /**
      * Passing null stops forwarding, since every callback uses a safe call on this field.
      */
     fun setOnAdapterChildClickListener(onAdapterChildClickListener:OnAdapterChildClickListener?){
         this.mOnAdapterChildClickListener = onAdapterChildClickListener
     }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // The holder is excluded from recycling, so each row keeps its own view instead of being
        // rebound into one that was reused.
        helper.setIsRecyclable(false)
        val viewType = helper.itemViewType

        when (viewType) {
            1 -> {
                val appendAskReplay = item as AppendAskReplay
                val index = appendAskReplay.appendant_data
                val replay_content = appendAskReplay.replay_content

                val llAskAgain = helper.getView<LinearLayout>(R.id.ll_ask_again)
                // TextUtils.isEmpty treats null and "" alike, so the follow-up block is hidden for
                // both.
                if (TextUtils.isEmpty(replay_content)) {
                    llAskAgain.visibility = View.GONE
                } else {
                    llAskAgain.visibility = View.VISIBLE
                }

//                 追问列表 图片 数据
                val canvasDatas = appendAskReplay.canvas_data

                val is_read = appendAskReplay.is_read

                //追问列表 附件
                val stickerDatas = ArrayList<DoodleStickerData>()

                // Canvas images go first as photo stickers using now_src, and attachments are
                // appended after them in order; two canvas entries and one attachment give three
                // stickers, with the photos first.
                if (canvasDatas != null && canvasDatas.isNotEmpty()) {
                    for (datasBean in canvasDatas) {
                        val stickerData = DoodleStickerData()
                        stickerData.content = datasBean.now_src
                        stickerData.type = DoodleTypes.TYPE_PHOTO.type
                        stickerDatas.add(stickerData)
                    }
                }

                if (index != null && index.isNotEmpty()) {
                    for (dataBeanX in index) {
                        val stickerData = DoodleStickerData()
                        // file_type 0 to 3 maps to photo, video, voice and file; any other value
                        // leaves type unset by this code while content, size and duration are
                        // still copied.
                        when (dataBeanX.file_type) {
                            0 -> stickerData.type = DoodleTypes.TYPE_PHOTO.type
                            1 -> stickerData.type = DoodleTypes.TYPE_VIDEO.type
                            2 -> stickerData.type = DoodleTypes.TYPE_VOICE.type
                            3 -> stickerData.type = DoodleTypes.TYPE_FILE.type
                        }
                        stickerData.content = dataBeanX.file_url
                        stickerData.size= dataBeanX.size
                        stickerData.mediaDuration= dataBeanX.duration
                        stickerDatas.add(stickerData)
                    }
                }

                RichTextHelper.loadRichText(mContext,replay_content,helper.getView<TextView>(R.id.tv_answer_again_info));
                // The teacher-ask marker shows only when is_read is exactly 0.
                helper.getView<ImageView>(R.id.iv_append_teacher_ask).visibility = if(is_read == 0)  View.VISIBLE else  View.GONE;
                helper.getView<EditorModuleInfoView>(R.id.editor_answer_again_module).dataList=stickerDatas
                // Registering the child id lets the base adapter's child-click listener receive
                // taps on this view.
                helper.addOnClickListener(R.id.editor_answer_again_module)

                //更新时间
                val firstTime=appendAskReplay.first_replay_time_f
                val lastTime=appendAskReplay.replay_time_f

                // Time text is written only when replay_time_f is non-empty; for example, first
                // "10:00" and last "11:00" show "10:00 更新于11:00", while equal values show the
                // first time alone.
                if (!TextUtils.isEmpty(lastTime)){
                   if (lastTime==firstTime){
                       helper.getView<TextView>(R.id.tv_qa_ask_time).text=firstTime
                   }else{
                       helper.getView<TextView>(R.id.tv_qa_ask_time).text= "$firstTime 更新于$lastTime"
                   }
                }

            }
            0 -> {
                val askDataAsk = item as AskDataAsk
                val user_ask = askDataAsk.user_ask
                // The delete label is visible only for entries flagged isDel.
                if (askDataAsk.isDel) {
                    helper.getView<TextView>(R.id.tv_del_append_ask).visibility =View.VISIBLE
                } else {
                    helper.getView<TextView>(R.id.tv_del_append_ask).visibility = View.GONE
                }
                val userAskTime = askDataAsk.user_ask_time_f
                // Only a null time falls back to "刚刚"; an empty string is shown as it is.
                if (userAskTime == null) {
                    helper.getView<TextView>(R.id.tv_qa_ask_time).text = "刚刚"
                } else {
                    helper.getView<TextView>(R.id.tv_qa_ask_time).text = userAskTime
                }


                // user_ask holds JSON that is parsed into SingleDataToServer items; when it is
                // null or empty, this row leaves dataList untouched.
                if(!TextUtils.isEmpty(user_ask)){
                    val singleDataToServers=JsonUtils.jsonToList(user_ask, SingleDataToServer::class.java)
                    val editorModuleView = helper.getView<EditorModuleView>(R.id.editor_view_ask)
                    (editorModuleView as EditorModuleView).dataList=singleDataToServers
                }

                helper.addOnClickListener(R.id.editor_view_ask)
                helper.addOnClickListener(R.id.tv_del_append_ask)
            }
        }

        // This runs for both row types; the null check skips rows whose layout lacks this view.
        val editorModuleView = helper.getView<EditorModuleView>(R.id.editor_view_ask)

        if(editorModuleView!=null){
            editorModuleView.setClickListen(object :EditorModuleView.ClickListen{
                override fun onImageClick(imageUrl: String) {
                    mOnAdapterChildClickListener?.onImageClick(imageUrl)
                }

                override fun onStickerClick(stickerData: DoodleStickerData) {
                    mOnAdapterChildClickListener?.onStickerClick(stickerData)
                }
            })
        }

        // Sticker taps from the info view go to onInfoStickerClick, which keeps them apart from
        // the ask editor's onStickerClick.
        val editorModuleInfoView = helper.getView<EditorModuleInfoView>(R.id.editor_answer_again_module)
        if(editorModuleInfoView!=null){
            editorModuleInfoView.setClickListen(object :EditorModuleInfoView.ClickListen{
                override fun onStickerClick(stickerData: DoodleStickerData) {
                    mOnAdapterChildClickListener?.onInfoStickerClick(stickerData)
                }

            })
        }
    }

    /**
     * onImageClick and onStickerClick come from EditorModuleView, while onInfoStickerClick comes
     * from EditorModuleInfoView.
     */
    interface OnAdapterChildClickListener{
        fun onImageClick(imageUrl: String)
        fun onStickerClick(stickerData: DoodleStickerData)
        fun onInfoStickerClick(stickerData: DoodleStickerData)
    }
}
