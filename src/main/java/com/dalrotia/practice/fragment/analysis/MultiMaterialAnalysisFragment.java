/*
 * Shows a question that has several materials in analysis mode. A tab pager of materials sits at
 * the top, then a split handle, then a title and stem, then a list rendered by
 * MultipleMaterialsQuestionAdapter. initView reads the arguments and builds every view.
 * initListener registers for EventBus and wires the scroll listener and tab clicks. The two tab
 * labels, zuoDaFenXi and daAnJieXi, switch with taps and follow the first visible list position.
 * EventBus handlers apply note edits, font changes and purchase refreshes to the adapter. The
 * destroyed flag covers the gap between onDestroyView and onDestroy, during which events still
 * arrive.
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
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.shenlun.MultipleMaterialsQuestionAdapter;
import com.dalrotia.practice.adapter.shenlun.TopPagerAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

public class MultiMaterialAnalysisFragment extends EBaseFragment {
    @BindView(3671)
    public RecyclerView recyclerView;
    @BindView(3975)
    public TextView title;
    @BindView(2957)
    public TextView content;
    @BindView(3738)
    public RelativeLayout rlStemVideo;

    @BindView(4436)
    public TextView zuoDaFenXi;
    @BindView(2989)
    public TextView daAnJieXi;
    @BindView(3012)
    public TextView devideLine;
    @BindView(3067)
    public LinearLayout elevatorLl;
    @BindView(3877)
    public SplitView splitView;
    @BindView(3085)
    public EViewErrorView errorView;
    @BindView(3997)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(3998)
    public ViewPagerFixed topViewPager;

    /**
     * Built in setupContent, and null until initView has run. onRefreshAdapter checks for that.
     */
    public MultipleMaterialsQuestionAdapter adapter;

    /**
     * Shared by the scroll listener and both tab methods, which read and move the first visible
     * position.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Set in onDestroyView and cleared in initView when the view is recreated. EventBus delivery
     * continues until onDestroy, so onRefreshAdapter checks this flag.
     */
    public boolean destroyed = false;

    /**
     * Read from the arguments. onRefreshAdapter later overwrites its sold count and purchase
     * status.
     */
    public EMyPaperNoLevelListDataDetail detail;//多素材问题
    public String workId;
    public String mockUnitId;
    public int origin;
    // 是否能手动纠错
    public boolean manualCorrect;
    public String manualCorrectPaySpuId;

    /**
     * Each value is stored under a string key that readArguments uses to read it back.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail subjective, int position, int origin, boolean manualCorrect, String manualCorrectPaySpuId, String workId, String mockUnitId) {
        MultiMaterialAnalysisFragment fragment = new MultiMaterialAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", subjective);
        bundle.putInt("position", position);
        bundle.putInt("origin", origin);
        bundle.putString("manual_correct_pay_spu_id", manualCorrectPaySpuId);
        bundle.putBoolean("is_manual_correct", manualCorrect);
        bundle.putString("work_id", workId);
        bundle.putString("mock_unit_id", mockUnitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_multi_material_analysis;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Arguments must be read first, since setupContent dereferences detail. destroyed is reset
        // only after the views are rebuilt, so refresh events are handled again from then on.
        readArguments();
        setupContent();
        destroyed = false;
    }

    private void readArguments() {
        workId = getArguments().getString("work_id");
        mockUnitId = getArguments().getString("mock_unit_id");
        detail = (EMyPaperNoLevelListDataDetail) getArguments().getSerializable("subjective");
        manualCorrectPaySpuId = getArguments().getString("manual_correct_pay_spu_id");
        origin = getArguments().getInt("origin");
        // If the key is absent, the default is false.
        manualCorrect = getArguments().getBoolean("is_manual_correct", false);
    }

    private void setupContent() {
        topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());

        // The material list is cast to a raw ArrayList, so it must be an ArrayList at runtime or
        // this throws ClassCastException. The tab pages use the child fragment manager, so they
        // are nested inside this fragment.
        TopPagerAdapter topPagerAdapter = new TopPagerAdapter(getChildFragmentManager(), (ArrayList) detail.getMaterial_multi_contents(), workId);
        topViewPager.setAdapter(topPagerAdapter);
        topIndicator.bindViewPager(topViewPager);

        splitView.handleButton.setImageResource(R.mipmap.exercise_btn_slide);
        splitView.setVisibility(View.VISIBLE);
        adapter = new MultipleMaterialsQuestionAdapter(detail, origin, getActivity(), manualCorrect, manualCorrectPaySpuId, workId);


        // A native question number of 0 shows the title alone. Otherwise the number and title fill
        // the format string: number 3 and title T pass (3, T).
        if (detail.getNative_question_number() == 0) {
            title.setText(detail.getTitle());
        } else {
            title.setText(getString(R.string.exercise_shenlun_practice_title, detail.getNative_question_number(), detail.getTitle()));
        }
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Uses adapter.getQuestionNumber(), so the adapter must already exist at this point.
        RichTextHelper.loadRichTextWithBinding(getContext(), detail.getStem(), content, adapter.getQuestionNumber());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());

        // The stem video row is shown only when the first stem file has a non-empty media id. The
        // raw list elements are cast to AccessoriesFileBean.
        final List stemVideo = detail.getStem_file();
        if (stemVideo == null || stemVideo.size() <= 0
                || TextUtils.isEmpty(((AccessoriesFileBean) stemVideo.get(0)).getMedia_id())) {
            rlStemVideo.setVisibility(View.GONE);
        } else {
            rlStemVideo.setVisibility(View.VISIBLE);
        }
        // The listener is installed even when the row is hidden. A hidden row takes no taps, so
        // get(0) is reached only when an entry exists.
        rlStemVideo.setOnClickListener(v -> {
            if (stemVideo != null) {
                VideoUrlUtils.openUrl(((AccessoriesFileBean) stemVideo.get(0)).getMedia_id());
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, notifyDataSetChanged redraws rows without item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.addOnScrollListener(scrollListener);
        daAnJieXi.setOnClickListener(v -> showAnswerTab(true));
        zuoDaFenXi.setOnClickListener(v -> showAnalysisTab(true));
    }

    /**
     * Keeps the tabs in step with scrolling. First visible position 0 or 1 activates zuoDaFenXi,
     * position 2 activates daAnJieXi, and any other position changes nothing. The isActivated
     * checks skip restyling on every scroll frame. Passing false means this listener never scrolls
     * the list itself.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int first = layoutManager.findFirstVisibleItemPosition();
            switch (first) {
                case 0:
                case 1:
                    if (!zuoDaFenXi.isActivated()) {
                        showAnalysisTab(false);
                    }
                    break;
                case 2:
                    if (!daAnJieXi.isActivated()) {
                        showAnswerTab(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Acts only while the fragment is visible. The row at position 2 may not be laid out, in
        // which case the adapter receives a null holder.
        if (isVisible()) {
            RecyclerView.ViewHolder lastViewHolder = recyclerView.findViewHolderForAdapterPosition(2);
            adapter.onNoteEdited(lastViewHolder, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAdapter(BuyCorrectAfterRefreshMockAnalysisEvent event) {
        if (adapter == null || destroyed) {
            return;
        }
        detail.setSold_num(event.getSold_num());
        detail.setManualBuyStatus(event.getEnabled_type());
        adapter.notifyDataSetChanged();
    }

    /**
     * True only when origin matches PaperOrigin.MOCK_EXAM's value.
     */
    public boolean isMockExam() {
        return origin == PaperOrigin.MOCK_EXAM.getValue();
    }

    /**
     * Activates zuoDaFenXi and deactivates daAnJieXi, giving the active label the first color and
     * the blue underline drawable at the bottom. With scroll set, it jumps to list position 0 with
     * offset 0.
     */
    private void showAnalysisTab(boolean scroll) {
        zuoDaFenXi.setActivated(true);
        daAnJieXi.setActivated(false);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (scroll) {
            if (recyclerView != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * Mirror of showAnalysisTab: activates daAnJieXi with its colors and underline. With scroll
     * set, it jumps to position 2, the same row the scroll listener maps to this tab.
     */
    private void showAnswerTab(boolean scroll) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        if (scroll) {
            if (recyclerView != null) {
                layoutManager.scrollToPositionWithOffset(2, 0);
            }
        }
    }
}
