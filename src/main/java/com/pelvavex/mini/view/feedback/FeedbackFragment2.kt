/*
 * Displays a paged feedback conversation in a bottom-up RecyclerView backed by the item list in
 * FeedbackViewModel. loadData fetches a page, updates hasMore and the pull gesture, and appends
 * one entry per message plus one date entry per record to that shared list. The adapter maps each
 * entry's class to a layout through ItemTypeResolver, and ItemDecoratorImpl loads the bitmaps for
 * image rows. A commit event, or the fragment being shown again, triggers a reload with isRefresh
 * true.
 */
package com.pelvavex.mini.view.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.FeedbackFragment2Binding
import com.pelvavex.mini.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.feedback.viewmodel.FeedbackViewModel
import kotlinx.android.synthetic.main.feedback_fragment2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ChatMessageModel
import unnamed.ColorChangeEvent
import unnamed.DateFeedbackItem
import unnamed.EventFeedbackCommit
import unnamed.IncomingImageItem
import unnamed.IncomingMessageItem
import unnamed.LayoutStateModel
import unnamed.LeftImageMessage
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.toast
import unnamed.startActivity

class FeedbackFragment2 : BaseFragment<FeedbackFragment2Binding>(), LayoutStateModel{
    /**
     * LayoutStateModel callback; it asks for a full reload, while the pull gesture wired in
     * initAdapter passes false.
     */
    override fun onRefresh() {
        loadData(true)
    }

    /**
     * Lazy, so the Koin view model is resolved on first access rather than when the fragment
     * object is built.
     */
    private val viewModelDelegate = lazy { getViewModel<FeedbackViewModel>() }
    private val mViewModel: FeedbackViewModel by viewModelDelegate

    /**
     * The adapter receives mViewModel.items itself, so every add or clear in loadData changes what
     * it shows. These ids must match those ItemTypeResolver returns; id 0 is the bottom layout,
     * used for the Int 0 that a refresh puts at index 0.
     */
    private val adapterDelegate = lazy {
        MultiTypeAdapter(mContext,
            mViewModel.items, ItemTypeResolver())
            .apply {
                addViewType(1,
                    R.layout.item_incoming_msg
                )
                addViewType(2,
                    R.layout.item_incoming_img
                )
                addViewType(3,
                    R.layout.item_outcoming_msg
                )
                addViewType(4,
                    R.layout.item_outcoming_img
                )
                addViewType(5,
                    R.layout.item_date_feedback)
                addViewType(0,
                    R.layout.item_feedbak_bottom)

                setItemDecorator(ItemDecoratorImpl(this@FeedbackFragment2))
            }
    }
    val mAdapter by adapterDelegate

    override fun getLayoutId(): Int {
        return R.layout.feedback_fragment2
    }

    override fun onSetup() {
    }

    private fun initAdapter(){
        // With reverseLayout true, index 0 is drawn at the bottom, so entries appended later
        // appear higher up, where the pull gesture fetches further pages.
        val manager = LinearLayoutManager(context,RecyclerView.VERTICAL,true)
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter
        refreshLayout.setOnRefreshListener(OnRefreshListener {
            loadData(false)
        })
    }

    override fun loadData(isRefresh: Boolean) {
        // The loading state is shown only when nothing is listed yet; later pages load without it.
        if(mViewModel.items.size == 0){
            mViewModel.showLoading()
        }
        if(mViewModel.hasMore || isRefresh){
            mViewModel.loadFeedback(isRefresh)
                ?.bindJsonSingle(this)
                ?.subscribe({ result->
                    mViewModel.hideLoading()
                    refreshLayout.finishRefresh()
                    // Example: current 3 of pages 3 ends paging and disables the pull gesture,
                    // while current 2 of 3 keeps both on.
                    if(result.data?.current!! >= result.data?.pages!!){
                        mViewModel.hasMore = false
                        refreshLayout.setEnableRefresh(false)
                    } else {
                        mViewModel.hasMore = true
                        refreshLayout.setEnableRefresh(true)
                    }
                    result.data?.records?.takeIf { it.isNotEmpty() }?.let {
                        // If the last record's createTime equals the stored one, the whole page is
                        // skipped, so repeated refreshes add no duplicates. An empty records list
                        // adds nothing.
                        if(it.last().createTime != mViewModel.lastCreateTime) {
                            // On refresh the list is rebuilt: it is cleared, lastCreateTime is
                            // stored, and Int 0 goes first so the bottom layout sits at the
                            // bottom. Later pages only append, so lastCreateTime keeps the first
                            // page's value.
                            if(isRefresh){
                                mViewModel.items.clear()
                                mViewModel.lastCreateTime = it.last().createTime
                                mViewModel.items.add(0)
                            }
                            it.forEach { item ->
                                // The list is laid out reversed, so each record's messages are added last to first
                                for (x in item.feedbackInfos.size-1 downTo 0) {
                                    // userType 1 records become ChatMessageModel or
                                    // LeftImageMessage (view types 3 and 4), and userType 2
                                    // records become IncomingMessageItem or IncomingImageItem
                                    // (types 1 and 2). Any other type pair adds nothing.
                                    if(item.feedbackInfos[x].type==1&&item.userType==1) {
                                        mViewModel.items.add(ChatMessageModel(item.feedbackInfos[x],item.userHeadimg))
                                    }
                                    if(item.feedbackInfos[x].type==2&&item.userType==1) {
                                        mViewModel.items.add(LeftImageMessage(item.feedbackInfos[x],item.userHeadimg))
                                    }
                                    if(item.feedbackInfos[x].type==1&&item.userType==2) {
                                        mViewModel.items.add(IncomingMessageItem(item.feedbackInfos[x],item.userHeadimg))
                                    }
                                    if(item.feedbackInfos[x].type==2&&item.userType==2) {
                                        mViewModel.items.add(IncomingImageItem(item.feedbackInfos[x],item.userHeadimg))
                                    }
                                }
                                // The date is added after the record's messages, so in the
                                // reversed layout it shows above them; a createTime of 0 or less
                                // adds no date.
                                if(item.createTime>0) {
                                    mViewModel.items.add(
                                        DateFeedbackItem(item.createTime)
                                    )
                                }
                            }
                        }
                    }
                },{
                    // If the message is null, appending "" makes the toast show the text "null".
                    toast(it.message+"")
                    refreshLayout.finishRefresh()
                    // -1 is set only when nothing has loaded, so a failed later page leaves the
                    // shown list in place.
                    if(mViewModel.items.size == 0){
                        mViewModel.updateState(-1)
                    }
                })
        }
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.stateViewModel = this
        feedbackFB.setOnClickListener {
            startActivity(WriteOpinionActivity::class.java)
        }
        initAdapter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedbackCommit(event: EventFeedbackCommit) {
        // lastCreateTime is reset to 0 so the createTime check in loadData cannot skip the first
        // page of this reload.
        mViewModel.items.clear()
        mViewModel.lastCreateTime = 0L
        loadData(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            EventBus.getDefault().post(ColorChangeEvent(1))
            // The list is reloaded on show only if it has items; if the server's first page is
            // unchanged, the createTime check skips it and nothing is duplicated.
            if(mViewModel.items.size > 0){
                loadData(true)
            }
        }
    }
}
