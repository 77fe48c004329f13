/*
 * Holds one grading report (批改报告) as a serializable data holder. It carries scores, the mock's ids
 * and titles, several user counts, goods ids and type, a download link with its size, grid items,
 * explanation entries, and question/record pairs for all and for wrong answers. Every field is
 * public and also has a plain getter and setter, so reading or writing either way has the same
 * effect. Two nested types, MockExplainUrlBean and AllIdBean, carry the explanation entries and
 * the question/record pairs. getCombinationName is the only method with logic; it joins three
 * title fields into one display string.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * describe:批改报告详情实体类
 */
public class ShenLunReportResponseBean implements Serializable {

    /**
     * correct_num	1
     * score	0.50
     * total_score	150.00
     * avg_score	0.00
     * max_score	150.00
     * mock_id	1019
     * mock_subject_title	暂无题源
     * mock_title	申论2
     * total_question_num	0
     * duration
     * list
     */
    public int correct_num;
    /**
     * Scores are kept as decimal text (0.50 and 150.00 in the sample above), not as numbers, and
     * total_score, avg_score and max_score follow the same rule. Any comparison or sum therefore
     * needs the text parsed first.
     */
    public String score;
    public String total_score;
    public String avg_score;
    public String max_score;
    /**
     * mock_id is an int here, while MockExplainUrlBean.mock_id is a String, so matching an
     * explanation entry to this report needs a conversion on one side.
     */
    public int mock_id;
    public String mock_subject_title;
    public String mock_title;
    public String mock_sub_title;
    public String notice;
    public int total_question_num;
    public int defeated_user;
    public long duration;
    public int mock_category;
    public String user_position_id;
    public String difficulty;
    public List<String> goods_id;
    public int goods_type;
    public long submit_time;
    /**
     * defeat is text, while defeated_user, greater_num and total_user are ints; this class stores
     * each as given and derives none of them from the others.
     */
    public String defeat;
    public int greater_num;
    public int total_user;
    public String mock_subject_id;
    /**
     * list is declared as ArrayList rather than List, and its getter and setter use that concrete
     * type too, so a caller must pass an ArrayList, not just any List.
     */
    public ArrayList<MockShenLunReportGridItem> list;
    public String cdn_download_url;
    public String pdf_size;
    public String title;
    /**
     * Each entry holds one explanation's ids, title, url and create_time; the list may hold
     * several entries for one report.
     */
    public List<MockExplainUrlBean> mock_explain_url;
    /**
     * all_id	[…]
     * question_id	170
     * record_id	B82BA35B-75CF-4F69-7B13-2E4570E585A0
     */

    public List<AllIdBean> all_id;
    /**
     * wrong_id uses the same pair type as all_id, so entries of both lists can be matched on
     * question_id and record_id; nothing in this class keeps wrong_id a subset of all_id.
     */
    public List<AllIdBean> wrong_id;
    /**
     * 解析
     */
    public static class MockExplainUrlBean implements Serializable {

        /**
         * create_time	1530265274
         * mock_explain_id	1387
         * mock_id	1000
         * mock_sub_id
         * mock_subject_id	1
         * title	2018年教育类真题
         * url
         */

        public long create_time;
        public String mock_explain_id;
        public String mock_id;
        public String mock_sub_id;
        public String mock_subject_id;
        public String title;
        public String url;

        public long getCreate_time() {
            return create_time;
        }

        public String getMock_explain_id() {
            return mock_explain_id;
        }

        public String getMock_id() {
            return mock_id;
        }

        public String getMock_sub_id() {
            return mock_sub_id;
        }

        public String getMock_subject_id() {
            return mock_subject_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setMock_explain_id(String mock_explain_id) {
            this.mock_explain_id = mock_explain_id;
        }

        public void setMock_id(String mock_id) {
            this.mock_id = mock_id;
        }

        public void setMock_sub_id(String mock_sub_id) {
            this.mock_sub_id = mock_sub_id;
        }

        public void setMock_subject_id(String mock_subject_id) {
            this.mock_subject_id = mock_subject_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Pairs a question id with a record id, both held as text; record_id should be treated as an
     * opaque string.
     */
    public static class AllIdBean implements Serializable {
        /**
         * question_id	1
         * record_id	D49AC3B0-4DBD-4EE6-DCEE-EDE04CC6684A
         */

        public String question_id;
        public String record_id;

        public String getQuestion_id() {
            return question_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }
    }

    /**
     * With no constructor declared, all_id and wrong_id stay null until set, so this can return
     * null rather than an empty list.
     */
    public List<AllIdBean> getAll_id() {
        return all_id;
    }

    /**
     * The setters store the given list itself without copying, so changes made later through the
     * caller's reference show up in this bean.
     */
    public void setAll_id(List<AllIdBean> all_id) {
        this.all_id = all_id;
    }

    public List<AllIdBean> getWrong_id() {
        return wrong_id;
    }

    public void setWrong_id(List<AllIdBean> wrong_id) {
        this.wrong_id = wrong_id;
    }

    public int getCorrect_num() {
        return correct_num;
    }

    public void setCorrect_num(int correct_num) {
        this.correct_num = correct_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public int getMock_id() {
        return mock_id;
    }

    public void setMock_id(int mock_id) {
        this.mock_id = mock_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMock_title(String mock_title) {
        this.mock_title = mock_title;
    }

    public int getTotal_question_num() {
        return total_question_num;
    }

    public void setTotal_question_num(int total_question_num) {
        this.total_question_num = total_question_num;
    }

    public int getDefeated_user() {
        return defeated_user;
    }

    public void setDefeated_user(int defeated_user) {
        this.defeated_user = defeated_user;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMock_category() {
        return mock_category;
    }

    public void setMock_category(int mock_category) {
        this.mock_category = mock_category;
    }

    public String getUser_position_id() {
        return user_position_id;
    }

    public void setUser_position_id(String user_position_id) {
        this.user_position_id = user_position_id;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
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

    public long getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    public String getDefeat() {
        return defeat;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public int getGreater_num() {
        return greater_num;
    }

    public void setGreater_num(int greater_num) {
        this.greater_num = greater_num;
    }

    public int getTotal_user() {
        return total_user;
    }

    public void setTotal_user(int total_user) {
        this.total_user = total_user;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public ArrayList<MockShenLunReportGridItem> getList() {
        return list;
    }

    public void setList(ArrayList<MockShenLunReportGridItem> list) {
        this.list = list;
    }

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public List<MockExplainUrlBean> getMock_explain_url() {
        return mock_explain_url;
    }

    public void setMock_explain_url(List<MockExplainUrlBean> mock_explain_url) {
        this.mock_explain_url = mock_explain_url;
    }

    public String getMock_sub_title() {
        return mock_sub_title;
    }

    public void setMock_sub_title(String mock_sub_title) {
        this.mock_sub_title = mock_sub_title;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * 拼接标题的方法
     */
    public String getCombinationName() {
        // Joins the three titles with no separator. For example, mock_title "申论2", mock_sub_title
        // "A" and mock_subject_title "暂无题源" give "申论2A暂无题源". Java string concatenation writes a
        // null part as the text null, so a missing sub title gives "申论2null暂无题源".
        return mock_title + mock_sub_title + mock_subject_title;
    }
}
