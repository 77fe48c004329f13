/*
 * Shows a quiz report card from a title, video id and optional ready-made report taken from the
 * launching intent, fetching the report through the view model when none was passed. fillData
 * copies the score, time used and per-question answer histories into the view model, whose items
 * list backs a seven-column grid. The back, redo and analysis buttons and each grid cell reopen
 * the exercise screen with the stored answer histories.
 */
package com.pelvavex.mini.view.exercise

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ReportCardActivityBinding
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.autoDisposeSingle
import com.pelvavex.mini.helper.network.LoadingInterface
import com.pelvavex.mini.model.data.ReportEntity
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.exercise.viewmodel.ReportCardViewModel
import com.pelvavex.mini.view.exercise.viewmodel.ReportItemViewModelWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.AnalyticsUtils
import unnamed.ToastUtil

class ReportCardActivity : BaseActivity<ReportCardActivityBinding>(),
    ItemClickPresenter<ReportItemViewModelWrapper>, LoadingInterface {
    /**
     * Falls back to 0 when the intent has no video id; used both for fetching the report and for
     * reopening the exercise.
     */
    private var mVideoId: Int = 0
    private var mTitle = ""
    /**
     * A non-null report skips the network request; a successful fetch stores it here, so later
     * loads reuse it.
     */
    private var mReportEntity: ReportEntity? = null

    private val mViewModel: ReportCardViewModel by viewModel()

    /**
     * The adapter shares the view model's items list, so entries added in fillData appear in the
     * grid; setting the presenter routes cell taps to onItemClick.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<ReportItemViewModelWrapper>(
            this,
            R.layout.item_report,
            mViewModel.items
        ).apply {
            setItemPresenter(this@ReportCardActivity)
        }
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.layoutStateViewModel = this
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色
            .init()
        intent.apply {
            mTitle = getStringExtra(ActivityLauncher.EXTRA_TITLE) ?: ""
            mReportEntity =
                getSerializableExtra(ActivityLauncher.EXTRA_REPORT_ENTITY) as ReportEntity?
            mVideoId = getIntExtra(ActivityLauncher.EXTRA_VIDEO_ID, 0)
        }
        mBinding.titleText.setText(mTitle)
        mBinding.cardList.apply {
            // Seven cells per row: ten answers fill one row of seven and three cells of the next.
            layoutManager = GridLayoutManager(this@ReportCardActivity, 7)
            adapter = mAdapter
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // A cached report is filled straight in; only a missing one triggers fetchReport.
        mReportEntity?.run {
            fillData()
        } ?: run {
            mViewModel.fetchReport(mVideoId)
                .autoDisposeSingle(this)
                .subscribe({ json ->
                    if (json.isSuccess && json.data != null) {
                        mReportEntity = json.data
                        fillData()
                    } else {
                        // An unsuccessful response and a null payload get the same load state, -1,
                        // as a thrown error.
                        mViewModel.updateLoadState(-1)
                    }
                }, { e ->
                    ToastUtil.showToast(App.getApp(), "" + e.message)
                    mViewModel.updateLoadState(-1)
                })
        }
    }

    private fun fillData() {
        mViewModel.apply {
            reset()
            mReportEntity?.run {
                // For example, 8 correct out of 10 shows as "8/10".
                scoreText.set("${correctCount}/${questionCount}")
                // Only a perfect score hides the review button, and nothing here shows it again.
                if (correctCount == questionCount) {//做对了所有的题，屏蔽错题选择按钮
                    mBinding.reviewButton.visibility = View.GONE
                }
                // The this@apply qualifier is needed because inside run the report's own useTime
                // and answerHistories would otherwise shadow the view model's fields.
                this@apply.useTime.set(useTime)
                this@apply.answerHistories.addAll(answerHistories)
                // mapIndexed gives each cell its index in the history list, which onItemClick
                // later passes as the starting position.
                items.addAll(answerHistories.mapIndexed { index, answerHistory ->
                    ReportItemViewModelWrapper(
                        index,
                        answerHistory
                    )
                })
            }
        }
    }

    @SingleClick
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.tvRedo -> {
                ActivityLauncher.INSTANCE.openExercise(this, mVideoId, mTitle)
                AnalyticsUtils.trackEvent(this, "btn_re_exercise")
            }
            R.id.allBTN -> {
                // Differs from the errorBTN call only in its last argument, 0 here and 1 there.
                ActivityLauncher.INSTANCE.openExerciseWithAnswers(
                    this,
                    mVideoId,
                    mTitle,
                    mViewModel.answerHistories, 0, 0
                )
                AnalyticsUtils.trackEvent(this, "btn_all_analyze")
            }
            R.id.errorBTN -> {
                ActivityLauncher.INSTANCE.openExerciseWithAnswers(
                    this,
                    mVideoId,
                    mTitle,
                    mViewModel.answerHistories,
                    0,
                    1
                )
                AnalyticsUtils.trackEvent(this, "btn_error_analyze")
            }
        }
    }

    /**
     * With a cached report, a refresh only refills the view model and makes no request.
     */
    override fun onRefresh() {
        loadData(true)
    }

    @SingleClick
    override fun onItemClick(v: View?, item: ReportItemViewModelWrapper) {
        ActivityLauncher.INSTANCE.openExerciseWithAnswers(
            this@ReportCardActivity,
            mVideoId,
            mTitle,
            mViewModel.answerHistories,
            item.position, 0
        )
    }

    override fun initListener() {
    }

    override fun getLayoutId() = R.layout.report_card_activity
}
