/*
 * Shows an exercise's analysis below its title and stem: a list whose rows 0 and 1 belong to the
 * analysis tab and row 2 to the answer tab. newInstance packs the exercise and its flags into
 * arguments, and initData reads them back, builds the adapter, styles the header and attaches the
 * shared layoutManager. initListener subscribes to EventBus and links the two tabs with the list
 * in both directions: scrolling lights the matching tab, and a click lights it and jumps the list.
 * EventBus events resize fonts, update the note in row 2 and refresh purchase counts, until
 * onDestroy unregisters.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.mock.MockAnalysisBottomAdapterStyleB;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.RichTextHelper;

public class MockAnalysisBottomFragmentStyleB extends EBaseFragment {

    /**
     * The bound views are filled and later cleared by
     * MockAnalysisBottomFragmentStyleB_ViewBinding, which throws if the layout lacks any of these
     * ids.
     */
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.content)
    public TextView content;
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
    @BindView(R2.id.ll_input)
    public LinearLayout llInput;

    /**
     * Stays null until initData runs, which onRefreshAdapter checks before using it.
     */
    public MockAnalysisBottomAdapterStyleB adapter;
    /**
     * Shared by the scroll listener, which reads the first visible row, and the tab methods, which
     * jump to a row.
     */
    public LinearLayoutManager layoutManager;
    /**
     * True between onDestroyView and the next initView, while EventBus can still deliver events to
     * a fragment with no view.
     */
    public boolean viewDestroyed = false;

    public Exercise exercise;
    public boolean mockMode;
    public boolean quweiMock = false;
    public boolean manualCorrect = false;
    public String manualCorrectPaySpuId;

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only repaints a tab when it isn't already active, so repeated scroll callbacks don't
            // restyle it again. It passes false so the repaint doesn't trigger another scroll. A
            // layout pass (dy 0: a tab's jump the list can't make in full) keeps the tab chosen.
            if (dy == 0 && (zuoDaFenXi.isActivated() || daAnJieXi.isActivated())) {
                return;
            }
            // Example: if row 1 is first visible, the analysis tab lights; if row 2 is, the answer
            // tab lights; rows past 2 leave the current tab as it is.
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position == 0 || position == 1) {
                if (!zuoDaFenXi.isActivated()) {
                    showAnalysisTab(false);
                }
            } else if (position == 2) {
                if (!daAnJieXi.isActivated()) {
                    showAnswerTab(false);
                }
            }
        }
    };

    /**
     * The keys written here must match the ones initData reads; putSerializable means Exercise
     * must be Serializable.
     */
    public static MockAnalysisBottomFragmentStyleB newInstance(Exercise exercise, boolean isMocked,
                                                               boolean isQuweiMock, boolean isManualCorrect, String manualCorrectPaySpuId) {
        MockAnalysisBottomFragmentStyleB fragment = new MockAnalysisBottomFragmentStyleB();
        Bundle bdl = new Bundle();
        bdl.putSerializable("shenlun_exercise", exercise);
        bdl.putBoolean("is_mock_mode", isMocked);
        bdl.putBoolean("is_quwei_mock", isQuweiMock);
        bdl.putBoolean("is_manual_correct", isManualCorrect);
        bdl.putString("manual_correct_pay_spu_id", manualCorrectPaySpuId);
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_mock_analysis_bottom_style_b;
    }

    @Override
    public void initData() {
        // Missing flags default to mock mode on and the other flags off; a missing pay id becomes
        // null.
        mockMode = getArguments().getBoolean("is_mock_mode", true);
        quweiMock = getArguments().getBoolean("is_quwei_mock", false);
        manualCorrect = getArguments().getBoolean("is_manual_correct", false);
        manualCorrectPaySpuId = getArguments().getString("manual_correct_pay_spu_id");
        // The exercise must be present, because the title text below dereferences it.
        exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");
        // The adapter is built before the stem is loaded because loading the stem takes the
        // adapter's question number.
        adapter = new MockAnalysisBottomAdapterStyleB(exercise, mockMode, getActivity(), quweiMock, manualCorrect, manualCorrectPaySpuId);

        // The title string is formatted from the question number followed by the exercise title.
        title.setText(getString(R.string.exercise_shenlun_practice_title, exercise.question_number, exercise.getTitle()));
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        RichTextHelper.loadRichTextWithBinding(getContext(), exercise.stem, content, adapter.getQuestionNumber());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyDataSetChanged calls in the event handlers redraw rows
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        // The guard avoids a second register call, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.addOnScrollListener(scrollListener);
        // Clicks pass true so that the list jumps as well as the tab changing style.
        zuoDaFenXi.setOnClickListener(v -> showAnalysisTab(true));
        daAnJieXi.setOnClickListener(v -> showAnswerTab(true));
    }

    @Override
    public void initView() {
        // Resetting the flag lets purchase refresh events reach the newly created view.
        llInput.setVisibility(View.GONE);
        viewDestroyed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Rebinds every row so that the list text picks up the new size as well.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until onDestroy rather than onDestroyView, so events can still arrive
        // while no view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Only the visible fragment handles a note edit; row 2 is the answer row that holds the
        // note, and its holder is whatever is laid out there now.
        if (this.isVisible()) {
            int position = 2;
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            adapter.updateNote(holder, event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    /**
     * 人工批改购买之后，需要刷新已购买数和购买状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAdapter(BuyCorrectAfterRefreshMockAnalysisEvent event) {
        if (adapter != null && !viewDestroyed) {
            // The sold count and purchase status are written into the exercise object that
            // initData passed to the adapter, then every row is rebound.
            exercise.setSold_num(event.getSold_num());
            exercise.setManualBuyStatus(event.getEnabled_type());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Activated state marks the current tab for the scroll listener; the active tab gets the
     * darker color and the underline, and the other loses both.
     */
    private void showAnswerTab(boolean doScroll) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        if (doScroll && recyclerView !=null) {
            // Puts row 2 at the very top of the list.
            layoutManager.scrollToPositionWithOffset(2, 0);
        }
    }

    /**
     * Mirrors showAnswerTab with the roles swapped, and jumps to row 0 instead.
     */
    private void showAnalysisTab(boolean doScroll) {
        zuoDaFenXi.setActivated(true);
        daAnJieXi.setActivated(false);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (doScroll && recyclerView !=null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

}
