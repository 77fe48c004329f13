/*
 * Shows a favourite folder's questions in two swipe pages, one by exam and one by date. It adds a
 * filter for questions that have notes and a subject picker. Setup loads the folder's subjects
 * from the server; choosing one saves it, marks it in the picker and posts it on the event bus.
 * Each page reports its total back through the bus, and the header shows the total of the page in
 * view. On a failed load or an empty subject list, an error view with retry replaces the whole
 * content.
 */
package com.dalrotia.tikulib.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.CommonFragmentAdapter;
import com.dalrotia.tikulib.adapters.SelectProjectAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.SelectProjectBean;
import com.dalrotia.tikulib.constants.SpConstants;
import com.dalrotia.tikulib.events.MypaperTotalNum;
import com.dalrotia.tikulib.events.SelectProjectEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.fragment.mypaper.MyPaperSortPage;
import com.dalrotia.tikulib.view.fragment.mypaper.MyPaperTimePage;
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

/**
 * 我的收藏夹：一个收藏目录（catalogId / catalogName）下的题目，按考试或按日期分页，可只看有笔记的题目，可切换科目。
 */
public class MyPagersActivity extends BaseActivity {
    public CommonTitleBar commonTitleBar;
    public NoScrollViewPager myPaperViewPager;
    public LinearLayout llTopBtn;
    public HeadSwitchYellowTitle headSwitchTitle;
    public TextView tvCurrentCityNum;
    public TextView tvSelectProject;
    public RelativeLayout rlProjectView;
    public LinearLayout questionNotell;
    public View lineAllQuestion;
    public TextView tvAllQuestion;
    public TextView tvQuestionNote;
    public View lineQuestionNote;
    public LinearLayout allQuestionll;
    public RecyclerView rvProjectList;
    public RelativeLayout rlSelectProject;
    public ImageView ivSelectArrow;
    public ViewErrorView errorView;

    public MyPaperSortPage myPaperSortPage;
    public MyPaperTimePage myPaperTimePage;
    public SelectProjectAdapter selectProjectAdapter;
    /**
     * This is the same list instance the picker adapter shows. It is refilled in place, so the
     * adapter sees new subjects after a notify.
     */
    public List<SelectProjectBean> mSelectProjectList = new ArrayList<>();
    /**
     * Starts empty, so the first non-empty subject id always passes the same-id check in
     * selectSubject.
     */
    public String mCurrentSubjectId = "";
    /**
     * Folder id from the intent, 0 when absent. It is sent with the subject request.
     */
    public int catalogId;
    /**
     * Index of the visible page, updated by the header switch.
     */
    public int currentPagePosition = 0;
    /**
     * These per-page totals come from count events. Keeping them apart lets a page switch show the
     * right count without a reload.
     */
    public int totalSortNum = 0;
    public int totalTimeNum = 0;

    @Override
    public int getLayout() {
        return R.layout.fragment_mypaper_base_inner_outer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole activity life so count events from the pages arrive. It is
        // unregistered in onDestroy so the bus does not keep this activity alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // A missing extras bundle falls back to an empty one, so catalogId becomes 0 and the title
        // uses the default.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        catalogId = extras.getInt("catalogId", 0);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        commonTitleBar.setIvLeftArrow(R.mipmap.nav_back);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(extras.getString("catalogName", "题目收藏"));

        rvProjectList.setLayoutManager(new LinearLayoutManager(this));
        selectProjectAdapter = new SelectProjectAdapter(R.layout.layout_select_project_item, mSelectProjectList);
        rvProjectList.setAdapter(selectProjectAdapter);
        selectProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a subject closes the picker overlay before switching.
                rlProjectView.setVisibility(View.GONE);
                SelectProjectBean bean = mSelectProjectList.get(position);
                tvSelectProject.setText(bean.getSubject_name());
                selectSubject(bean.getSubject_id());
            }
        });
    }

    @Override
    public void initData() {
        // 两页读取同一个收藏目录
        myPaperSortPage = new MyPaperSortPage();
        myPaperTimePage = new MyPaperTimePage();
        myPaperSortPage.setArguments(getIntent().getExtras());
        myPaperTimePage.setArguments(getIntent().getExtras());
        ArrayList<Fragment> listFragment = new ArrayList<>();
        // Order matters: index 0 is the by-exam page and index 1 the by-date page, which
        // showCurrentNum relies on.
        listFragment.add(myPaperSortPage);
        listFragment.add(myPaperTimePage);
        myPaperViewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), listFragment));
        headSwitchTitle.setGreen_left_text(R.string.mypaper_sort_by_exam);
        headSwitchTitle.setGreen_right_text(R.string.mypaper_sort_by_date);
        headSwitchTitle.setViewPager(myPaperViewPager, new HeadSwitchYellowTitle.onPageChangeListener() {
            @Override
            public void onPageChange(int position) {
                // A page change only swaps which stored total is shown; no request is made.
                currentPagePosition = position;
                showCurrentNum();
            }
        });
        // Requested after both pages exist. A successful reply selects a subject and posts its
        // event.
        getNoteSubject();
    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(v -> finish());
        allQuestionll.setOnClickListener(v -> setNoteOnly(false));
        questionNotell.setOnClickListener(v -> setNoteOnly(true));
        // Toggles the picker overlay between shown and hidden.
        tvSelectProject.setOnClickListener(v -> rlProjectView.setVisibility(rlProjectView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Any tap on the overlay that no list item handles closes it.
        rlProjectView.setOnClickListener(v -> rlProjectView.setVisibility(View.GONE));
    }

    private void setNoteOnly(boolean noteOnly) {
        // Both pages get the same filter, 1 for notes only and 0 for all, so switching pages keeps
        // it.
        myPaperSortPage.setHasNoteOnly(noteOnly ? 1 : 0);
        myPaperTimePage.setHasNoteOnly(noteOnly ? 1 : 0);
        // The two tabs swap text colours and underline visibility, so only the active tab shows
        // its line.
        tvAllQuestion.setTextColor(getResources().getColor(noteOnly ? R.color.c7d829a : R.color.c2a2e3d));
        tvQuestionNote.setTextColor(getResources().getColor(noteOnly ? R.color.c2a2e3d : R.color.c7d829a));
        lineAllQuestion.setVisibility(noteOnly ? View.GONE : View.VISIBLE);
        lineQuestionNote.setVisibility(noteOnly ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalNumEvent(MypaperTotalNum event) {
        // Type 1 fills totalSortNum, shown on page 0, and type 2 fills totalTimeNum, shown on page
        // 1. Any other type changes nothing but still refreshes the header.
        if (event.getLevelOneType() == 1) {
            totalSortNum = event.getNum();
        } else if (event.getLevelOneType() == 2) {
            totalTimeNum = event.getNum();
        }
        showCurrentNum();
    }

    private void showCurrentNum() {
        // For example, on page 1 with totalTimeNum 12, the format string is filled with "12".
        tvCurrentCityNum.setText(getString(R.string.collect_favorite_num, "" + (currentPagePosition == 0 ? totalSortNum : totalTimeNum)));
    }

    /**
     * 收藏目录下有题目的科目
     */
    private void getNoteSubject() {
        Call<String> call = getPelvavexApi().getNoteBookSubject(LoginUtils.getLoginUserId(), catalogId);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                // A failure keeps the base handling, then shows the error view with the failure
                // code. Its retry repeats this request.
                super.onFailed(code, msg);
                showError(code);
            }

            @Override
            public void onSuccess(Call<String> call, int serial, String msg, String bizData) {
                // Only a zero serial with non-empty data is parsed. Anything else counts as no
                // subjects and shows the error view with code 3.
                List<SelectProjectBean> list = serial == 0 && !TextUtils.isEmpty(bizData) ? JsonUtils.parseList(bizData, SelectProjectBean.class) : null;
                if (list == null || list.isEmpty()) {
                    showError(3);
                    return;
                }
                errorView.setVisibility(View.GONE);
                llTopBtn.setVisibility(View.VISIBLE);
                rlSelectProject.setVisibility(View.VISIBLE);
                myPaperViewPager.setVisibility(View.VISIBLE);
                // With one subject the arrow is hidden and the label disabled. A disabled view
                // gets no clicks, so the picker cannot open.
                ivSelectArrow.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
                tvSelectProject.setEnabled(list.size() > 1);
                mSelectProjectList.clear();
                mSelectProjectList.addAll(list);
                // Defaults to the first subject, and a subject whose id equals the saved id
                // replaces it. For example, saved "12" with subjects "7" and "12" selects "12".
                SelectProjectBean chosen = list.get(0);
                for (SelectProjectBean bean : list) {
                    if (bean.getSubject_id().equals(Sputils.getString(SpConstants.SUBJECT_ID, ""))) {
                        chosen = bean;
                    }
                }
                tvSelectProject.setText(chosen.getSubject_name());
                selectSubject(chosen.getSubject_id());
            }
        });
    }

    private void selectSubject(String subjectId) {
        // Re-selecting the current subject does nothing: no save, no redraw and no event.
        if (mCurrentSubjectId.equals(subjectId)) {
            return;
        }
        mCurrentSubjectId = subjectId;
        // Saved so the next load picks it as the default.
        Sputils.saveString(SpConstants.SUBJECT_ID, subjectId);
        selectProjectAdapter.setmCurrentSubjectId(subjectId);
        selectProjectAdapter.notifyDataSetChanged();
        // Posted on the event bus with the subject id. This is the only way this activity passes
        // the subject on to the pages.
        EventBus.getDefault().post(new SelectProjectEvent(subjectId));
    }

    private void showError(int errorCode) {
        // Header, picker and pages are hidden together, so nothing from an earlier load shows
        // behind the error.
        errorView.setVisibility(View.VISIBLE);
        llTopBtn.setVisibility(View.GONE);
        rlSelectProject.setVisibility(View.GONE);
        myPaperViewPager.setVisibility(View.GONE);
        errorView.setConfig(new EmptyViewConfig.Builder().setErrorCode(errorCode).setRetryClickListener(v -> getNoteSubject()).build());
    }
}
