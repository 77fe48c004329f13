/*
 * Holds a full score report: paper id, exam info, title, total, objective and subjective scores
 * with their maximums, average and highest scores, rank, position data, a per-block breakdown as
 * PaperReportBlock entries, and the wrong and all question lists as ScoreReportWrongItem entries.
 * Almost every score and count is a String, so any arithmetic needs parsing first. The sample in
 * the class comment shows the keys and typical values.
 */
package com.dalrotia.practice.bean.evaluate;

import com.dalrotia.practice.bean.PaperReportBlock;
import com.dalrotia.practice.bean.ScoreReportWrongItem;

import java.util.ArrayList;

/**
 * SuppressWarnings has source retention, so it only silences tool warnings for this class and has
 * no effect at run time.
 */
@SuppressWarnings("ALL")
public class EvaluateReportResponse {


    /**
     * examine_paper_id : 4d3492fd-c755-4a73-a993-c3dedf56d0fd
     * examinfo : {"id":"1","name":"行政执法"}
     * list : [{"blockscore":"81.00","content":"","prefix":1,"question_all_id":"0","question_wrong_id":"","tag_id":"4","tag_name":"时政类","tag_score":["0.00","0.00","32.00","0.00","49.00"],"totalscore":"32.00","useblockscore":"6.48","wgtvalue":"6.48"},{"blockscore":"45.01","content":"","prefix":2,"question_all_id":"0","question_wrong_id":"","tag_id":"6","tag_name":"经济类","tag_score":["0.00","0.00","8.00","0.00","23.00"],"totalscore":"8.00","useblockscore":"3.06","wgtvalue":"3.06"},{"blockscore":"81.00","content":"","prefix":3,"question_all_id":"0","question_wrong_id":"","tag_id":"7","tag_name":"法律类","tag_score":["0.00","0.00","12.00","0.00","13.00"],"totalscore":"12.00","useblockscore":"5.73","wgtvalue":"5.73"},{"blockscore":"49.00","content":"","prefix":4,"question_all_id":"0","question_wrong_id":"","tag_id":"8","tag_name":"科技类","tag_score":["0.00","0.00","7.00","0.00","19.00"],"totalscore":"7.00","useblockscore":"1.59","wgtvalue":"1.59"},{"blockscore":"38.00","content":"","prefix":5,"question_all_id":"0","question_wrong_id":"","tag_id":"5","tag_name":"管理类","tag_score":["0.00","0.00","5.00","0.00","15.00"],"totalscore":"5.00","useblockscore":"1.65","wgtvalue":"1.65"}]
     * title : 行政执法职测模块评估结果
     * total_score : 73.88
     * total_question_num : 50
     * paper_pattern : 1
     * correct_num : 6
     * objective_score : 37.13
     * objective_total_score : 50
     * subjective_score : 36.75
     * subjective_total_score : 50
     * avg_score : 36.87
     * max_score : 60.52
     * is_position : 0
     * user_score : 73.95
     * rank : 17或前3%
     * wrong_id : [2,4,5,6,7,8,11,22,24,28,29,31,..,..]
     * all_id: 所有题
     * position_name : 省级
     * user_position_id : 0
     * defeat : 99.0
     */

    public String examine_paper_id;
    /**
     * examinfo is the nested ExamInfo type below, whose id and name are both Strings.
     */
    public ExamInfo examinfo;
    public String title;
    /**
     * total_score is text such as 73.88. Parse it before combining it with other scores, and
     * expect the parse to fail on empty or non-numeric text.
     */
    public String total_score;
    /**
     * total_question_num and correct_num are Strings too. In the sample, 6 correct out of 50 gives
     * a ratio of 0.12, but only after both values are parsed.
     */
    public String total_question_num;
    /**
     * paper_pattern is an int, so if nothing sets it, it reads as 0.
     */
    public int paper_pattern;
    public String correct_num;
    /**
     * Each of objective_score and subjective_score pairs with its total maximum. In the sample,
     * 37.13 out of 50 plus 36.75 out of 50 gives 73.88, which equals total_score.
     */
    public String objective_score;
    public String objective_total_score;
    public String subjective_score;
    public String subjective_total_score;
    /**
     * avg_score and max_score are text such as 36.87 and 60.52, and need parsing before they can
     * be compared with user_score.
     */
    public String avg_score;
    public String max_score;
    /**
     * is_position and user_position_id are ints and read as 0 when unset, which matches the sample
     * values, so 0 cannot be told apart from absence.
     */
    public int is_position;
    public String user_score;
    /**
     * rank is free text. The sample mixes a place number with a percentage phrase, so it cannot be
     * parsed as one number.
     */
    public String rank;
    public String position_name;
    public int user_position_id;
    /**
     * defeat is text such as 99.0 and needs parsing before numeric use.
     */
    public String defeat;
    /**
     * One PaperReportBlock per block. The sample has five blocks with prefix values 1 to 5.
     */
    public ArrayList<PaperReportBlock> list;

    public ArrayList<ScoreReportWrongItem> wrong_id;//错题
    public ArrayList<ScoreReportWrongItem> all_id;//所有题

    public ArrayList<ScoreReportWrongItem> getAll_id() {
        return all_id;
    }

    public void setAll_id(ArrayList<ScoreReportWrongItem> all_id) {
        this.all_id = all_id;
    }

    public String getExamine_paper_id() {
        return examine_paper_id;
    }

    public void setExamine_paper_id(String examine_paper_id) {
        this.examine_paper_id = examine_paper_id;
    }

    public ExamInfo getExaminfo() {
        return examinfo;
    }

    public void setExaminfo(ExamInfo examinfo) {
        this.examinfo = examinfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_question_num() {
        return total_question_num;
    }

    public void setTotal_question_num(String total_question_num) {
        this.total_question_num = total_question_num;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public String getCorrect_num() {
        return correct_num;
    }

    public void setCorrect_num(String correct_num) {
        this.correct_num = correct_num;
    }

    public String getObjective_score() {
        return objective_score;
    }

    public void setObjective_score(String objective_score) {
        this.objective_score = objective_score;
    }

    public String getObjective_total_score() {
        return objective_total_score;
    }

    public void setObjective_total_score(String objective_total_score) {
        this.objective_total_score = objective_total_score;
    }

    public String getSubjective_score() {
        return subjective_score;
    }

    public void setSubjective_score(String subjective_score) {
        this.subjective_score = subjective_score;
    }

    public String getSubjective_total_score() {
        return subjective_total_score;
    }

    public void setSubjective_total_score(String subjective_total_score) {
        this.subjective_total_score = subjective_total_score;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public int getIs_position() {
        return is_position;
    }

    public void setIs_position(int is_position) {
        this.is_position = is_position;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public int getUser_position_id() {
        return user_position_id;
    }

    public void setUser_position_id(int user_position_id) {
        this.user_position_id = user_position_id;
    }

    public String getDefeat() {
        return defeat;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public ArrayList<ScoreReportWrongItem> getWrong_id() {
        return wrong_id;
    }

    public void setWrong_id(ArrayList<ScoreReportWrongItem> wrong_id) {
        this.wrong_id = wrong_id;
    }

    public ArrayList<PaperReportBlock> getList() {
        return list;
    }

    public void setList(ArrayList<PaperReportBlock> list) {
        this.list = list;
    }

    /**
     * Static nested type that keeps id as a String even though the sample value is numeric, so id
     * comparisons are text comparisons.
     */
    public static class ExamInfo {
        /**
         * id : 1
         * name : 行政执法
         */

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
