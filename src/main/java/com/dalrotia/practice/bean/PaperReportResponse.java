/*
 * Holds a whole paper report: user and peer statistics, scores and rankings, timing, paper titles
 * and PDF details, ids of wrong and of all answered questions, purchase-related ids, grading
 * notes, explanation links, and the ordered list of PaperReportBlock sections, which each carry
 * their own PaperReportAnswer entries. The nested AnalysisUrlBean describes one explanation link.
 * Fields are public and most have plain accessors; two methods add logic: showGlobalComment turns
 * an int flag into a boolean, and getPaperReportBlocks never returns null.
 */
package com.dalrotia.practice.bean;

import java.util.ArrayList;
import java.util.List;

public class PaperReportResponse {

    public String is_position; //是否为属于专业
    public int paper_pattern;
    /**
     * defeated_user and greater_num are separate ints with their own accessors; neither is
     * computed from the other or from total_user.
     */
    public int defeated_user; //超越人数
    public int full_question_num; //满分题数量
    public String position_name; //用户职位名称
    /**
     * total_score, max_score and avg_score are Strings while score, full_score and enabled_score
     * are doubles, so comparing them requires parsing the strings first.
     */
    public String total_score; //用户总分
    public int greater_num; //超越人数
    public String defeat; //用户超越比例
    public String difficulty; //试卷难度
    public long duration; //用户答题时间
    public String item_name; //试卷大分类
    public String notice; //说明
    /**
     * submit_time and duration are longs, so values beyond the int range still fit.
     */
    public long submit_time; //用户答题试卷提交时间
    public double avg_correct_rate; //同学正确率
    public double enabled_score; //用户得分
    public String max_score; //用户最高成绩
    /**
     * mock_id is an int here and mock_subject_id a String, while the nested AnalysisUrlBean stores
     * mock_subject_id as an int; matching them needs a conversion.
     */
    public int mock_id; //试卷id
    public String pdf_size; //试卷pdf大小
    public int total_user; //总答案试卷人数
    public int correct_num; //答对题目数量
    public String mock_sub_title; //子title
    public String mock_title; //试卷大title
    public String avg_score; //平均分
    public String cdn_download_url; //试卷pdf路径
    public int total_question_num; //题目总数
    public String user_position_id;//用户职位
    public String title; //试卷中标题信息标题
    public double score;
    public double full_score;
    //错题id
    public ArrayList<ScoreReportWrongItem> wrong_id;
    //所有的答题id
    public ArrayList<ScoreReportWrongItem> all_id;
    /**
     * goods_id is a List of Strings stored as given, with no order or uniqueness enforced;
     * goods_type is stored separately and not checked against it.
     */
    public List<String> goods_id; //商品id(优学院 或则b端)
    public int goods_type; //是优学院还是b端
    /**
     * Returned as a raw int by getMock_category, unlike is_show_global_comment, which has a
     * boolean accessor.
     */
    public int mock_category; //是否为模考 1是模考 0不是
    public ManualCorrectBean manual_correct; //申论判卷提示
    public List<AnalysisUrlBean> mock_explain_url;
    public String mock_subject_id;
    public ArrayList<PaperReportBlock> list; //作答报告分章节模型集合
    public String mock_subject_title;
    /**
     * Read through showGlobalComment rather than a getter; the setter stores any int.
     */
    public int is_show_global_comment;

    //是否获取总的
    public boolean showGlobalComment() {
        // Only a stored 1 yields true; 0, the default for an unset field, and any other value
        // yield false.
        return is_show_global_comment == 1;
    }

    public void setIs_show_global_comment(int is_show_global_comment) {
        this.is_show_global_comment = is_show_global_comment;
    }

    /**
     * wrong_id and all_id share the ScoreReportWrongItem element type, so the same code can walk
     * either list; neither getter replaces null with an empty list.
     */
    public ArrayList<ScoreReportWrongItem> getAll_id() {
        return all_id;
    }

    public void setAll_id(ArrayList<ScoreReportWrongItem> all_id) {
        this.all_id = all_id;
    }

    public double getAvg_correct_rate() {
        return avg_correct_rate;
    }

    public void setAvg_correct_rate(double avg_correct_rate) {
        this.avg_correct_rate = avg_correct_rate;
    }

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    public int getDefeated_user() {
        return defeated_user;
    }

    public void setDefeated_user(int defeated_user) {
        this.defeated_user = defeated_user;
    }

    public int getFull_question_num() {
        return full_question_num;
    }

    public void setFull_question_num(int full_question_num) {
        this.full_question_num = full_question_num;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public int getGreater_num() {
        return greater_num;
    }

    public void setGreater_num(int greater_num) {
        this.greater_num = greater_num;
    }

    public String getDefeat() {
        return defeat;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    public String getIs_position() {
        return is_position;
    }

    public void setIs_position(String is_position) {
        this.is_position = is_position;
    }

    public double getEnabled_score() {
        return enabled_score;
    }

    public void setEnabled_score(double enabled_score) {
        this.enabled_score = enabled_score;
    }

    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public int getMock_id() {
        return mock_id;
    }

    public void setMock_id(int mock_id) {
        this.mock_id = mock_id;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public int getTotal_user() {
        return total_user;
    }

    public void setTotal_user(int total_user) {
        this.total_user = total_user;
    }

    public int getCorrect_num() {
        return correct_num;
    }

    public void setCorrect_num(int correct_num) {
        this.correct_num = correct_num;
    }

    public String getMock_sub_title() {
        return mock_sub_title;
    }

    public void setMock_sub_title(String mock_sub_title) {
        this.mock_sub_title = mock_sub_title;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public String getMock_subject_title() {
        return mock_subject_title;
    }

    public void setMock_subject_title(String mock_subject_title) {
        this.mock_subject_title = mock_subject_title;
    }

    public String getMock_title() {
        return mock_title;
    }

    public void setMock_title(String mock_title) {
        this.mock_title = mock_title;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    /**
     * total_question_num, correct_num and full_question_num are independent ints; nothing here
     * keeps correct_num at or below total_question_num.
     */
    public int getTotal_question_num() {
        return total_question_num;
    }

    public void setTotal_question_num(int total_question_num) {
        this.total_question_num = total_question_num;
    }

    public String getUser_position_id() {
        return user_position_id;
    }

    public void setUser_position_id(String user_position_id) {
        this.user_position_id = user_position_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * getList and getPaperReportBlocks read the same field, but only getPaperReportBlocks guards
     * against null, so getList can return null.
     */
    public ArrayList<PaperReportBlock> getList() {
        return list;
    }

    public void setList(ArrayList<PaperReportBlock> list) {
        this.list = list;
    }

    //列表为空时返回空集合
    public ArrayList<PaperReportBlock> getPaperReportBlocks() {
        // The field is copied into a local first so that the null check and the return see the
        // same reference.
        ArrayList<PaperReportBlock> list = this.list;
        // When the field is null, each call returns a fresh empty list that is not stored, so
        // adding blocks to it leaves the field still null; to keep additions, call setList or
        // setPaperReportBlocks.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Same effect as setList: both replace the one list field.
     */
    public void setPaperReportBlocks(ArrayList<PaperReportBlock> list) {
        this.list = list;
    }

    /**
     * score and full_score are plain doubles; no ratio between them is computed in this class.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getFull_score() {
        return full_score;
    }

    public void setFull_score(double full_score) {
        this.full_score = full_score;
    }

    public ArrayList<ScoreReportWrongItem> getWrong_id() {
        return wrong_id;
    }

    public void setWrong_id(ArrayList<ScoreReportWrongItem> wrong_id) {
        this.wrong_id = wrong_id;
    }

    public List<String> getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(List<String> goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getMock_category() {
        return mock_category;
    }

    public void setMock_category(int mock_category) {
        this.mock_category = mock_category;
    }

    /**
     * Returns the stored object unchanged, which may be null.
     */
    public ManualCorrectBean getManual_correct() {
        return manual_correct;
    }

    public void setManual_correct(ManualCorrectBean manual_correct) {
        this.manual_correct = manual_correct;
    }

    public List<AnalysisUrlBean> getMock_explain_url() {
        return mock_explain_url;
    }

    public void setMock_explain_url(List<AnalysisUrlBean> mock_explain_url) {
        this.mock_explain_url = mock_explain_url;
    }

    /**
     * Describes one explanation link for the paper: ids for the mock, its sub part and its
     * subject, a title, a url and an int create_time, each with a getter and setter and no checks.
     */
    public static class AnalysisUrlBean {

        public int mock_id;
        public String title;
        public String url;
        /**
         * create_time is an int, unlike the long submit_time of the outer class.
         */
        public int create_time;
        public int mock_explain_id;
        public int mock_sub_id;
        public int mock_subject_id;

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getMock_explain_id() {
            return mock_explain_id;
        }

        public void setMock_explain_id(int mock_explain_id) {
            this.mock_explain_id = mock_explain_id;
        }

        public int getMock_id() {
            return mock_id;
        }

        public void setMock_id(int mock_id) {
            this.mock_id = mock_id;
        }

        public int getMock_sub_id() {
            return mock_sub_id;
        }

        public void setMock_sub_id(int mock_sub_id) {
            this.mock_sub_id = mock_sub_id;
        }

        public int getMock_subject_id() {
            return mock_subject_id;
        }

        public void setMock_subject_id(int mock_subject_id) {
            this.mock_subject_id = mock_subject_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
