/*
 * Shows the analysis of one essay question: the question title and rich-text stem at the top, and
 * below them a RecyclerView fed by MockAnalysisBottomAdapter, with two tab labels that jump the
 * list to item 0 or item 2. initData reads the exercise and mode flags from the arguments bundle
 * that newInstance fills, then builds the adapter and binds it. initListener registers with
 * EventBus and wires the tab clicks and the scroll listener, so tapping a tab scrolls the list and
 * scrolling the list re-highlights a tab. EventBus sends note edits to the adapter and font-size
 * changes to the text views. A ReplyInputDialogFragment reports sent text back into tvInputView.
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
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.ReplyInputDialogFragment;
import com.dalrotia.view.widget.ShapeBackGroundView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.RichTextHelper;

public class ExerciseAnalysisBottomFragment extends EBaseFragment implements ReplyInputDialogFragment.OnInputListener {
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
    @BindView(R2.id.tv_input_view)
    public TextView tvInputView;
    @BindView(R2.id.tv_shape_view)
    public ShapeBackGroundView tvShapeView;

    /**
     * Created in initData and read by both tab methods and the scroll listener, so initData must
     * run before any tab tap or scroll.
     */
    public LinearLayoutManager layoutManager;
    public boolean mockMode;
    public MockAnalysisBottomAdapter adapter;
    public boolean quweiMock;

    public Exercise exercise;
    public String questionId;
    public ReplyInputDialogFragment replyInputDialog;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_mock_analysis_bottom;
    }

    @Override
    public void initData() {
        // When a key is missing, mock mode defaults to on and quwei mode to off.
        mockMode = getArguments().getBoolean("is_mock_mode", true);
        quweiMock = getArguments().getBoolean("is_quwei_mock", false);
        // The stored value must be an Exercise, and it is dereferenced at once, so a bundle
        // without this key fails here.
        exercise = (Exercise)getArguments().getSerializable("shenlun_exercise");
        questionId = exercise.question_id;
        // The adapter is built before the stem is loaded because the rich-text loader takes the
        // adapter's question number.
        adapter = new MockAnalysisBottomAdapter(exercise, mockMode, getActivity(), quweiMock);
        title.setText(getString(R.string.exercise_shenlun_practice_title, exercise.question_number, exercise.getTitle()));
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        RichTextHelper.loadRichTextWithBinding(getContext(), exercise.stem, content
                , adapter.getQuestionNumber());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        // For origin values 2 and 3 only, is_show_explain decides the divider and tab bar: 1 shows
        // them and any other value hides them. With any other origin they keep the visibility set
        // in the layout.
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
        // EventBus throws when the same subscriber registers twice, so this check lets
        // initListener run more than once.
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

        tvInputView.setOnClickListener(v -> {
        });

        tvShapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Highlights the analysis tab by moving the activated state, the darker text colour and the
     * underline drawable to daAnJieXi. When alsoSetScrollPosition is true, the list scrolls so
     * that item 2 sits at its top edge.
     */
    private void showAnalysisTab(boolean alsoSetScrollPosition) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        // Scroll-listener calls pass false, so restyling during a scroll never moves the list
        // under the user's finger.
        if (alsoSetScrollPosition && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(2, 0);
        }
    }

    /**
     * Mirrors showAnalysisTab for the answer tab; a tap scrolls item 0 back to the top.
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

    /**
     * Maps the first visible item to a tab: items 0 and 1 belong to the answer tab and item 2 to
     * the analysis tab. Any other position, including NO_POSITION when nothing is laid out, leaves
     * the tabs as they are. For example, scrolling down until item 2 reaches the top activates
     * daAnJieXi once, and the isActivated checks stop the same tab being restyled on every later
     * scroll step.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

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
        ensureReplyInputDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // isVisible limits the update to a fragment whose view is shown and not hidden. The view
        // holder for position 2 is null when that row is not currently bound, and it is passed to
        // the adapter unchanged.
        if (isVisible()) {
            RecyclerView.ViewHolder postion2VH = recyclerView.findViewHolderForAdapterPosition(2);
            adapter.onNoteEdited(postion2VH, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener; until onDestroy runs, events still reach
        // this fragment.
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
     * Packs the arguments under the keys that initData reads, so the key names on both sides must
     * match. The flags go in as boxed Booleans, which getBoolean reads back.
     */
    public static ExerciseAnalysisBottomFragment newInstance(EMyPaperNoLevelListDataDetail exercise, boolean mockMode, boolean quweiMock, int source) {
        Bundle args = new Bundle();
        ExerciseAnalysisBottomFragment fragment = new ExerciseAnalysisBottomFragment();
        args.putSerializable("shenlun_exercise", exercise);
        args.putSerializable("is_mock_mode", mockMode);
        args.putSerializable("is_quwei_mock", quweiMock);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates the dialog only once and keeps it, but sets the listener on every call so the dialog
     * reports to this fragment instance.
     */
    private void ensureReplyInputDialog() {
        if (replyInputDialog == null) {
            replyInputDialog = new ReplyInputDialogFragment();
        }
        replyInputDialog.setOnInputListener(this);
    }


    @Override
    public void onDraftSaved(String content) {
    }

    /**
     * Puts the sent reply text into tvInputView.
     */
    @Override
    public void onReplySent(String content) {
        tvInputView.setText(content);
    }
}
