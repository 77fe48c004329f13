/*
 * Shows the analysis of one subjective question. The question model and the other settings arrive
 * as fragment arguments. The top of the screen shows a title, a rich-text stem, and an optional
 * stem video and attachment list. Below them, a RecyclerView filled by AnalysisSubjectiveAdapter
 * sits under two tab labels. The tabs and the list stay in sync both ways: clicking a tab scrolls
 * the list to item 0 or item 2, and scrolling re-highlights the tab that matches the first visible
 * item. EventBus stays registered from initListener until onDestroy and delivers font-size,
 * purchase-refresh and note-edit events. viewDestroyed keeps the purchase refresh from running
 * between onDestroyView and onDestroy.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.analysis.AnalysisSubjectiveAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import com.blankj.utilcode.util.CollectionUtils;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.VideoUrlUtils;

/**
 * 申论--无材料 主观题 错题解析 全部
 */
public class SubjectiveNoMaterialMaterialAnalysisFragment extends EBaseFragment {

    /**
     * Each view below is assigned by SubjectiveNoMaterialMaterialAnalysisFragment_ViewBinding,
     * which looks it up by id, and each is set back to null when that binding is unbound.
     */
    @BindView(R2.id.error_view)
    public EViewErrorView errorView;
    @BindView(R2.id.ll_content)
    public LinearLayout llContent;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.content)
    public TextView content;
    @BindView(R2.id.rl_exercise_video_2)
    public RelativeLayout rlStemVideo;
    @BindView(R2.id.devide_line)
    public TextView devideLine;
    @BindView(R2.id.elevator_ll)
    public LinearLayout elevatorLl;
    @BindView(R2.id.zuo_da_fen_xi)
    public TextView zuoDaFenXi;
    @BindView(R2.id.da_an_jie_xi)
    public TextView daAnJieXi;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.ll_acc_file)
    public AccessoriesFileLayout llAccFile;

    /**
     * Stays null when initView finds no question model, which is why the event handlers check it.
     */
    public AnalysisSubjectiveAdapter adapter;
    /**
     * Read from the "subjective" argument. onRefreshAdapter changes it in place before redrawing
     * the list.
     */
    public EMyPaperNoLevelListDataDetail detail;
    /**
     * Kept as a field because the scroll listener and both tab methods query it or scroll with it.
     * It exists only after initView has run with a non-null detail.
     */
    public LinearLayoutManager layoutManager;

    /**
     * @param detail               这道题的数据模型
     * @param position             在 list 中的位置
     * @param isManualCorrect      是否人工批改
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail detail, int position,
                                       boolean isManualCorrect, int origin, String manualCorrectPaySpuId,
                                       String workId, String mockUnitId) {
        // Every value goes into the Bundle under a fixed key, and initView reads it back with the
        // same key. Keeping the values in arguments rather than in fields means they survive when
        // the fragment is re-created.
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", detail);
        bundle.putInt("position", position);
        bundle.putInt("origin", origin);
        bundle.putString("manual_correct_pay_spu_id", manualCorrectPaySpuId);
        bundle.putBoolean("is_manual_correct", isManualCorrect);
        bundle.putString("work_id", workId);
        bundle.putString("mock_unit_id", mockUnitId);
        SubjectiveNoMaterialMaterialAnalysisFragment fragment = new SubjectiveNoMaterialMaterialAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These fields are filled from the arguments in initView only when detail is non-null.
     * Otherwise they keep their defaults, false and null.
     */
    public boolean isManualCorrect;
    public String manualCorrectPaySpuId;
    public String workId;
    public String mockUnitId;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity__no_material_subjective_error_analysis;
    }

    @Override
    public void initData() {
        // Only applies the current font size here; the content itself is set up in initView.
        setTextSize();
    }

    @Override
    public void initListener() {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // skipped when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.addOnScrollListener(scrollListener);
        // Clicks pass true so the list also scrolls. The scroll listener passes false, so a tab
        // change it triggers never moves the list.
        zuoDaFenXi.setOnClickListener(v -> updateFirstTab(true));
        daAnJieXi.setOnClickListener(v -> updateSecondTab(true));
    }

    @Override
    public void initView() {
        // Cleared again here because onDestroyView sets it to true, and the same fragment instance
        // can build a new view later.
        viewDestroyed = false;
        detail = (EMyPaperNoLevelListDataDetail) getArguments().getSerializable("subjective");
        String workId = getArguments().getString("work_id");
        // With no model, the error view is shown with code 0 and setup stops early. This leaves
        // adapter and layoutManager null.
        if (detail == null) {
            showErrorView(0);
            return;
        } else {
            errorView.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }
        this.workId = getArguments().getString("work_id");
        mockUnitId = getArguments().getString("mock_unit_id");
        int position = getArguments().getInt("position");
        manualCorrectPaySpuId = getArguments().getString("manual_correct_pay_spu_id");
        int origin = getArguments().getInt("origin");
        isManualCorrect = getArguments().getBoolean("is_manual_correct");
        adapter = new AnalysisSubjectiveAdapter(this, origin, detail, position, getActivity(),
                isManualCorrect, manualCorrectPaySpuId, workId);
        // A native question number of 0 shows the bare title. Any other number is formatted into a
        // string resource together with the title.
        if (detail.getNative_question_number() == 0) {
            title.setText(detail.getTitle());
        } else {
            title.setText(getString(R.string.exercise_shenlun_practice_title, detail.getNative_question_number(), detail.getTitle()));
        }
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        RichTextHelper.loadRichTextWithBinding(getContext(), detail.getStem(), content, adapter.getContentStyle());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());

        List<AccessoriesFileBean> videos = detail.getStem_file();
        // The video entry is shown only when the first stem file has a non-empty media id. The
        // click listener below opens that same media id.
        if (videos != null && videos.size() > 0 && !TextUtils.isEmpty(videos.get(0).getMedia_id())) {
            rlStemVideo.setVisibility(View.VISIBLE);
        } else {
            rlStemVideo.setVisibility(View.GONE);
        }
        rlStemVideo.setOnClickListener(v -> VideoUrlUtils.openUrl(videos.get(0).getMedia_id()));
        //题干附件
        List<AccessoriesFileBean> materialFiles = detail.getStem_file();
        // Stem attachments are shown only when the list has entries and a non-empty work id came
        // in the arguments.
        if (!CollectionUtils.isEmpty(materialFiles) && !TextUtils.isEmpty(workId)) {
            llAccFile.setVisibility(View.VISIBLE);
            llAccFile.setFiles(materialFiles, getActivity());
        } else {
            llAccFile.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the full refresh in onRefreshAdapter redraws rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Swaps the content area for the error view and passes type through as the error code. The
     * retry button posts a GetQuestionEvent to whichever subscriber reloads the question.
     */
    private void showErrorView(int type) {
        errorView.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(type)
                .setRetryClickListener(v -> {
                    GetQuestionEvent event = new GetQuestionEvent();
                    EventBus.getDefault().post(event);
                });
        errorView.setConfig(builder.build());
    }

    /**
     * Reads the size once and applies it to the title, the stem and both tab labels. It runs at
     * init and again on every FontSizeSetting event.
     */
    public void setTextSize() {
        int size = FontSizes.getHalfMiddleFontSize();
        title.setTextSize(size);
        content.setTextSize(size);
        zuoDaFenXi.setTextSize(size);
        daAnJieXi.setTextSize(size);
    }

    /**
     * Maps the first visible adapter position to a tab. Positions 0 and 1 select the first tab,
     * position 2 selects the second, and 3, higher positions and RecyclerView.NO_POSITION leave
     * the tabs unchanged. For example, scrolling until item 2 is at the top activates daAnJieXi.
     * The isActivated checks skip restyling a tab that is already selected, because onScrolled
     * fires on every scroll step.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            switch (firstVisibleItemPosition) {
                case 0:
                case 1:
                    if (!zuoDaFenXi.isActivated()) {
                        updateFirstTab(false);
                    }
                    break;
                case 2:
                    if (!daAnJieXi.isActivated()) {
                        updateSecondTab(false);
                    }
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The activated state is the selected flag that the scroll listener checks, and it is set
     * before the colours and the underline drawable are swapped. On a click, item 0 is scrolled to
     * the very top with zero offset.
     */
    private void updateFirstTab(boolean byClick) {
        zuoDaFenXi.setActivated(true);
        daAnJieXi.setActivated(false);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (byClick && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Mirrors updateFirstTab but scrolls to item 2. That is the position the scroll listener maps
     * to this tab and the one onAnalysisEditNoteEvent refreshes.
     */
    private void updateSecondTab(boolean byClick) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        if (byClick && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(2, 0);
        }
    }

    /**
     * Delivered on the main thread, so the text views can be resized directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        setTextSize();
    }

    /**
     * Needed because the fragment stays subscribed until onDestroy, and a purchase event arriving
     * after onDestroyView would otherwise touch a view tree that is no longer in use.
     */
    public boolean viewDestroyed = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAdapter(BuyCorrectAfterRefreshMockAnalysisEvent event) {
        // Nothing is done when initView left adapter null or when the view has been destroyed.
        if (adapter == null || viewDestroyed) {
            return;
        }
        // Copies the sold count and the enabled type from the event into the model, then redraws
        // every row.
        detail.setSold_num(event.getSold_num());
        detail.setManualBuyStatus(event.getEnabled_type());
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新第 2 项的笔记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // RecyclerView returns null from findViewHolderForAdapterPosition when item 2 is not laid
        // out, and that holder is passed on to refreshNote as it is.
        if(isVisible() && adapter != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(2);
            adapter.refreshNote(viewHolder,event);
        }
    }

    /**
     * Unregistration waits until onDestroy rather than onDestroyView, which is why viewDestroyed
     * exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
