/*
 * Loads a video's question list, shows each question as a ChoiceQuestionFragment page in a
 * ViewPager, and submits the collected answers as a CardEntity. loadData asks the view model for
 * the list, setData fills mViewModel.subjectList, and only after that does setupViewPager build
 * the adapter and start the timer. Exercise type 0 is a fresh self-test with a running clock and a
 * flagged last page. Any other type replays history from mAnswerList. The subject list, currentPos
 * and the elapsed time are shared across paging, the answer card dialog and commit.
 */
package com.pelvavex.mini.view.exercise

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ExerciseActivityBinding
import com.pelvavex.mini.helper.extens.autoDisposeSingle
import com.pelvavex.mini.model.data.AnswerHistory
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.CardEntity
import com.pelvavex.mini.model.data.ReportEntity
import com.pelvavex.mini.model.data.SubjectAnswer
import com.pelvavex.mini.model.data.SubjectEntity
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.exercise.viewmodel.ExerciseViewModel
import com.pelvavex.mini.view.widget.CardDialog
import com.pelvavex.mini.view.widget.ViewPagerScroller
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ActivityLauncher
import unnamed.TimeFormatUtils2
import unnamed.EventExercise
import unnamed.FinishActivityManager
import unnamed.LayoutStateModel
import unnamed.LoadingDialog2
import unnamed.ToastUtil

class ExerciseActivity : BaseActivity<ExerciseActivityBinding>(), LayoutStateModel {

    private var mExerciseType : Int = 0
    private var mVideoId : Int = 0
    /**
     * Holds the page index. It starts from the intent and setupViewPager applies it, then
     * onPageSelected keeps it updated so scrollToNext and the "n/total" header follow the visible
     * page.
     */
    private var currentPos : Int = 0
    /**
     * Only read when mExerciseType is non-zero. It is matched to the loaded subjects by index, so
     * both lists must be in the same order.
     */
    private var mAnswerList : ArrayList<AnswerHistory>? = null
    /**
     * When non-zero, setData leaves out every replayed subject whose isTrue equals 1, so only the
     * other questions are paged.
     */
    private var analisisType : Int =0

    override fun getLayoutId(): Int  = R.layout.exercise_activity

    private val mViewModel: ExerciseViewModel by viewModel()

    private var mTitle : String = ""

    override fun initView() {

        mBinding.viewModel = mViewModel
        mBinding.stateViewModel = this

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()

        intent ?. let {
            mExerciseType = it.getIntExtra(ActivityLauncher.INSTANCE.exerciseType,0)
            mTitle = it.getStringExtra(ActivityLauncher.INSTANCE.title) ?: ""
            mVideoId = it.getIntExtra(ActivityLauncher.INSTANCE.videoId,0)
            currentPos = it.getIntExtra(ActivityLauncher.INSTANCE.position,0)
            analisisType = it.getIntExtra(ActivityLauncher.INSTANCE.analysisType,0)
            mAnswerList = it.getSerializableExtra(ActivityLauncher.INSTANCE.answerList) as ArrayList<AnswerHistory>?
        }

        //增加控制viewpager切换时的滑动速度的功能
        val mScroller = ViewPagerScroller(this)
        // Each page change animates over 500 ms.
        mScroller.setScrollDuration(500)
        mScroller.initViewPagerScroll(mBinding.viewPager)
    }

    fun selectPos(pos : Int)
    {
        //跳转至选中的题目
        mBinding.viewPager.setCurrentItem(pos,true)
    }

    @SingleClick
    override fun onClick(v: View?) {
        when (v ?. id){
            R.id.ivBack -> {
                //返回按钮
                onBackPressed()
            }
            R.id.ivCard -> {
                //答题卡按钮
                showCardDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        myHandler.removeCallbacksAndMessages(null)
    }

    override fun onRefresh() {
        loadData(true)
    }

    /**
     * isRefresh is ignored. Every call reloads by mVideoId and hands success to setData and
     * failure to onLoadError.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadSubjectList(mVideoId)
            .autoDisposeSingle(this)
            .subscribe({setData(it)},{onLoadError(it)})
    }

    /**
     * Returns the view model's live list, not a copy, so the card dialog sees answers as they
     * change.
     */
    fun getSubjectList(): java.util.ArrayList<SubjectEntity> {
        return mViewModel.subjectList
    }

    private fun setData(json : BaseJson<List<SubjectEntity>>)
    {
        mViewModel.run {
                // A failed response or missing data puts the layout into load state -1 and builds
                // no pages.
                if (!json.isSuccess() || json.data == null){
                    setLoadState(-1)
                }else{
                    // An empty list shows a toast and leaves the screen instead of opening an
                    // empty pager.
                    if ((json.data as List<SubjectEntity>).isEmpty()){
                        ToastUtil.show(App.getApp(), "该视频未配置题目")
                        onBackPressed()
                    }else{
                        // For a replay, the answers are copied onto the subjects position by
                        // position. Example: with 5 subjects, 2 of them with isTrue equal to 1,
                        // and a non-zero analisisType, 3 pages are added.
                        if (mExerciseType !=0 && (json.data as List<SubjectEntity>).size == mAnswerList!!.size){
                            //如果是历史记录进来的，需要把答案之类设置进来
                            for (i in (json.data as List<SubjectEntity>).indices)
                            {
                                (json.data as List<SubjectEntity>)[i].isTrue = mAnswerList!![i].isTrue
                                (json.data as List<SubjectEntity>)[i].userAnswerStr = mAnswerList!![i].userAnswer

                                if (analisisType ==0 || (json.data as List<SubjectEntity>)[i].isTrue !=1)
                                subjectList.add((json.data as List<SubjectEntity>)[i])
                            }
                        }else if (mExerciseType != 0 && (json.data as List<SubjectEntity>).size != mAnswerList!!.size){
                            // On a size mismatch only a toast is shown. subjectList stays empty,
                            // so the pager built below has zero pages.
                            ToastUtil.show(App.getApp(), "该视频练习已变更，请返回重做")
                        }else{
                            subjectList.addAll((json.data as List<SubjectEntity>))
                        }
                        // The pager is built only after subjectList is filled, because getCount
                        // and getItem read it directly.
                        setupViewPager()
                        showContent()
                    }
                }
        }
    }

    //设置viewpager
    private fun setupViewPager()
    {
        mBinding.viewPager.run {
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager){
                override fun getCount(): Int {
                    return mViewModel.subjectList.size
                }

                // Builds a new fragment for each position and passes the exercise type and that
                // position's subject through its arguments.
                override fun getItem(position: Int): Fragment {
                    val fragment = ChoiceQuestionFragment()

                    var bundle = Bundle()
                    bundle.putInt(ActivityLauncher.INSTANCE.exerciseType, mExerciseType)
                    bundle.putSerializable(ActivityLauncher.INSTANCE.subject, mViewModel.subjectList[position])

                    // Example: with 4 subjects, only position 3 gets isLast, and only in self-test
                    // mode.
                    if(mExerciseType == 0 && position == mViewModel.subjectList.size - 1){
                        //如果是最后一道，并且是自测，需要提交
                        bundle.putBoolean(ActivityLauncher.INSTANCE.isLast, true)
                    }

                    fragment.arguments = bundle

                    return fragment
                }
            }

            setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Example: currentPos 2 with 5 subjects sets the header to "3/5".
                override fun onPageSelected(position: Int) {
                    currentPos = position
                    mViewModel.topIndex.set("${currentPos + 1}/${mViewModel.subjectList.size}")
                }

            })
        }

        // Guarding against size 0 avoids a "1/0" header when there are no pages.
        if (mViewModel.subjectList.size > 0)
            mViewModel.topIndex.set("${currentPos + 1}/${mViewModel.subjectList.size}")

        // The clock starts at "00:00" and the first tick comes one second later. It only runs in
        // self-test mode.
        if (mExerciseType ==0) {
            mBinding.subtitleText.text = "00:00"
            myHandler.sendEmptyMessageDelayed(0,1000)
        }

        // Jumps to the position from the intent. Position 0 is already the default page.
        if (currentPos !=0) mBinding.viewPager.currentItem = currentPos
    }

    /**
     * Moves one page past the tracked position with animation.
     */
    fun scrollToNext()
    {
        mBinding.viewPager.setCurrentItem(currentPos + 1,true)
    }

    /**
     * Counts the seconds since the timer started. commit sends this value as useTime.
     */
    private var time : Int = 0

    @SuppressLint("HandlerLeak")
    private val myHandler = TimerHandler()

    //每秒刷新一次答题计时
    inner class TimerHandler : Handler()
    {
        // Each tick adds a second, shows it formatted as milliseconds (65 seconds is passed as
        // 65000), and schedules the next tick. The loop runs until onDestroy removes the queued
        // messages.
        override fun handleMessage(msg: Message) {
            time++
            mBinding.subtitleText.text = TimeFormatUtils2.formatDuration(1000*time.toLong())
            sendEmptyMessageDelayed(0,1000)
        }
    }

    /**
     * isShowCard chooses what happens when some answer is missing: true shows the answer card,
     * false asks for confirmation. If every question has an answer, the card is submitted right
     * away.
     */
    fun commit(isShowCard : Boolean = false)
    {
        mViewModel.run {

            // Set when any subject's userAnswer is null or empty. One unanswered question is
            // enough.
            var IS_NULL_ANSWER = false

            val card = CardEntity()
            card.videoId = mVideoId
            for (item in subjectList)
            {
                val subjectAnswer = SubjectAnswer()
                subjectAnswer.questionId = item.questionId
                if (item.userAnswer !=null && item.userAnswer ?. size !=0)
                    subjectAnswer.answer.addAll(item.userAnswer!!)
                else
                    IS_NULL_ANSWER = true

                // Every question gets the same total elapsed time, not a per-question time.
                subjectAnswer.useTime = time
                card.answerList.add(subjectAnswer)
            }

            if (IS_NULL_ANSWER){

                if (isShowCard)
                {
                    //弹答题卡的时候，如果有未答，肯定是要提醒的
                    showCardDialog()
                }else{
                    //如果是点击了提交按钮，还是需要确认一下
                    confirmCommit(card)
                }

                return
            }
            // Only reached when all questions have answers.
            commitExercise(card)
        }
    }

    /**
     * A new dialog is built on each call, so it shows the current answers.
     */
    private fun showCardDialog()
    {
        //每次弹出，都需要刷新视图
        CardDialog(this, mExerciseType, mTitle, getSubjectList()).show()
    }

    /**
     * The loading dialog shown here is dismissed in both onCommitResult and onCommitError.
     */
    private fun commitExercise(ca : CardEntity)
    {
        //提交信息，弹出加载框
        LoadingDialog2.show(this)
        mViewModel.commit(ca)
            .autoDisposeSingle(this)
            .subscribe({onCommitResult(it)},{onCommitError(it)})
    }

    /**
     * On success it posts EventExercise for the video, closes any open ReportCardActivity, opens a
     * new report with the returned data, and then leaves this screen. On failure it shows the
     * server message.
     */
    private fun onCommitResult(json: BaseJson<ReportEntity>)
    {
        LoadingDialog2.dismiss()
        mViewModel.run {
            if (!json.isSuccess() || json.data == null){
                ToastUtil.show(App.getApp(), "" + json.msg)
            }else{
                //如果成功,则发送事件
                EventBus.getDefault().post(EventExercise(mVideoId))

                //如果成功了，需要把之前的报告页面也finish掉
                FinishActivityManager.companion.getInstance().finishActivity(ReportCardActivity::class.java)

                // Opening the report before onBackPressed makes it replace this screen instead of
                // returning to the previous one.
                ActivityLauncher.INSTANCE.openReportCard(this@ExerciseActivity, mVideoId ,mTitle ,json.data as ReportEntity)
                onBackPressed()
            }
        }
    }

    /**
     * Submits only when the user confirms. The cancel action just closes the dialog.
     */
    private fun confirmCommit(ca: CardEntity)
    {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle("提示信息")
            .setMessage("还未完成练习，确认提交？")
            .addAction("取消", CancelListener())
            .addAction("确定", object :
                QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    dialog.dismiss()
                    commitExercise(ca)
                }
            })
            .create()
            .show()
    }

    /**
     * The error message is prefixed with an empty string, so a null message still produces text
     * for the toast.
     */
    private fun onCommitError(e : Throwable)
    {
        LoadingDialog2.dismiss()
        ToastUtil.show(App.getApp() , "" + e.message)
    }

    /**
     * Dismisses the dialog and does nothing else. It is shared as the cancel action.
     */
    class CancelListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Shows the error and puts the layout into the same -1 load state used for a failed response.
     */
    private fun onLoadError(e : Throwable)
    {
        ToastUtil.show(App.getApp(), "" + e.message)
        mViewModel.setLoadState(-1)
    }

}
