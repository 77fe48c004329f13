/*
 * Turns answered questions into choice-id strings, correctness flags, a total score and
 * per-question analysis records. The marking methods set each choice's select flag: 2 when several
 * answers are marked, 1 for a single pick. isCorrect reads any non-zero select as selected, so
 * select must already be set, here or elsewhere, before grading or scoring. Both sumScore
 * overloads and toAnswerAnalysis call isCorrect once per question. toAnswerAnalysis also picks the
 * correct-answer string by form: form 1 takes a single id, and any other form takes the joined
 * list.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.ZxAnswerResponseBean;
import com.dalrotia.practice.bean.ZxAnswerResponseBean.ListBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerUtils {

    /**
     * Appends the choice_id of every choice whose letter is in userAnswerList and sets its select
     * to 2. Ids are separated by commas, so answers ["A","B"] on ids
     * 11 and 12 give "11,12".
     */
    public static String markSelectedChoices(List<ListBean.ChoicesBean> choices, List<String> userAnswerList) {
        // Every choice is compared with every answer, so a repeated letter adds the id twice:
        // ["A","A"] on id 11 gives "11,11". Empty answers never match, and a null list throws
        // NullPointerException.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < choices.size(); i++) {
            ListBean.ChoicesBean choicesBean = choices.get(i);
            for (int j = 0; j < userAnswerList.size(); j++) {
                if ((!TextUtils.isEmpty(userAnswerList.get(j))) && (userAnswerList.get(j)).equals(choicesBean.getAnswerAbcd())) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(choicesBean.getChoice_id());
                    choicesBean.setSelect(2);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns "" when ListUtils4 reports choices empty or no choice has is_correct 1; otherwise
     * only the first correct id, so correct ids 4 and 9 give "4".
     */
    public static String firstCorrectChoiceId(List<ListBean.ChoicesBean> choices) {
        if (ListUtils4.isEmpty(choices)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < choices.size(); i++) {
            ListBean.ChoicesBean choicesBean = choices.get(i);
            if (choicesBean.getIs_correct() == 1) {
                sb.append(choicesBean.getChoice_id());
                return sb.toString();//单选取第一个正确选项
            }
        }
        return sb.toString();
    }

    /**
     * Walks choices in list order and stops at the first choice whose letter appears anywhere in
     * userAnswerList, so ["C","A"] yields A's id when A comes before C. Only that choice gets
     * select 1, and no match returns "".
     */
    public static String firstMatchedChoiceId(List<ListBean.ChoicesBean> choices, List<String> userAnswerList) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < choices.size(); i++) {
            ListBean.ChoicesBean choicesBean = choices.get(i);
            for (int j = 0; j < userAnswerList.size(); j++) {
                if ((!TextUtils.isEmpty(userAnswerList.get(j))) && (userAnswerList.get(j)).equals(choicesBean.getAnswerAbcd())) {
                    sb.append(choicesBean.getChoice_id());
                    choicesBean.setSelect(1);
                    return sb.toString();
                }
            }
        }
        return sb.toString();
    }

    public static String joinCorrectChoiceIds(List<ZxAnswerResponseBean.ListBean.ChoicesBean> choices) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < choices.size(); i++) {
            ZxAnswerResponseBean.ListBean.ChoicesBean choicesBean = choices.get(i);
            if (choicesBean.getIs_correct() == 1) {
                // Each correct id is followed by a comma, and the last comma is cut afterwards:
                // ids 3 and 5 give "3,5," and then "3,5"; no correct choice gives "".
                sb.append(choicesBean.getChoice_id() + ",");
            }
        }
        String strFormat = sb.toString();
        if (!TextUtils.isEmpty(strFormat) && strFormat.endsWith(",")) {
            strFormat = strFormat.substring(0, strFormat.length() - 1);
        }
        return strFormat;
    }

    public static String buildUserAnswer(ZxAnswerResponseBean.ListBean listBean, List<String> userAnswerList) {
        StringBuffer sb = new StringBuffer();
        if (ListUtils4.isEmpty(userAnswerList)) {
            return sb.toString();
        }
        // Form 1 keeps only the first answer; any other form joins all answers with no separator,
        // so ["A","C"] gives "AC". An empty list returns "" before form is read.
        if (listBean.getForm() == 1) {//单选
            String s = userAnswerList.get(0);
            sb.append(s);
        } else {
            for (int i = 0; i < userAnswerList.size(); i++) {
                sb.append(userAnswerList.get(i));
            }
        }
        return sb.toString();
    }




    /**
     * Any non-zero select counts as selected, whether it is 1 from firstMatchedChoiceId or 2 from
     * markSelectedChoices.
     */
    public static int isSelected(ListBean.ChoicesBean choicesBean) {
        if (choicesBean.getSelect() == 0) {
            return 0;
        }
        return 1;
    }

    public static int isChoiceSelected(ListBean.ChoicesBean listBean) {
        if (listBean.getSelect() == 0) {
            return 0;
        }
        return 1;
    }

    public static int isCorrect(ListBean listBean) {
        if (ListUtils4.isEmpty(listBean.getChoices())) {
            return 0;
        }
        //是否存在当前判题组中是否有正确答案，若无则直接判错对于当前问题
        boolean hasRight = false;
        for (int i = 0; i < listBean.getChoices().size(); i++) {
            if (listBean.getChoices().get(i).getIs_correct() == 1) {
                hasRight = true;
                break;
            }
        }
        if (!hasRight) {
            return 0;
        }
        //开始对当前问题做判题
        for (ListBean.ChoicesBean choicesBean : listBean.getChoices()) {
            // Passes only when the selection flag equals is_correct for every choice. With A and C
            // correct, picking A alone fails on C (1 vs 0), and picking A, B and C fails on B (0
            // vs 1). An is_correct other than 0 or 1 never equals the flag.
            if (choicesBean.getIs_correct() != isChoiceSelected(choicesBean)) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * 求和总分
     *
     * @param list
     */
    public static String sumScore(ArrayList<ZxAnswerResponseBean.ListBean> list) {
        // Only questions graded 1 add their score, and a score Double.parseDouble rejects is
        // logged and skipped. Scores "2" and "3" give "5.0", and an empty list gives "0.0".
        double sumScore = 0.0;
        for (ZxAnswerResponseBean.ListBean listBean : list) {
            if (isCorrect(listBean) == 1) {
                try {
                    sumScore += Double.parseDouble(listBean.getScore());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return String.valueOf(sumScore);
    }

    public static String sumScore(ZxAnswerResponseBean zxAnswerResponseBean) {

        // Unlike the list overload, this returns null rather than "0.0" for a null bean or a null
        // or empty list.
        if(zxAnswerResponseBean==null|| zxAnswerResponseBean.getList()==null|| zxAnswerResponseBean.getList().size()==0){
            return null;
        }
        ArrayList<ZxAnswerResponseBean.ListBean> list = (ArrayList<ZxAnswerResponseBean.ListBean>) zxAnswerResponseBean.getList();

        double sumScore = 0.0;
        for (ZxAnswerResponseBean.ListBean listBean : list) {
            if (isCorrect(listBean) == 1) {
                try {
                    sumScore += Double.parseDouble(listBean.getScore());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return String.valueOf(sumScore);
    }

    public static List<AnswerAnalysis> toAnswerAnalysis(ZxAnswerResponseBean zxAnswerResponseBean ) {
        // Returns null, not an empty list, for a null bean or a null or empty list; otherwise it
        // builds one AnswerAnalysis per question in list order.
        if(zxAnswerResponseBean==null|| zxAnswerResponseBean.getList()==null|| zxAnswerResponseBean.getList().size()==0){
            return null;
        }
        ArrayList<ZxAnswerResponseBean.ListBean> list = (ArrayList<ZxAnswerResponseBean.ListBean>) zxAnswerResponseBean.getList();
        List<AnswerAnalysis> answerAnalysisList=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ZxAnswerResponseBean.ListBean listBean = list.get(i);
            AnswerAnalysis answerAnalysis = new AnswerAnalysis();
            answerAnalysis.setQuestionId(listBean.getQuestion_id());
            answerAnalysis.setQuestionNumber(listBean.getQuestion_number());
            answerAnalysis.setType(listBean.getType());
            answerAnalysis.setBlockName(listBean.getBlock_name());
            String userAnswer = listBean.getAnswerIds();
            // One trailing comma is dropped, so "11,12," becomes "11,12"; the trimmed value also
            // decides status below.
            if (!TextUtils.isEmpty(userAnswer) && userAnswer.endsWith(",")) {
                userAnswer = userAnswer.substring(0, userAnswer.length() - 1);
            }
            answerAnalysis.setUserAnswer(userAnswer);
            answerAnalysis.setIs_correct(isCorrect(listBean));
            if (listBean.getForm() == 1) {
                answerAnalysis.setCorrect_answer(firstCorrectChoiceId(listBean.getChoices()));
            } else {
                answerAnalysis.setCorrect_answer(joinCorrectChoiceIds(listBean.getChoices()));
            }
            answerAnalysis.setIsHf(0);
            answerAnalysis.setDuration(0L);
            answerAnalysis.setIsSigned(0);
            // Status is 0 for an empty trimmed answer and 2 otherwise, while IsHf, duration and
            // signed are always written as zero.
            if (TextUtils.isEmpty(userAnswer)) {
                answerAnalysis.setStatus(0);
            } else {
                answerAnalysis.setStatus(2);
            }
            answerAnalysisList.add(answerAnalysis);
        }
        return answerAnalysisList;
    }
}
