/*
 * Shows the analysis of one essay question with the same layout as ExerciseAnalysisBottomFragment,
 * but without the reply input parts: a title and rich-text stem above a RecyclerView driven by
 * MockAnalysisBottomAdapter. initData unpacks the arguments written by newInstance and binds the
 * adapter. initListener then registers for EventBus and links the two tab labels to list
 * positions. A tab tap scrolls the list, and scrolling re-highlights the matching tab, with both
 * directions using showAnswerTab and showAnalysisTab. Note-edit and font-size events arrive on the
 * main thread and go to the adapter and the text views.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.mock.MockAnalysisBottomAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.RichTextHelper;

public class MockAnalysisBottomFragment extends EBaseFragment {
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
    @BindView(R2.id.rl_exercise_video)
    public RelativeLayout rlExerciseVideo;

    /**
     * Set in initData and read by the tab methods and the scroll listener, so it must exist before
     * any tap or scroll.
     */
    public LinearLayoutManager layoutManager;
    public boolean mockMode;
    public MockAnalysisBottomAdapter adapter;
    public boolean quweiMock;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_mock_analysis_bottom;
    }

    @Override
    public void initData() {
        // Defaults apply when a key is absent: mock mode is on and quwei mode is off.
        mockMode = getArguments().getBoolean("is_mock_mode", true);
        quweiMock = getArguments().getBoolean("is_quwei_mock", false);
        Exercise exercise = (Exercise)getArguments().getSerializable("shenlun_exercise");
        // The adapter comes first because loading the stem needs its question number.
        adapter = new MockAnalysisBottomAdapter(exercise, mockMode, getActivity(), quweiMock);
        title.setText(getString(R.string.exercise_shenlun_practice_title, exercise.question_number, exercise.getTitle()));
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        RichTextHelper.loadRichTextWithBinding(getContext(), exercise.stem, content,
                adapter.getQuestionNumber());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        // For origin values 2 and 3, is_show_explain equal to 1 shows the divider and the tab row,
        // and any other value hides them. Other origins keep the layout's visibility.
        if (AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2) {
            devideLine.setVisibility(exercise.getIs_show_explain() == 1 ? View.VISIBLE : View.GONE);
            elevatorLl.setVisibility(exercise.getIs_show_explain() == 1 ? View.VISIBLE : View.GONE);
        }
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Guarded because EventBus throws when the same subscriber registers a second time.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.addOnScrollListener(scrollListener);
        daAnJieXi.setOnClickListener(view -> {
            showAnalysisTab(true);
        });
        zuoDaFenXi.setOnClickListener(view -> {
            showAnswerTab(true);
        });
    }

    /**
     * Applies the analysis-tab styling and, when asked, scrolls item 2 to the top with no offset.
     */
    private void showAnalysisTab(boolean alsoSetScrollPosition) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        // The scroll listener passes false, so only taps move the list.
        if (alsoSetScrollPosition && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(2, 0);
        }
    }

    /**
     * Counterpart that activates the answer tab and scrolls back to item 0.
     */
    private void showAnswerTab(boolean alsoSetScrollPosition) {
        zuoDaFenXi.setActivated(true);
        daAnJieXi.setActivated(false);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (alsoSetScrollPosition && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // findFirstVisibleItemPosition returns NO_POSITION when no item is laid out, and that
            // value matches no case below.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            // Positions 0 and 1 map to the answer tab and position 2 to the analysis tab; position
            // 3 and beyond keep whichever tab was set last. For example, scrolling from item 1 to
            // item 2 at the top switches once to daAnJieXi, and later scrolls at 2 skip restyling
            // because it is already activated.
            switch (firstVisiblePosition) {
                case 0:
                case 1:
                    if (!zuoDaFenXi.isActivated()) {
                        showAnswerTab(false);
                    }
                    break;
                case 2:
                    if (!daAnJieXi.isActivated()) {
                        showAnalysisTab(false);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Only a visible fragment reacts, so hidden instances ignore the shared event. The holder
        // for position 2 may be null if that row is not bound, and it is handed over unchanged.
        if (isVisible()) {
            RecyclerView.ViewHolder postion2VH = recyclerView.findViewHolderForAdapterPosition(2);
            adapter.onNoteEdited(postion2VH, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initListener.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes the three arguments under the keys that initData reads. The flags go in as boxed
     * Booleans, which getBoolean accepts.
     */
    public static MockAnalysisBottomFragment newInstance(Exercise exercise, boolean mockMode, boolean quweiMock) {
        Bundle args = new Bundle();
        MockAnalysisBottomFragment fragment = new MockAnalysisBottomFragment();
        args.putSerializable("shenlun_exercise", exercise);
        args.putSerializable("is_mock_mode", mockMode);
        args.putSerializable("is_quwei_mock", quweiMock);
        fragment.setArguments(args);
        return fragment;
    }
}
