package com.pelvavex.mini.view.exercise

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ChoiceQuestionFragmentBinding
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.widget.AspectImageView
import com.pelvavex.mini.model.data.SubjectEntity
import com.pelvavex.mini.view.base.BaseFragment
import unnamed.ChoiceViewModel as ChoiceItemViewModelWrapper
import com.pelvavex.mini.view.exercise.viewmodel.ChoiceQuestionViewModel
import com.zzhoujay.richtext.ImageHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.ArrayList
import java.util.Arrays
import unnamed.ActivityLauncher
import com.bumptech.glide.Glide as ImageLoader2
import com.zzhoujay.richtext.RichText as RichTextBuilder

/**
 *  选择题
 */
class ChoiceQuestionFragment : BaseFragment<ChoiceQuestionFragmentBinding>(), ItemClickPresenter<ChoiceItemViewModelWrapper> {

    private val mViewModel by lazy { getViewModel<ChoiceQuestionViewModel>() }
    private val mAdapter: SingleTypeAdapter<ChoiceItemViewModelWrapper> by lazy { SingleTypeAdapter<ChoiceItemViewModelWrapper>(mContext, R.layout.item_choice, list).apply { setItemPresenter(this@ChoiceQuestionFragment) } }

    override fun getLayoutId() = R.layout.choice_question_fragment

    val list = ObservableArrayList<ChoiceItemViewModelWrapper>()

    /**
     * Eleven non-breaking-space entities, which Html.fromHtml renders as blank space.
     */
    val suffix = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"

    private fun showAnalysis() {
        // Making the stub visible inflates it, so this must come before reading root, which is
        // null until inflation.
        mBinding.stubView.viewStub?.visibility = View.VISIBLE
        mBinding.stubView.root?.apply {
            //视频解析
            if (mViewModel.entity.analysisUrl?.isNotEmpty() == true) {
                findViewById<View>(R.id.videoAnalysis).visibility = View.VISIBLE
                (findViewById<View>(R.id.ivCover) as AspectImageView).also {
                    ImageLoader2
                            .with(mContext)
                            .load(mViewModel.entity.screenshot)
                            .centerCrop()
                            .into(it)
                    it.setOnClickListener {
                        activity?.let {
                            ActivityLauncher.INSTANCE.openVideoPlayLand(
                                    it,
                                    mViewModel.entity.screenshot,
                                    mViewModel.entity.analysisUrl
                            )
                        }
                    }
                }
            }

            //文本解析
            findViewById<View>(R.id.textAnalysis).visibility = View.VISIBLE
            setRichText(
                    findViewById<View>(R.id.tv_analysis) as TextView,
                    mViewModel.entity.analysis ?: "无"
            )
            (findViewById<View>(R.id.tvAnswer) as TextView).text = mViewModel.entity.userAnswerStr
                    ?: "--"
            (findViewById<View>(R.id.tvRightAnswer) as TextView).text = mViewModel.entity.rightAnswer
                    ?: "--"
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.entity?.let { _data ->
            mBinding.titleView.text = when (_data.questionType) {
                1 -> "单选"
                2 -> "多选"
                else -> "未知"
            }

            // This rewrites the entity's own title, so the label is gone for every later use of
            // this entity, and a second call finds nothing to replace.
            // The tag covers the stem's type word, blanked to the tag's width (单选题 and, under the 多选 tag, 多选题).
            if(_data.title.contains("单选题") || _data.title.contains("多选题")){
                _data.title = _data.title.replace("单选题",suffix).replace("多选题",suffix)
            }

            setRichText(mBinding.contentView, _data.title)
            _data.choices?.also { choices ->
                mBinding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    isFocusable = false
                    adapter = mAdapter
                }
                // Options are appended to the list the adapter was built on, so the adapter reads
                // these items.
                list.addAll(choices.map {
                    ChoiceItemViewModelWrapper(mViewModel.mode, it, _data)
                })
                mAdapter.notifyDataSetChanged()
            }

            // Mode 1 also shows the answers and the analysis.
            if (mViewModel.mode == 1) {
                showAnalysis()
            }
        }

    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        arguments?.also {
            mViewModel?.mode = it.getInt(ActivityLauncher.INSTANCE.exerciseType, 0)   // 1: the analysis (mode is what the page reads)
            mViewModel.answerVisible.set(it.getBoolean(ActivityLauncher.INSTANCE.isLast, false))
            mViewModel?.entity = it.getSerializable(ActivityLauncher.INSTANCE.subject) as SubjectEntity
        }
    }

    @SingleClick
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.commitBTN -> (activity as ExerciseActivity).commit(true)
        }
    }

    fun clickSelect(index: String):Boolean {
        var isNext = true
        mViewModel.entity?.also {
            // The answer list is created on the first tap.
            if (it.userAnswer == null) {
                it.userAnswer = ArrayList()
            }
            it.userAnswer?.apply {
                if (it.questionType == 2) {
                    if (contains(index)) {
                        remove(index)
                    } else {
                        add(index)
                    }

                    // Multi-choice answers are kept sorted, so tapping C then A stores ["A","C"]
                    // whatever the tap order.
                    if (size > 1) {
                        var ss = this.toTypedArray<String>()
                        Arrays.sort(ss)
                        this.clear()
                        this.addAll(Arrays.asList(*ss))
                    }

                    // A multi-choice tap never advances, because the user may still add or remove
                    // options.
                    isNext = false
                } else {
                    // Single choice: tapping the selected option clears it and stays put; tapping
                    // another replaces it and reports that the next question may be shown.
                    if (contains(index)) {
                        remove(index)
                        isNext = false
                    } else {
                        clear()
                        add(index)
                        isNext = true
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        return isNext
    }

    //模式为0时选中后自动下一题
    override fun onItemClick(v: View?, item: ChoiceItemViewModelWrapper) {
        // Because && short-circuits, clickSelect runs only in mode 0, so taps in other modes
        // record no answer.
        if (mViewModel.mode == 0 && clickSelect(item.key)) {
            (activity as ExerciseActivity).scrollToNext()
        }
    }

    private fun setRichText(tv: TextView, text: String = "") {
        // Text with an image tag goes through RichTextBuilder with fit_xy scaling; plain HTML is
        // parsed directly.
        if (text.contains("<img")) {
            RichTextBuilder.from(text)
                    .scaleType(ImageHolder.ScaleType.fit_xy)
                    .into(tv)
        } else {
            // API 24 added the flagged overload; older devices use the deprecated single-argument
            // form.
            if (Build.VERSION.SDK_INT >= 24) {
                tv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tv.text = Html.fromHtml(text)
            }
        }
    }

    override fun isAutoUmeng() = false
}
