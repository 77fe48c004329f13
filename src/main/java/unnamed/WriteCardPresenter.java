/*
 * Drives the answer-card screen of a book section. loadData requests the card, setCard stores it
 * and splits its questions into pages of PAGE_SIZE, and only then does the activity set up its
 * adapters and listeners. State is shared both ways: setCard writes the activity's page fields,
 * prepareTabs fills the activity's tab list, and selectAnswer edits the answer objects held here.
 * openAnswerSheet turns the current answers into AnswerAnalysis items and sends them, with the
 * book arguments, to BookCardActivity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.dalrotia.practice.activity.BookCardActivity;
import com.dalrotia.practice.activity.BookExerciseWriteCardActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BookCardAnswerResponseBean;
import com.dalrotia.practice.bean.BookCardTabBean;
import com.dalrotia.practice.bean.DoBookArgument;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 答题卡填写页的数据：拉取小节的答题卡，按每页 5 题分组，记录选项，打开答题卡提交页。
 */
public class WriteCardPresenter {
    /**
     * Questions per page; both the grouping in setCard and the tab labels in prepareTabs divide by
     * this value, so changing it changes both together.
     */
    public static final int PAGE_SIZE = 5;

    public BookExerciseWriteCardActivity activity;
    public DoBookArgument bookArgument;
    public BookCardAnswerResponseBean nodeBean;
    public List<BookCardAnswerResponseBean.ListBean> answerList = new ArrayList<>();
    /**
     * The inner lists hold the same objects as answerList, so a choice changed through a page is
     * also seen in answerList.
     */
    public List<List<BookCardAnswerResponseBean.ListBean>> groupedAnswerList = new ArrayList<>();
    /**
     * Zero-based index into answerList of the question to show first.
     */
    public int currentAnswerPosition;

    public WriteCardPresenter(BookExerciseWriteCardActivity activity) {
        this.activity = activity;
        // The arguments are read under the same key that openAnswerSheet uses to pass them on;
        // loadData needs this extra to be present.
        this.bookArgument = (DoBookArgument) activity.getIntent().getSerializableExtra("book_practice_arguments");
    }

    public void loadData() {
        activity.showLoadingDialog();
        activity.callEnqueue(activity.getPelvavexApi().getBookAnswerCard(AppConfig.getUserId(), bookArgument.getPractice_id(),
                bookArgument.getBookCateId(), bookArgument.getNodeId(), bookArgument.getRecordId(), AppConfig.getChannel()), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                activity.dismissLoadingDialog();
                activity.showError(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                activity.dismissLoadingDialog();
                // A non-zero code leaves bean null, and the next check then reports it the same
                // way as a card with no questions.
                BookCardAnswerResponseBean bean = code == 0 ? JsonUtils.fromJson(data, BookCardAnswerResponseBean.class) : null;
                if (bean == null || ListUtils4.isEmpty(bean.getList())) {
                    activity.showError(1);
                    return;
                }
                setCard(bean);
                // Adapters and listeners are set up only after setCard has filled the pages and
                // the current position.
                activity.initAdapters();
                activity.initListeners();
            }
        });
    }

    /** 分组，并把第一道未答的题设为当前题（都答过时为第一题）。 */
    public void setCard(BookCardAnswerResponseBean bean) {
        nodeBean = bean;
        // A record id from the server replaces the one in the arguments, so the answer sheet later
        // receives it; an empty id keeps the old one.
        if (!TextUtils.isEmpty(bean.getRecord_id())) {
            bookArgument.setRecordId(bean.getRecord_id());
        }
        answerList = bean.getList();
        groupedAnswerList = new ArrayList<>();
        currentAnswerPosition = 0;
        // Walking backwards and overwriting leaves the lowest unanswered index. With answers
        // missing at 3 and 7, the position ends at 3; with none missing it stays 0.
        for (int i = answerList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(answerList.get(i).getAnswertxts())) {
                currentAnswerPosition = i;
            }
        }
        for (int i = 0; i < answerList.size(); i++) {
            BookCardAnswerResponseBean.ListBean item = answerList.get(i);
            // flagline is 2 for the current question, 1 for another unanswered one, and 0 for an
            // answered one.
            item.setFlagline(i == currentAnswerPosition ? 2 : TextUtils.isEmpty(item.getAnswertxts()) ? 1 : 0);
            // A new page starts at each multiple of PAGE_SIZE, so i / PAGE_SIZE always names a
            // page that exists. Twelve questions give pages of 5, 5 and 2.
            if (i % PAGE_SIZE == 0) {
                groupedAnswerList.add(new ArrayList<>());
            }
            groupedAnswerList.get(i / PAGE_SIZE).add(item);
        }
        // Position 7 gives page 1 and index 2 within it; lastPage starts equal to the current
        // page.
        activity.currentPage = currentAnswerPosition / PAGE_SIZE;
        activity.currentAnswerIndex = currentAnswerPosition % PAGE_SIZE;
        activity.lastPage = activity.currentPage;
    }

    public String getIndexText() {
        // This reads the server's total count, not answerList's size, and it needs setCard to have
        // run first, because nodeBean is null until then.
        return "共" + nodeBean.getTotalCount() + "题";
    }

    /** 每页一个标签，如 "1-5"、"6-8"，当前页选中。 */
    public void prepareTabs() {
        activity.tabBeans.clear();
        for (int i = 0; i < groupedAnswerList.size(); i++) {
            int first = i * PAGE_SIZE + 1;
            // The last number counts the page's actual items. A short sixth page of 3 reads
            // "26-28", and a page with one item shows just its number.
            int last = i * PAGE_SIZE + groupedAnswerList.get(i).size();
            activity.tabBeans.add(new BookCardTabBean(first == last ? String.valueOf(first) : first + "-" + last, i == activity.currentPage ? 1 : 0));
        }
    }

    /** 点选第 position 个选项：多选题（type 2、3）切换该项，其余题单选。禁用（2）的选项不变。 */
    public void selectAnswer(BookCardAnswerResponseBean.ListBean listBean, int position) {
        List<BookCardAnswerResponseBean.ListBean.ChoicesBean> choices = listBean.getChoices();
        // A missing choice list, an out-of-range position or a disabled choice leaves everything
        // unchanged, including the stored answer.
        if (choices == null || position < 0 || position >= choices.size() || choices.get(position).getSelect() == 2) {
            return;
        }
        boolean multi = listBean.getType() == 2 || listBean.getType() == 3;
        for (int i = 0; i < choices.size(); i++) {
            BookCardAnswerResponseBean.ListBean.ChoicesBean choice = choices.get(i);
            if (i == position) {
                // In a multi-choice question the tapped choice toggles between 1 and 0; in a
                // single-choice question it is set to 1 even when it is already chosen.
                choice.setSelect(multi && choice.getSelect() == 1 ? 0 : 1);
            } else if (!multi && choice.getSelect() != 2) {
                choice.setSelect(0);
            }
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder texts = new StringBuilder();
        // Both answer strings are rebuilt from the choices marked 1, in list order rather than tap
        // order. For example, choice ids 11 and 13 give "11,13".
        for (BookCardAnswerResponseBean.ListBean.ChoicesBean choice : choices) {
            if (choice.getSelect() == 1) {
                ids.append(ids.length() == 0 ? "" : ",").append(choice.getId());
                texts.append(choice.getAnswerAbcd());
            }
        }
        // With nothing selected, the ids become null and the answer text becomes empty; setCard
        // and openAnswerSheet both read the empty text as unanswered.
        listBean.setAnswerIds(ids.length() == 0 ? null : ids.toString());
        listBean.setAnswertxts(texts.toString());
    }

    /** 打开答题卡（提交页）。number 为要回到的题号（从 1 起），needWriteEvent 时返回后跳到该题。 */
    public void openAnswerSheet(int number, boolean needWriteEvent) {
        // Nothing opens until setCard has loaded a card.
        if (nodeBean == null) {
            return;
        }
        ArrayList<AnswerAnalysis> questions = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) {
            BookCardAnswerResponseBean.ListBean item = answerList.get(i);
            AnswerAnalysis analysis = new AnswerAnalysis();
            analysis.setQuestionId(item.getQuestion_id());
            // A question without its own number falls back to its one-based position, so index 4
            // shows "5".
            analysis.setQuestionNumber(TextUtils.isEmpty(item.getQuestion_number()) ? String.valueOf(i + 1) : item.getQuestion_number());
            analysis.setPositionInViewPager(i);
            analysis.setBlockName(item.getBlock_name());
            analysis.setType(item.getType());
            analysis.setForm(item.getForm());
            analysis.setUserAnswer(item.getAnswertxts());
            analysis.setFirst_has_answer(item.isFirst_has_answer());
            boolean answered = !TextUtils.isEmpty(item.getAnswertxts());
            analysis.setAnswered(answered ? 1 : 0);
            // Answered and status use the same empty-text rule that setCard uses for flagline.
            analysis.setStatus(answered ? AnswerAnalysis.STATUS_DO : AnswerAnalysis.STATUS_UNDO);
            questions.add(analysis);
        }
        Intent intent = new Intent(activity, BookCardActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("my_boolean", needWriteEvent);
        intent.putExtra("questions", questions);
        // The arguments go on under the key the constructor read them from, and by now they may
        // carry the record id that setCard stored.
        intent.putExtra("book_practice_arguments", bookArgument);
        intent.putExtra("pager_title", nodeBean.getNode_name());
        activity.startActivity(intent);
    }
}
