/*
 * Shows an answer card on which exercise questions, grouped into tabs, get answers chosen one slot
 * at a time. A horizontal tab strip, a horizontal strip of answer slots for the current tab, and
 * either a vertical list or a two-column grid of choices are driven from the lists held by a
 * WriteCardPresenter, which loadData fills. Tab, slot and choice clicks move currentPage and
 * currentAnswerIndex and rewrite the flagline of the shared answer beans, then refreshAnswerViews
 * pushes the current slot to the adapters. EventBus events jump to a numbered question or close
 * the screen.
 */
package com.dalrotia.practice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.BookCardItemAdapter;
import com.dalrotia.practice.adapter.WriteAbcdAdapter;
import com.dalrotia.practice.adapter.WriteAnswerItemAdapter;
import com.dalrotia.practice.adapter.WriteGrideAdapter;
import com.dalrotia.practice.bean.BookCardAnswerResponseBean;
import com.dalrotia.practice.bean.BookCardTabBean;
import com.dalrotia.practice.bean.WriteAnswerEvent;
import com.dalrotia.practice.event.FinishPrePracticeEvent;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.view.widget.CustomDialog;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ListUtils4;
import unnamed.WriteCardPresenter;

public class BookExerciseWriteCardActivity extends EBaseActivity {
    public ECommonTitleBar commonTitleBar;
    public BookCardItemAdapter cardItemAdapter;
    /**
     * Tab beans handed to BookCardItemAdapter; the WriteAnswerEvent handler rewrites their
     * isSelect flags so that exactly one tab is marked.
     */
    public List<BookCardTabBean> tabBeans = new ArrayList<>();
    public RecyclerView tabNumberRecycler, abcdRecycler, answerRecycler, abcdEfgRecycler;
    public  TextView exerciseNameView, indexTextView,cannotUpdateAnswerView;
    /**
     * currentPage is the tab index and currentAnswerIndex the zero-based slot within it;
     * currentQuestionIndex is the flat index currentPage * 5 + currentAnswerIndex, so each tab is
     * treated as five questions.
     */
    public int currentPage, currentAnswerIndex,currentQuestionIndex;
    public WriteAnswerItemAdapter answerItemAdapter;
    public WriteAbcdAdapter abcdAdapter;
    public WriteGrideAdapter gridAdapter;
    /**
     * Kept as a field, so isCurrentTabAnswered returns its previous value when a group has no
     * slots and the loop never runs.
     */
    public boolean currentTabAnswered;
    public WriteCardPresenter cardModel;
    public CustomDialog exitDialog;
    public EViewErrorView errorView;
    public ScrollView answerCardScrollView;

    /**
     * The tab last handled by selectTab or updateSelection; it starts at 0, so a first
     * selectTab(0) does not reset that tab's slot flags.
     */
    public int lastPage;

    @Override
    public void initView() {
        // The presenter is created before the views and receives this activity, so it can reach
        // the fields and methods used below.
        cardModel=new WriteCardPresenter(this);
        initViews();
    }

    private void initViews() {
        commonTitleBar =  findViewById(R.id.common_title);
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.ICON_IMAGE);
        commonTitleBar.setMiddleText(getResources().getString(R.string.exercise_scan_write_card));
        commonTitleBar.setRightImage(R.mipmap.write_sheet_to);
        answerCardScrollView=findViewById(R.id.answer_card_scroll_view);
        cannotUpdateAnswerView=findViewById(R.id.cannot_update_answer);
        exerciseNameView = findViewById(R.id.exercise_name);
        indexTextView = findViewById(R.id.index_text);
        tabNumberRecycler = findViewById(R.id.tab_number_answer);
        // Both the tab strip and the answer-slot strip scroll horizontally; only the choice list
        // is vertical.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        tabNumberRecycler.setLayoutManager(linearLayoutManager2);
        answerRecycler = findViewById(R.id.answer_rv);
        LinearLayoutManager answerLinearLayoutManager = new LinearLayoutManager(this);
        answerLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        answerRecycler.setLayoutManager(answerLinearLayoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        abcdRecycler = findViewById(R.id.abcd_recycler);
        abcdRecycler.setLayoutManager(linearLayoutManager);

        abcdEfgRecycler = findViewById(R.id.abcd_efg_recycler);
        errorView =  findViewById(R.id.empty_view);
        // The grid of two columns is the layout used for questions whose answerCountType is 1.
        abcdEfgRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));

    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();

            }
        });
        commonTitleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar icon opens the answer sheet with -1 and false, unlike the
                // automatic opening after the last question, which passes the next question number
                // and true.
                cardModel.openAnswerSheet(-1,false);
            }
        });

    }

    /**
     * Dereferences the four adapters that initAdapters creates, so it can only run after
     * initAdapters.
     */
    public void initListeners() {
        cardItemAdapter.setOnItemClickListener(new BookCardItemAdapter.BookCardItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // selectTab updates the cursor and flags first, and refreshAnswerViews then shows
                // them.
                selectTab(position);
                refreshAnswerViews();
            }
        });
        answerItemAdapter.setOnClickListener(new WriteAnswerItemAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(BookCardAnswerResponseBean.ListBean answerBen, int pos) {
                // Tapping a slot only moves the cursor; refreshAnswerViews then clears the
                // highlight of the other answered slots.
                currentAnswerIndex = pos;
                refreshAnswerViews();
            }
        });
        abcdAdapter.setOnClickListener(new WriteAbcdAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BookCardAnswerResponseBean.ListBean answerBen, int pos) {
                onAnswerSelected(answerBen, pos);
            }
        });
        gridAdapter.setOnClickListener(new WriteGrideAdapter.OnAbcdClickListener() {
            @Override
            public void onAbcdClick(BookCardAnswerResponseBean.ListBean answerBen, int pos) {
                onAnswerSelected(answerBen, pos);
            }
        });
    }


    @Override
    public void initData() {
        cardModel.loadData();
    }

    /**
     * Requires the presenter to have set nodeBean, groupedAnswerList, answerList and
     * currentAnswerPosition; the slot strip starts on the group for currentPage, while both choice
     * adapters start on answerList.get(currentAnswerPosition).
     */
    public void initAdapters() {
        exerciseNameView.setText(cardModel.nodeBean.getNode_name());
        indexTextView.setText(cardModel.getIndexText());
        cardModel.prepareTabs();
        cardItemAdapter = new BookCardItemAdapter(mActivity, tabBeans);
        tabNumberRecycler.setAdapter(cardItemAdapter);
        cardItemAdapter.setTabs(tabBeans);
        tabNumberRecycler.scrollToPosition(currentPage);
        answerItemAdapter = new WriteAnswerItemAdapter(this, cardModel.groupedAnswerList.get(currentPage));
        answerRecycler.setAdapter(answerItemAdapter);
        answerItemAdapter.notifyDataSetChanged();
        abcdAdapter = new WriteAbcdAdapter(mActivity, cardModel.answerList.get(cardModel.currentAnswerPosition));
        abcdRecycler.setAdapter(abcdAdapter);
        abcdAdapter.notifyDataSetChanged();
        // A bean with isFirst_has_answer shows the cannot-change notice, and onAnswerSelected
        // ignores picks on it.
        if (cardModel.answerList.get(cardModel.currentAnswerPosition).isFirst_has_answer()){
            cannotUpdateAnswerView.setVisibility(View.VISIBLE);
        }else {
            cannotUpdateAnswerView.setVisibility(View.GONE);
        }

        gridAdapter = new WriteGrideAdapter(mActivity, cardModel.answerList.get(cardModel.currentAnswerPosition));
        abcdEfgRecycler.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
        // answerCountType 1 shows the grid and any other value the list, so exactly one choice
        // view is visible.
        if (cardModel.answerList.get(cardModel.currentAnswerPosition).getAnswerCountType() == 1) {
            abcdEfgRecycler.setVisibility(View.VISIBLE);
            abcdRecycler.setVisibility(View.GONE);
        } else {
            abcdEfgRecycler.setVisibility(View.GONE);
            abcdRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new dialog is built on each back press; OK dismisses it and then finishes the activity.
     */
    private void showExitDialog() {
        exitDialog = new CustomDialog(BookExerciseWriteCardActivity.this);
        exitDialog.setTitleText(getString(R.string.exercise_ensure_exit_write_answer));
        exitDialog.setMessageColorRes(R.color.exercise_c0d0d0d);
        exitDialog.setMessage(getString(R.string.exercise_exercise_card_ensure_exit_write_msg));
        exitDialog.setCancelButtonAndDismiss(getString(R.string.exercise_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog.setOkButtonText(getString(R.string.exercise_exit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.show();
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_book_exercise_answer_card;
    }

    @Override
    public void onBackPressedSupport() {
        // A non-null nodeBean means data was loaded, so leaving needs confirmation; otherwise the
        // default back handling runs.
        if (cardModel.nodeBean != null) {
            showExitDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    public void selectTab(int position) {
        currentPage=position;
        // With 10 tabs, selecting tabs 3 to 8 scrolls to position + 1 so the following tab stays
        // in view, while tabs 0 to 2 and 9 do not scroll.
        if (position >= 3 && position < tabBeans.size() - 1) {
            tabNumberRecycler.scrollToPosition(position + 1);
        }
        // Flags are rebuilt only when the tab changes. For slots [answered, empty, answered,
        // empty, empty] the flags become 0, 2, 0, 1, 1 and the cursor moves to slot 1; with no
        // empty slot the cursor stays at 0.
        if(lastPage!=position){
            currentAnswerIndex = 0;
            boolean firstNoAnswer=true;
            for (int i = 0; i < cardModel.groupedAnswerList.get(position).size(); i++) {
                if (TextUtils.isEmpty(cardModel.groupedAnswerList.get(position).get(i).getAnswertxts())) {
                    if(firstNoAnswer){
                        currentAnswerIndex = i;
                        cardModel.groupedAnswerList.get(position).get(i).setFlagline(2);
                        firstNoAnswer=false;
                    }else {
                        cardModel.groupedAnswerList.get(position).get(i).setFlagline(1);
                    }
                } else {
                    cardModel.groupedAnswerList.get(position).get(i).setFlagline(0);
                }
            }
        }
        // On a fully answered tab the first slot is marked as current, so something stays
        // highlighted.
        if(isCurrentTabAnswered()){
            cardModel.groupedAnswerList.get(position).get(0).setFlagline(2);
        }
        lastPage=position;
    }


    /**
     * True only when every slot of the current tab has answer text and flagline 0, so a slot
     * marked 1 or 2 counts as unanswered.
     */
    public boolean isCurrentTabAnswered() {
        for (int i = 0; i < cardModel.groupedAnswerList.get(currentPage).size(); i++) {
            if (TextUtils.isEmpty(cardModel.groupedAnswerList.get(currentPage).get(i).getAnswertxts())||cardModel.groupedAnswerList.get(currentPage).get(i).getFlagline()!=0) {
                currentTabAnswered = false;
                break;
            } else {
                currentTabAnswered = true;
            }
        }
        return currentTabAnswered;
    }

    public void selectNextCardHolder() {
        // findViewByPosition returns null for a tab that is not laid out, in which case nothing
        // happens; otherwise the next tab's holder is clicked as if by the user.
        View nextItemView = tabNumberRecycler.getLayoutManager().findViewByPosition(currentPage + 1);
        if (nextItemView != null) {
            BookCardItemAdapter.ViewHolder nextHolder = (BookCardItemAdapter.ViewHolder) tabNumberRecycler.getChildViewHolder(nextItemView);
            nextHolder.click();
        }
    }

    public void refreshAnswerViews() {
        List<BookCardAnswerResponseBean.ListBean> beanList =
                cardModel.groupedAnswerList.get(currentPage);
        //非当前题目中已作答的,在UI上处理为非选中状态
        for (int w=0;w<beanList.size();w++){
            if(w!=currentAnswerIndex){
                if(!TextUtils.isEmpty(beanList.get(w).getAnswertxts())){
                    beanList.get(w).setFlagline(0);
                }
            }
        }
        // The notice follows the slot under the cursor, not the bean the adapters were first built
        // with.
        if (beanList.get(currentAnswerIndex).isFirst_has_answer()){
            cannotUpdateAnswerView.setVisibility(View.VISIBLE);
        }else {
            cannotUpdateAnswerView.setVisibility(View.GONE);
        }
        answerItemAdapter.setAnswerList(beanList);
        abcdAdapter.setListBean(beanList.get(currentAnswerIndex));
        gridAdapter.setListBean(beanList.get(currentAnswerIndex));
        if (beanList.get(currentAnswerIndex).getAnswerCountType() == 1) {
            abcdEfgRecycler.setVisibility(View.VISIBLE);
            abcdRecycler.setVisibility(View.GONE);
        } else {
            abcdEfgRecycler.setVisibility(View.GONE);
            abcdRecycler.setVisibility(View.VISIBLE);
        }
    }

    //自动跳转方法
    public void onAnswerSelected(BookCardAnswerResponseBean.ListBean listBean, int position) {
        // Slots answered on a first attempt are locked, so the pick is neither recorded nor
        // advanced.
        if(listBean.isFirst_has_answer()){
            return;
        }
        cardModel.selectAnswer(listBean, position);
        // Computed before the cursor moves, so it names the question just answered.
        currentQuestionIndex=currentPage *5 +currentAnswerIndex;
        // Only form 1 advances automatically; any other form just records the choice and
        // refreshes.
        if (listBean.getForm() == 1) {
            // && binds tighter than ||, so the walk runs when the tab is unfinished and the cursor
            // is not on its last slot, or when this is the last tab; otherwise the next tab is
            // clicked.
            if (!isCurrentTabAnswered() && currentAnswerIndex != cardModel.groupedAnswerList.get(currentPage).size() - 1
                    || currentPage >= cardModel.groupedAnswerList.size() - 1) {
                // Walks forward past answered slots. In a five-slot tab with slot 1 just answered
                // and slot 2 empty, the cursor stops at 2; reaching an answered last slot moves to
                // the next tab, except on the last tab.
                while (true) {
                    if ((currentAnswerIndex < cardModel.groupedAnswerList.get(currentPage).size()) && !TextUtils.isEmpty(cardModel.groupedAnswerList.get(currentPage).get(currentAnswerIndex).getAnswertxts())) {
                        if (currentAnswerIndex == cardModel.groupedAnswerList.get(currentPage).size() - 1) {
                            if (currentPage == tabBeans.size() - 1) {
                                break;
                            }
                            selectNextCardHolder();
                            // Returning here skips refreshAnswerViews; the view update is left to
                            // the tab click.
                            return;
                        }
                        currentAnswerIndex++;
                    } else {
                        break;
                    }
                }
                // Keeps the cursor inside the tab when the walk stops past its end.
                if(currentAnswerIndex>=cardModel.groupedAnswerList.get(currentPage).size()){
                    currentAnswerIndex=cardModel.groupedAnswerList.get(currentPage).size()-1;
                }

                if(currentAnswerIndex<cardModel.groupedAnswerList.get(currentPage).size()) {
                    if (TextUtils.isEmpty(cardModel.groupedAnswerList.get(currentPage).get(currentAnswerIndex).getAnswertxts())) {
                        cardModel.groupedAnswerList.get(currentPage).get(currentAnswerIndex).setFlagline(2);
                    }
                }

            } else {
                selectNextCardHolder();
            }
            // When the cursor lands on the final question and that answer is chosen and not
            // highlighted, the answer sheet opens automatically at the next question number.
            int index=currentPage*5+currentAnswerIndex;
            if(index==cardModel.answerList.size()-1){
                if(cardModel.answerList.get(index).getAnswerIds()!=null){
                    if(cardModel.answerList.get(index).getFlagline()==0){
                        cardModel.openAnswerSheet(currentQuestionIndex+1,true);
                    }
                }
            }
        }
        refreshAnswerViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPrePracticeEvent event) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded so that repeated creation does not register the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing a showing dialog here avoids leaking its window after the activity is gone.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    public void showError(int errorCode) {
        // Swaps the card for the error view; the retry button calls loadData again.
        answerCardScrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder().setErrorCode(errorCode).setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardModel.loadData();
            }
        });
        errorView.setConfig(builder.build());
    }
    /**
     * Used when jumping to a question: any slot marked 2 drops to 1 if empty or 0 if answered,
     * then the target slot alone gets 2. Setting lastPage keeps a later selectTab on the same tab
     * from rebuilding these flags.
     */
    private void updateSelection(int tabIndex, int answerIndex) {
        currentAnswerIndex = answerIndex;
        List<BookCardAnswerResponseBean.ListBean> tempAnswerList = cardModel.groupedAnswerList.get(tabIndex);
        for (int i = 0; i < tempAnswerList.size(); i++) {
            if (tempAnswerList.get(i).getFlagline() == 2) {
                if (TextUtils.isEmpty(tempAnswerList.get(i).getAnswertxts())) {
                    tempAnswerList.get(i).setFlagline(1); //无结果选中状态
                } else {
                    tempAnswerList.get(i).setFlagline(0);
                }
            }
        }
        tempAnswerList.get(currentAnswerIndex).setFlagline(2); //第几道题
        tabNumberRecycler.scrollToPosition(tabIndex); //位置
        lastPage=tabIndex;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WriteAnswerEvent event) {
        // Events arriving before the tabs exist are ignored, since the indexing below needs them.
        if (ListUtils4.isEmpty(tabBeans)) {
            return;
        }
        int position = event.getNumber();
        // Question numbers are one-based with five per tab: number 10 gives slot (10 − 1) % 5 = 4
        // and, being a multiple of 5, tab 10 / 5 − 1 = 1; number 7 gives slot 1 on tab 1.
        currentAnswerIndex = (position - 1) % 5;
        if(position%5==0){
            currentPage=position/5;
            currentPage--;
        }else {
            currentPage=position/5;
        }
        // Clears every tab's selection before marking the target, so at most one tab shows as
        // selected.
        for (int i = 0; i < tabBeans.size(); i++) {
            tabBeans.get(i).isSelect = 0;
        }
        tabBeans.get(currentPage).isSelect = 1;
        cardItemAdapter.setTabs(tabBeans);
        updateSelection(currentPage, currentAnswerIndex);
        refreshAnswerViews();
    }
}
