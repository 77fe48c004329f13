/*
 * Shows the user's wrong-question book as two pages in a non-swipeable pager, one grouped by exam
 * and one by date, under a subject dropdown and an all-questions or noted-only filter. On start it
 * fetches the subject list from the server and picks the subject saved in preferences, or else the
 * first one. It saves that choice and posts a SelectProjectEvent carrying the chosen id on the
 * default EventBus. The pages report their item counts back through MypaperTotalNum events, and
 * those counts drive the label for the visible page. A DeleteMyPaperEvent only sets needReload, so
 * the subject list is fetched again later.
 */
package com.dalrotia.tikulib.view.activity.wrong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.CommonFragmentAdapter;
import com.dalrotia.tikulib.adapters.SelectProjectAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.SelectProjectBean;
import com.dalrotia.tikulib.beans.mypaper.MyPaperDoExercise;
import com.dalrotia.tikulib.constants.SpConstants;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.events.MypaperTotalNum;
import com.dalrotia.tikulib.events.SelectProjectEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.fragment.wrong.WrongPaperTimePage;
import com.dalrotia.tikulib.view.fragment.wrong.WrongQuePaperSortPage;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.HeadSwitchYellowTitle;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.SimpleAnimationListener;

public class WrongQuePagerActivity extends BaseActivity {
    @BindView(3673)
    public LinearLayout allQuestionll;
    @BindView(6195)
    public View lineAllQuestion;
    @BindView(4963)
    public LinearLayout questionNotell;
    public WrongPaperTimePage myPaperTimePage;
    public WrongQuePaperSortPage myPaperSortPage;
    @BindView(3874)
    public CommonTitleBar commonTitleBar;
    @BindView(4247)
    public HeadSwitchYellowTitle headSwitchTitle;
    @BindView(6313)
    public NoScrollViewPager myPaperViewPager;
    /**
     * Channel value sent with the logged-in user id when requesting the subject list.
     */
    public static final String WRONG_QUE_LIST_CHANNEL = "1";
    /**
     * Subject id that hides the exam/date switch and selects its right-hand (by date) button, via
     * ifSubjectIdEqualsOther.
     */
    public static final String SUBJECT_ID_OTHER = "-1";//其他的考区ID
    public ArrayList<Fragment> listFragment;
    public ArrayList<String> list_Title;
    @BindView(6275)
    public View lineQuestionNote;
    @BindView(6020)
    public TextView tvSelectProject;
    @BindView(4486)
    public ImageView ivSelectArrow;
    @BindView(5154)
    public RelativeLayout rlSelectProject;
    @BindView(5132)
    public RelativeLayout rlProjectView;
    @BindView(5219)
    public RecyclerView rvProjectList;
    @BindView(5652)
    public TextView tvCurrentCityNum;
    @BindView(5535)
    public TextView tvAllQuestion;
    @BindView(5953)
    public TextView tvQuestionNote;
    @BindView(4121)
    public ViewErrorView errorView;
    @BindView(4728)
    public LinearLayout llTopBtn;
    public int all_num;

    /**
     * Filter values passed to both pages through setHasNoteOnly: 0 shows all questions, 1 shows
     * only noted ones.
     */
    public static int ALL_QUESION = 0;
    public static int NOTE_QUESION = 1;
    public Animation occurAnimation;
    public Animation dismissAnimation;
    public Animation alphaDismissAnimation;
    public Animation alphaOccurAnimation;
    /**
     * True while the dropdown is closed, so the next tap on the subject name opens it;
     * showProjectList and dismissProjectList flip it.
     */
    public boolean isDown = true;

    //分页中当前的位置(0,1)
    public int currentPagePosition = 0;

    public SelectProjectAdapter selectProjectAdapter;
    public List<SelectProjectBean> mSelectProjectList = new ArrayList<>();
    /**
     * Starts empty, so the first parsed subject normally counts as a change and triggers the
     * SelectProjectEvent post in parseData.
     */
    public String mCurrentSubjectId = "";
    public int note_num;
    /**
     * True while the noted-only filter is chosen; both reload paths are skipped in that state.
     */
    public boolean hasNoteOnly = false;
    /**
     * Set by a deletion event and cleared by whichever reload path runs first: opening the
     * dropdown or a page reporting zero items.
     */
    public boolean needReload = false;

    @Override
    public int getLayout() {
        return R.layout.fragment_mypaper_base_inner_outer;
    }

    @Override
    public void initData() {
        listFragment = new ArrayList<>();
        list_Title = new ArrayList<>();
        String myPaperSubjectName = Sputils.getString(SpConstants.MY_PAPER_SUBJECT_NAME, "");
        // Shows the last saved subject name at once, before the network reply replaces it.
        tvSelectProject.setText(myPaperSubjectName);

        headSwitchTitle.setGreen_left_text(R.string.mypaper_sort_by_exam);
        headSwitchTitle.setGreen_right_text(R.string.mypaper_sort_by_date);
        headSwitchTitle.setViewPager(myPaperViewPager, new HeadSwitchYellowTitle.onPageChangeListener() {
            @Override
            public void onPageChange(int position) {
                // Records the visible page so showCurrentNum picks the matching count.
                currentPagePosition = position;
                showCurrentNum();
                clickEvent(getString(R.string.mypaper_change_current));
            }
        });

        // Order matters: index 0 must be the by-exam page and index 1 the by-date page, matching
        // currentPagePosition and the event types in onTotalNumEvent.
        listFragment.clear();
        myPaperSortPage = new WrongQuePaperSortPage();
        myPaperTimePage = new WrongPaperTimePage();
        listFragment.add(myPaperSortPage);
        listFragment.add(myPaperTimePage);

        CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), listFragment);
        myPaperViewPager.setAdapter(commonFragmentAdapter);

        getNoteSubject();
    }

    @Override
    public void initListener() {
        questionNotell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasNoteOnly = true;
                // Both pages get the filter, so switching pages keeps the same filter without
                // another click.
                myPaperSortPage.setHasNoteOnly(NOTE_QUESION);
                myPaperTimePage.setHasNoteOnly(NOTE_QUESION);
                tvQuestionNote.setTextColor(mActivity.getResources().getColor(R.color.c2a2e3d));
                lineQuestionNote.setVisibility(View.VISIBLE);
                lineAllQuestion.setVisibility(View.GONE);
                tvAllQuestion.setTextColor(mActivity.getResources().getColor(R.color.c7d829a));
                showCurrentNum();
            }
        });

        allQuestionll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasNoteOnly = false;
                myPaperSortPage.setHasNoteOnly(ALL_QUESION);
                myPaperTimePage.setHasNoteOnly(ALL_QUESION);
                tvQuestionNote.setTextColor(mActivity.getResources().getColor(R.color.c7d829a));
                lineQuestionNote.setVisibility(View.GONE);
                lineAllQuestion.setVisibility(View.VISIBLE);
                tvAllQuestion.setTextColor(mActivity.getResources().getColor(R.color.c2a2e3d));
                showCurrentNum();
            }
        });

        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSelectProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refetch is asynchronous, so the dropdown opens with the old list, and the
                // adapter is refreshed when the reply is parsed.
                if (needReload&&!hasNoteOnly) {
                    needReload = false;
                    getNoteSubject();
                }
                if (isDown) {//下拉
                    showProjectList();
                } else {
                    dismissProjectList();
                }
            }
        });

        // A tap on the backdrop around the list closes the dropdown.
        rlProjectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissProjectList();
            }
        });

    }

    @Override
    public void initView() {
        // Status bar colour matches the title bar background set below.
        mImmersionBar.statusBarColor(R.color.cf7f8f9).init();
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(LoginUtils.getUserExamArea());
        commonTitleBar.setIvLeftArrow(R.mipmap.nav_back);
        commonTitleBar.setMiddleColor(R.color.c27282a);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(R.string.mine_wrong_book);
        commonTitleBar.setBackgroundColor(getResources().getColor(R.color.cf7f8f9));

        // Animations must exist before the dropdown can be opened or closed.
        initAnimation();
        initDropDownMenu();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events stop once the screen
        // is gone.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFormDetial(DeleteMyPaperEvent event) {
        // A deletion only marks the subject list as stale; the refetch waits for the dropdown to
        // open or a zero count to arrive.
        needReload = true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Empties the static exercise list shared through MyPaperDoExercise when this screen is
        // destroyed.
        if (null != MyPaperDoExercise.mypaperDoExercise && MyPaperDoExercise.mypaperDoExercise.size() > 0) {
            MyPaperDoExercise.mypaperDoExercise.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalNumEvent(MypaperTotalNum event) {
        int num = event.getNum();
        // Type 1 is the by-exam page and type 2 the by-date page; other types update no count but
        // still reach the reload check below.
        switch (event.getLevelOneType()) {
            case 1: //按考试
                totalSortNum = num;
                showCurrentNum();
                break;
            case 2://按日期
                totalTimeNum = num;
                showCurrentNum();
                break;
        }
        // For example, after the last wrong question of a subject is deleted, a page reports 0
        // while needReload is set, so the subject list is fetched again.
        if (num==0&&!hasNoteOnly&&needReload){
            needReload = false;
            getNoteSubject();
        }
    }


    /**
     * Both counts stay 0 until a page posts its MypaperTotalNum event.
     */
    public int totalSortNum = 0;//   显示按考试分类下数据量
    public int totalTimeNum = 0;// 显示按日期分类下数据量

    /**
     * 显示当前页码的数据量
     */
    private void showCurrentNum() {
        // Position 0 shows the by-exam count and any other position the by-date count; for
        // example, with position 1 and totalTimeNum 12, "12" is formatted into the label.
        if (currentPagePosition == 0) {
            tvCurrentCityNum.setText(getString(R.string.subject_wrong_count, "" + totalSortNum));
        } else {
            tvCurrentCityNum.setText(getString(R.string.subject_wrong_count, "" + totalTimeNum));
        }

    }

    /**
     * 网络获取考区
     */
    private void getNoteSubject() {
        Call<String> reportHistory = getPelvavexApi().getWrongNoteBookSubject(LoginUtils.getLoginUserId(), WRONG_QUE_LIST_CHANNEL);
        callEnqueue(reportHistory, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                showError(code);
            }

            @Override
            public void onSuccess(Call<String> call, int serial, String msg, String bizData) {
                // Success needs serial 0 and a non-empty body; anything else shows the same error
                // code 3 as an empty subject list.
                if (serial == 0 && !TextUtils.isEmpty(bizData)) {
                    errorView.setVisibility(View.GONE);
                    llTopBtn.setVisibility(View.VISIBLE);
                    rlSelectProject.setVisibility(View.VISIBLE);
                    myPaperViewPager.setVisibility(View.VISIBLE);
                    parseData(bizData);
                } else {
                    showError(3);
                }
            }
        });
    }

    /**
     * Hides every content area and shows the error view; its retry button runs the whole subject
     * fetch again.
     */
    private void showError(int errorCode) {
        errorView.setVisibility(View.VISIBLE);
        llTopBtn.setVisibility(View.GONE);
        rlSelectProject.setVisibility(View.GONE);
        myPaperViewPager.setVisibility(View.GONE);
        EmptyViewConfig.Builder config = new EmptyViewConfig.Builder()
            .setErrorCode(errorCode)
            .setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNoteSubject();
                }
            });
        errorView.setConfig(config.build());
    }

    private void parseData(String bizData) {
        // Cleared first so a refetch replaces the adapter's list instead of appending to it.
        if (!ListUtils.isEmpty(mSelectProjectList)) {
            mSelectProjectList.clear();
        }
        List<SelectProjectBean> selectProjectList = JsonUtils.parseList(bizData, SelectProjectBean.class);
        int size = selectProjectList.size();
        // With no subjects the error view is shown, and the empty-list branch at the end hides the
        // selector.
        if (size == 0) {
            showError(3);
        } else if (1 == size) {
            ivSelectArrow.setVisibility(View.GONE);
            tvSelectProject.setEnabled(false);
        } else {
            ivSelectArrow.setVisibility(View.VISIBLE);
            tvSelectProject.setEnabled(true);
        }
        if (!ListUtils.isEmpty(selectProjectList)) {
            rlSelectProject.setVisibility(View.VISIBLE);
            boolean isHaveSubjectId = false;//判断是否含有SUBJECT_ID的字段
            String subject_id_sp = Sputils.getString(SpConstants.SUBJECT_ID, "");
            String subject_id = "";
            String subject_name = "";
            // The loop does not stop at a match, so if several entries share the saved id, the
            // last one wins.
            for (SelectProjectBean bean : selectProjectList) {
                if (bean.getSubject_id().equals(subject_id_sp)) {
                    subject_id = bean.getSubject_id();
                    subject_name = bean.getSubject_name();
                    isHaveSubjectId = true;
                }
            }

            // The saved id is missing from the reply, for example on first use or after that
            // subject was removed, so the first entry is used.
            if(!isHaveSubjectId){
                SelectProjectBean selectProjectBean = selectProjectList.get(0);
                subject_id = selectProjectBean.getSubject_id();
                subject_name = selectProjectBean.getSubject_name();
            }

            tvSelectProject.setText(subject_name);
            // Persisting the choice lets the next fetch or launch preselect the same subject.
            Sputils.saveString(SpConstants.SUBJECT_ID, subject_id);
            Sputils.saveString(SpConstants.MY_PAPER_SUBJECT_NAME, subject_name);
            // The adapter holds this same list object, so refilling it and notifying updates the
            // dropdown rows.
            mSelectProjectList.addAll(selectProjectList);
            if (null != selectProjectAdapter) {
                selectProjectAdapter.notifyDataSetChanged();
            }
            // Only a real change posts the event and switches pages, so a refetch that keeps the
            // same subject leaves the pages as they are.
            if (!mCurrentSubjectId.equals(subject_id)) {
                SelectProjectEvent selectProjectEvent = new SelectProjectEvent(subject_id);
                EventBus.getDefault().post(selectProjectEvent);
                mCurrentSubjectId = subject_id;
                ifSubjectIdEqualsOther(subject_id);
                if (null != selectProjectAdapter) {
                    selectProjectAdapter.setmCurrentSubjectId(subject_id);
                    selectProjectAdapter.notifyDataSetChanged();
                }
            }

        }else {
            rlSelectProject.setVisibility(View.GONE);
        }
    }

    /**
     * The "other" subject hides the switch and selects its right (by date) button; any other id
     * shows the switch and selects its left (by exam) button.
     */
    private void ifSubjectIdEqualsOther(String subjectId) {
        if (SUBJECT_ID_OTHER.equals(subjectId)) {
            headSwitchTitle.selfVisible(false);
            headSwitchTitle.onRightBtnClick();
        } else {
            headSwitchTitle.selfVisible(true);
            headSwitchTitle.onLeftBtnClick();
        }
    }

    private void showProjectList() {
        isDown = false;
        // Made visible before the animations start so they can be seen; the panel (first child)
        // slides in while the backdrop fades in.
        rlProjectView.setVisibility(View.VISIBLE);
        rlProjectView.getChildAt(0).startAnimation(occurAnimation);
        rlProjectView.startAnimation(alphaOccurAnimation);
        ivSelectArrow.setImageResource(R.mipmap.ic_arrow_upward);
    }

    private void dismissProjectList() {
        // The view stays visible here; the shared listener from initAnimation hides it when the
        // dismiss animations end.
        isDown = true;
        ivSelectArrow.setImageResource(R.mipmap.ic_arrow_down);
        rlProjectView.getChildAt(0).startAnimation(dismissAnimation);
        rlProjectView.startAnimation(alphaDismissAnimation);
    }

    private void initDropDownMenu() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvProjectList.setLayoutManager(linearLayoutManager);

        //初始化RecycleView选中的位置
        selectProjectAdapter = new SelectProjectAdapter(R.layout.layout_select_project_item, mSelectProjectList);
        // Before the first fetch this is still empty, so no row is marked until parseData sets the
        // id.
        selectProjectAdapter.setmCurrentSubjectId(mCurrentSubjectId);
        rvProjectList.setAdapter(selectProjectAdapter);

        selectProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissProjectList();
                // The position indexes mSelectProjectList because it is the adapter's own data
                // list.
                SelectProjectBean selectProjectBean = mSelectProjectList.get(position);
                String subjectName = selectProjectBean.getSubject_name();
                String subjectId = selectProjectBean.getSubject_id();
                // The label is set even when the same subject is tapped again; the saving and
                // posting below run only for a different subject.
                tvSelectProject.setText(subjectName);
                if (!mCurrentSubjectId.equals(subjectId)) {
                    Sputils.saveString(SpConstants.MY_PAPER_SUBJECT_NAME, subjectName);
                    Sputils.saveString(SpConstants.SUBJECT_ID, subjectId);
                    selectProjectAdapter.setmCurrentSubjectId(subjectId);
                    selectProjectAdapter.notifyDataSetChanged();
                    SelectProjectEvent selectProjectEvent = new SelectProjectEvent(subjectId);
                    EventBus.getDefault().post(selectProjectEvent);
                    mCurrentSubjectId = subjectId;
                    ifSubjectIdEqualsOther(subjectId);
                }
            }
        });
    }

    private void initAnimation() {
        occurAnimation = AnimationUtils.loadAnimation(mActivity, com.dalrotia.filter_lib.R.anim.top_in);
        // The same listener goes on both dismiss animations, so whichever ends first hides the
        // dropdown, and the second call repeats it.
        SimpleAnimationListener listener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rlProjectView.setVisibility(View.GONE);
            }
        };
        //当退出layout的时候应该添加一个动画效果
        dismissAnimation = AnimationUtils.loadAnimation(mActivity, com.dalrotia.filter_lib.R.anim.top_out);
        dismissAnimation.setAnimationListener(listener);

        alphaDismissAnimation = AnimationUtils.loadAnimation(mActivity, com.dalrotia.filter_lib.R.anim.alpha_to_zero);
        // Both fade animations use a fixed 300 ms duration set here, which overrides any duration
        // from the animation resource.
        alphaDismissAnimation.setDuration(300);
        alphaDismissAnimation.setAnimationListener(listener);

        alphaOccurAnimation = AnimationUtils.loadAnimation(mActivity, com.dalrotia.filter_lib.R.anim.alpha_to_one);
        alphaOccurAnimation.setDuration(300);
    }
}
