/*
 * Holds a mock-paper report as public fields with matching getters and setters, and derives a few
 * values from them. getPaperReportBlocks shields callers from a null block list.
 * isZuoyeCorrectStatusFinish and is_show_global_zuoye_dianping turn int codes into booleans, and
 * getDefeatRate turns defeated_user and total_user into a whole percentage. Every field is public,
 * so code may bypass the accessors, and every setter assigns its value unchecked. mock_explain_url
 * holds the static AnalysisUrlBean defined at the end of the class.
 */
package com.dalrotia.practice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 套卷报告
 */
public class MockReportBean {
    public String exam_name;
    public long submit_time;
    /**
     * Kept as text, like max_score and pdf_size, while score, total_score and enabled_score are
     * doubles, so numeric work on it needs parsing first.
     */
    public String avg_score;
    public long duration;
    public int correct_num;
    public int total_question_num;
    public int objective_question_num;
    /**
     * wrong_id and all_id share the item type ScoreReportWrongItem; their getters return these
     * lists as stored, null included.
     */
    public ArrayList<ScoreReportWrongItem> wrong_id;
    public ArrayList<ScoreReportWrongItem> all_id;
    public int paper_pattern;
    public String max_score;
    public String pdf_size;
    public int greater_num;
    /**
     * Numerator of getDefeatRate, with total_user as the denominator.
     */
    public int defeated_user;
    public double score;
    public String title;
    public String difficulty;
    public int zuoye_correct_status; //作业批改状态 (1:作业批改已经完成)
    public String position_name;
    /**
     * The single field behind getList, setList, getPaperReportBlocks and setPaperReportBlocks;
     * only getPaperReportBlocks replaces null with an empty list.
     */
    public ArrayList<PaperReportBlock> list;
    /**
     * 套卷解析url
     */
    public List<AnalysisUrlBean> mock_explain_url;
    /**
     * An int here as in AnalysisUrlBean.mock_id, so the two compare directly.
     */
    public int mock_id;
    public double total_score;
    public double enabled_score;
    /**
     * Denominator of getDefeatRate; zero or below makes that method report 100.
     */
    public int total_user;
    /**cdn下载地址*/
    public String cdn_download_url;
    public String mock_title;
    public String mock_sub_title;
    public String mock_subject_id;
    public String mock_subject_title;
    public String item_name;
    public double avg_correct_rate;

    /**
     * 套卷省级岗状态
     */
    public String is_position;
    /**
     * 上传答案的通知
     */
    public String notice;
    /**
     * 是否显示全局美化作业点评入口（ 1=显示）
     */
    public int is_show_global_zuoye_dianping;

    /**
     * 所关联的商品详情数据
     */
    public String pay_goods_id;
    public String pay_goods_spu_id;
    /**
     * A list, unlike the single pay_goods_spu_id above; the getter returns it as stored, possibly
     * null.
     */
    public List<String> goods_spu_id;

    /**
     * 客观题批改类型
     */
    public int manual_correct_type;
    /**
     * 套卷类别
     */
    public int mock_category;

    /**
     * Returns the raw defeat text, which is separate from defeated_user and getDefeatRate; this
     * class has no setter for it, so it is filled only by writing the public field.
     */
    public String getDefeat() {
        return defeat;
    }

    public String defeat;

    /**
     * 获取批改状态
     *
     * @return true 完成 false 未完成
     */
    public boolean isZuoyeCorrectStatusFinish() {
        // Only the code 1 counts as finished; the default 0 and any other value give false.
        return zuoye_correct_status == 1;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public int getZuoye_correct_status() {
        return zuoye_correct_status;
    }

    public void setZuoye_correct_status(int zuoye_correct_status) {
        this.zuoye_correct_status = zuoye_correct_status;
    }

    public int getTotal_question_num() {
        return total_question_num;
    }

    public void setTotal_question_num(int total_question_num) {
        this.total_question_num = total_question_num;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    /**
     * Returns the field as stored, possibly null, unlike getPaperReportBlocks.
     */
    public ArrayList<PaperReportBlock> getList() {
        return list;
    }

    public void setList(ArrayList<PaperReportBlock> list) {
        this.list = list;
    }

    public int getCorrect_num() {
        return correct_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCorrect_num(int correct_num) {
        this.correct_num = correct_num;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    public int getObjective_question_num() {
        return objective_question_num;
    }

    public void setObjective_question_num(int objective_question_num) {
        this.objective_question_num = objective_question_num;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    public ArrayList<ScoreReportWrongItem> getWrong_id() {
        return wrong_id;
    }

    public void setWrong_id(ArrayList<ScoreReportWrongItem> wrong_id) {
        this.wrong_id = wrong_id;
    }

    public ArrayList<ScoreReportWrongItem> getAll_id() {
        return all_id;
    }

    public void setAll_id(ArrayList<ScoreReportWrongItem> all_id) {
        this.all_id = all_id;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getGreater_num() {
        return greater_num;
    }

    public void setGreater_num(int greater_num) {
        this.greater_num = greater_num;
    }

    public int getDefeated_user() {
        return defeated_user;
    }

    public void setDefeated_user(int defeated_user) {
        this.defeated_user = defeated_user;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    /**
     * When list is null a fresh empty ArrayList is returned but never stored, so items added to it
     * are lost; once list is set, the same list object is returned and edits reach the bean.
     */
    public ArrayList<PaperReportBlock> getPaperReportBlocks() {
        if (null == list) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Writes the same field as setList, so the two are interchangeable; passing null brings back
     * the empty-list fallback of the getter above.
     */
    public void setPaperReportBlocks(ArrayList<PaperReportBlock> list) {
        this.list = list;
    }


    public double getEnabled_score() {
        return enabled_score;
    }

    public void setEnabled_score(double enabled_score) {
        this.enabled_score = enabled_score;
    }

    public double getTotal_score() {
        return total_score;
    }

    public void setTotal_score(double total_score) {
        this.total_score = total_score;
    }

    public int getTotal_user() {
        return total_user;
    }

    public void setTotal_user(int total_user) {
        this.total_user = total_user;
    }

    public int getMock_id() {
        return mock_id;
    }

    public void setMock_id(int mock_id) {
        this.mock_id = mock_id;
    }

    public List<AnalysisUrlBean> getMock_explain_url() {
        return mock_explain_url;
    }

    public void setMock_explain_url(List<AnalysisUrlBean> mock_explain_url) {
        this.mock_explain_url = mock_explain_url;
    }

    public double getAvg_correct_rate() {
        return avg_correct_rate;
    }

    public void setAvg_correct_rate(double avg_correct_rate) {
        this.avg_correct_rate = avg_correct_rate;
    }

    public String getIs_position() {
        return is_position;
    }

    public void setIs_position(String is_position) {
        this.is_position = is_position;
    }

    /**
     * Integer percentage of users beaten, truncated toward zero: for 37 of 120 users, 3700 / 120
     * gives 30, not 31. When total_user is zero or negative the division is skipped and 100 is
     * returned.
     */
    public int getDefeatRate() {
        if (total_user > 0) {
            try {
                // Multiplying before dividing keeps the result in int arithmetic; 37 / 120 * 100
                // would give 0.
                int rate = defeated_user * 100 / total_user;
                return rate;
            } catch (Exception e) {
                return 100;
            }
        }
        return 100;
    }

    public String getMock_title() {
        return mock_title;
    }

    public void setMock_title(String mock_title) {
        this.mock_title = mock_title;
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

    /**
     * Boolean view of the int field of the same name, true only for 1; the setter below takes the
     * raw int, so reading and writing use different types.
     */
    public boolean is_show_global_zuoye_dianping(){
        return is_show_global_zuoye_dianping == 1;
    }

    public void setIs_show_global_zuoye_dianping(int is_show_global_zuoye_dianping) {
        this.is_show_global_zuoye_dianping = is_show_global_zuoye_dianping;
    }

    public String getPay_goods_id() {
        return pay_goods_id;
    }

    public void setPay_goods_id(String pay_goods_id) {
        this.pay_goods_id = pay_goods_id;
    }

    public String getPay_goods_spu_id() {
        return pay_goods_spu_id;
    }

    public void setPay_goods_spu_id(String pay_goods_spu_id) {
        this.pay_goods_spu_id = pay_goods_spu_id;
    }

    public List<String> getGoods_spu_id() {
        return goods_spu_id;
    }

    public void setGoods_spu_id(List<String> goods_spu_id) {
        this.goods_spu_id = goods_spu_id;
    }

    public int getManual_correct_type() {
        return manual_correct_type;
    }

    public void setManual_correct_type(int manual_correct_type) {
        this.manual_correct_type = manual_correct_type;
    }

    public int getMock_category() {
        return mock_category;
    }

    public void setMock_category(int mock_category) {
        this.mock_category = mock_category;
    }

    /**
     * 用户选择的职位id
     */
    public String getUser_position_id() {
        return user_position_id;
    }

    public void setUser_position_id(String user_position_id) {
        this.user_position_id = user_position_id;
    }

    public String user_position_id;

    /**
     * 套题解析
     */
    public static class AnalysisUrlBean {

        /**
         * These identifiers are ints, while the outer bean keeps mock_subject_id as a String, so
         * matching an entry to its report needs a conversion.
         */
        public int create_time;
        public int mock_explain_id;
        public int mock_id;
        public int mock_sub_id;
        public int mock_subject_id;
        public String title;
        public String url;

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
