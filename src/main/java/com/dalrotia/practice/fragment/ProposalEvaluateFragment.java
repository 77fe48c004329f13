/*
 * Runs the essay-evaluation page: a list of source materials sits above a split view, and a
 * ViewPager of questions sits below it. initData reads the serialized EstimateQuestionBean from
 * the arguments and seeds questions with its saved records. It then fetches the JSON at the bean's
 * URL; the callback merges the fetched question content into questions, fills materials, updates
 * the counters on the host ProposalEvaluateActivity and attaches the pager adapter and indicator.
 * EventBus events on the main thread change the page, advance past the last question, resize the
 * split and reapply font size. Every page selection is reported to the host through
 * PageSelectListener.
 */
package com.dalrotia.practice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.evaluate.ProposalEvaluateActivity;
import com.dalrotia.practice.adapter.evaluate.MaterialContentAdapter;
import com.dalrotia.practice.adapter.evaluate.ProposalQuestionPagerAdapter;
import com.dalrotia.practice.bean.evaluate.EstimateQuestionBean;
import com.dalrotia.practice.bean.evaluate.EstimateQuestionContentBean;
import com.dalrotia.practice.bean.evaluate.MaterialBean;
import com.dalrotia.practice.bean.evaluate.QuestionBean;
import com.dalrotia.practice.event.evaluate.ChangeSpliteHightEvent;
import com.dalrotia.practice.event.evaluate.EstimateQuestionChangeEvent;
import com.dalrotia.practice.event.evaluate.InsideViewPagerNextExerciseEvent;
import com.dalrotia.practice.event.evaluate.OutSideViewPagerNextExerciseEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ListUtils4;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;

/**
 * 功能描述 :申论测评界面
 *
 */
public class ProposalEvaluateFragment extends EBaseFragment{


    /**
     * Filled by ProposalEvaluateFragment_ViewBinding from the inflated layout; all five are set to
     * null again by unbind.
     */
    @BindView(R2.id.rv_material_list)
    public RecyclerView rvMaterialList;
    @BindView(R2.id.handler)
    public ImageButton handler;
    @BindView(R2.id.vp_pager)
    public ViewPagerFixed vpPager;
    @BindView(R2.id.split)
    public SplitView split;
    @BindView(R2.id.bottom_indicator)
    public CircleIndicator bottomIndicator;

    /**
     * Shared list: it is seeded with saved records in initData and completed by the JSON callback,
     * then given to both the pager adapter and the host activity. Its size decides when
     * toNextPaper leaves this pager.
     */
    public List<QuestionBean> questions=new ArrayList<>();//题目集合
    public ProposalQuestionPagerAdapter pagerAdapter;
    public PageSelectListener pageListener ;
    public MaterialContentAdapter materialAdapter;
    /**
     * Backs materialAdapter, so it is cleared and refilled in place rather than replaced.
     */
    public List<MaterialBean> materials=new ArrayList<>();
    public String jsonUrl;
    /**
     * Kept so the callback can write a freshly built question list back into it through
     * setExer_recode.
     */
    public EstimateQuestionBean estimateQuestion;
    public List<QuestionBean> exerRecords;
    /**
     * Title view inside the material header; it exists only after initView, and setTextSize
     * depends on it.
     */
    public TextView materialHeaderTitle;

    /**
     * Packs the question bean, which must be Serializable, into the arguments that initData reads
     * back under "estimate_question".
     */
    public static Fragment newInstance(EstimateQuestionBean question, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("estimate_question", question);
        bundle.putInt("position", position);
        ProposalEvaluateFragment fragment = new ProposalEvaluateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_proposal_evaluate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //与FragmentActivity进行通信的接口
        pageListener = (PageSelectListener) getActivity();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // With no arguments nothing is fetched, questions stays empty and the pager never gets an
        // adapter.
        if (arguments != null) {
            estimateQuestion = (EstimateQuestionBean) arguments.getSerializable("estimate_question");
            jsonUrl = estimateQuestion.getJson_url();
            exerRecords = estimateQuestion.getExer_recode();
            // Saved records come first; when there are none, the callback builds every question
            // from the fetched JSON instead.
            questions.addAll(exerRecords);

            loadQuestions(jsonUrl);

        }
    }


    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvMaterialList.setLayoutManager(manager);
        materialAdapter = new MaterialContentAdapter(activity, R.layout.exercise_layout_material_content_item, materials);
        rvMaterialList.setAdapter(materialAdapter);

        // Inflated against the RecyclerView for its layout params, but not attached (false),
        // because the adapter adds it as a header.
        View header = LayoutInflater.from(activity).inflate(R.layout.exercise_layout_material_header, rvMaterialList, false);
        materialHeaderTitle = header.findViewById(R.id.material_header_title);
        materialAdapter.addHeaderView(header);
        // Starting split height; a ChangeSpliteHightEvent raises it to 800.
        split.setHight(500);
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initListener calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTextSize();
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                ((ProposalEvaluateActivity)getActivity()).currentPosition.setText(i+1+"");
                pageListener.onPositionSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // 1 is ViewPager.SCROLL_STATE_DRAGGING, so the keyboard hides as soon as the user
                // starts swiping.
                if (1 == i) {

                    KeyboardUtils.hideKeyboard(activity);
                }
            }
        });

        // onPageSelected does not fire for the page already showing, so the starting item is
        // reported by hand.
        pageListener.onPositionSelected(vpPager.getCurrentItem());
        //pager切换item发生改变时，对外公开的接口，改变FragmentActivity UI
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initListener, so no events reach the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void setTextSize() {
        materialHeaderTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * 上下拖动 调整大小事件
     *
     * @param setting
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSplitHight(ChangeSpliteHightEvent setting) {
        // The height is fixed at 800 whatever the event carries.
        split.setHight(800);
    }

    /*题目切换控制位置*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePoistion(EstimateQuestionChangeEvent event){
        if (event!=null){
            int position = event.getPosition();
            // ViewPager clamps out-of-range positions to the first or last page, and it ignores
            // the call while there is no adapter.
            vpPager.setCurrentItem(position);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toNextPaper(InsideViewPagerNextExerciseEvent insideViewPagerNextExerciseEvent) {
        // With 3 questions on item 2, i becomes 3, which is >= 3, so the outer pager is asked to
        // move on; on item 1, i becomes 2 and this pager moves itself.
        int currentItem = vpPager.getCurrentItem();
        int i = currentItem + 1;
        if (i >= questions.size()) {
            EventBus.getDefault().post(new OutSideViewPagerNextExerciseEvent());
        } else {
            vpPager.setCurrentItem(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFontSize(FontSizeSetting fontSizeSetting) {
        setTextSize();
        // Rebinds every material row after the header title has been resized.
        materialAdapter.notifyDataSetChanged();
    }

    private void loadQuestions(String url) {
        showLoadingDialog();
        // Empties materials before the fetch, so a repeated load does not append a second copy.
        if (ListUtils4.isEmpty(materials)) {

        } else {
            materials.clear();
        }
        callEnqueue(getPelvavexApi().getJsonContent(url), new SimpleCallBackB() {
            @Override
            public void onSuccess(String s) {
                dismissLoadingDialog();
                EstimateQuestionContentBean bean = JsonUtils.fromJson(s, EstimateQuestionContentBean.class);
                List<MaterialBean> material = bean.getMaterial();
                List<QuestionBean> question = bean.getQuestion();
                // No saved records: each fetched question is copied into a new QuestionBean,
                // userScore included, and the resulting list is stored back on estimateQuestion.
                if (ListUtils4.isEmpty(questions)) {//传进来为空
                    for (int i = 0; i < question.size(); i++) {
                        QuestionBean questionBean = new QuestionBean();
                        //获取转换bean后的题目信息
                        List<String> answer = question.get(i).getAnswer();
                        String score = question.get(i).getScore();
                        String stem = question.get(i).getStem();
                        String note = question.get(i).getNote();
                        String question_id = question.get(i).getQuestion_id();
                        String userScore = question.get(i).getUserScore();

                        //赋值给bean的题目
                        questionBean.setScore(score);
                        questionBean.setQuestion_id(question_id);
                        questionBean.setUserScore(userScore);
                        questionBean.setScore(score);
                        questionBean.setNote(note);
                        questionBean.setStem(stem);
                        questionBean.setAnswer(answer);
                        questions.add(questionBean);
                    }
                    estimateQuestion.setExer_recode(questions);
                } else {//传进来不为空，修改原本的数据
                    if (ListUtils4.isEmpty(question)) {
                    } else {
                        //传进来的题目赋值
                        for (int i = 0; i < questions.size(); i++) {
                            List<String> answer = question.get(i).getAnswer();
                            String score = question.get(i).getScore();
                            String stem = question.get(i).getStem();
                            String note = question.get(i).getNote();
                            String question_id = question.get(i).getQuestion_id();

                            questions.get(i).setAnswer(answer);
                            questions.get(i).setScore(score);
                            questions.get(i).setStem(stem);
                            questions.get(i).setNote(note);
                            questions.get(i).setQuestion_id(question_id);
                        }
                    }
                }
                // Materials are appended only when the JSON has some; the header is still shown
                // either way.
                if (ListUtils4.isEmpty(material)) {
                } else {
                    materials.addAll(material);
                }



                ((ProposalEvaluateActivity)getActivity()).tvTotalCount.setText(""+question.size());
                ((ProposalEvaluateActivity)getActivity()).currentPosition.setText((vpPager.getCurrentItem()+1)+"");

                ((ProposalEvaluateActivity)getActivity()).appendQuestions(questions);
                // A new adapter is built on every successful load, over the same shared questions
                // list.
                pagerAdapter = new ProposalQuestionPagerAdapter(getChildFragmentManager(), questions);

                vpPager.setAdapter(pagerAdapter);
                bottomIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
                bottomIndicator.setViewPager(vpPager);
                // Materials are filled above, so the list is refreshed only after the pager is set
                // up.
                materialAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int i, String s) {
                super.onFailed(i, s);
                // On failure only the loading dialog is dismissed; the pager is left without an
                // adapter and the counters are left unchanged.
                dismissLoadingDialog();

            }
        });
    }


    //与FragmentActivity进行通信的接口，改变UI
    public interface PageSelectListener {
        void onPositionSelected(int i);
    }
}
