/*
 * Describes one subject of a mock exam: ids, title and descriptions, timing, payment goods ids,
 * flags such as has_explain, has_paper and has_link, and a download url. Values are public fields
 * with accessors that read or write them directly, with no checks. Two accessor pairs,
 * getSelected/setSelected and getSubjectSelectBean/setSubjectSelectBean, both act on the single
 * selected field, so a write through either name is seen through both. subject_begin and
 * subject_end each have int and long setters that store into the same long field.
 */
package com.dalrotia.tikulib.beans.mockExam;

import java.util.List;

/**
 * 科目的实体
 */
public class MockSubjectBean {
    /**
     * 子科目的id
     */
    public int subject_id;

    //模拟试卷子科目id
    public String mock_sub_id;
    /**
     * A String, while subject_id is an int; the two are separate fields, and neither setter
     * changes the other.
     */
    public String mock_subject_id;

    public String url;

    public String title;

    public String explain_desc;

    public int type;

    public String sub_desc;

    /**
     * An int, unlike subject_begin and subject_end, which are long.
     */
    public int create_time;

    public int duration;

    public int has_explain;

    public int has_paper;

    public String pay_goods_id;

    /**
     * A list of ids, kept apart from the single String pay_goods_spu_id below; neither setter
     * touches the other.
     */
    public List<String> goods_spu_id;

    /**
     * Points at another MockSubjectBean and is null until set; the setters store the given
     * reference, so later changes to that object are visible through this field.
     */
    public MockSubjectBean selected;

    public String pay_goods_spu_id;

    public long subject_begin;

    public long subject_end;

    public String cdn_download_url;

    public int has_link;

    public String mock_id;

    /**
     * Held as an int here, while MocklistBean keeps its paper_pattern as a String.
     */
    public int paper_pattern;

    public int sort;

    public String paper_id;

    public int coefficient;

    public String parent_id;

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public int getCoefficient() {
        return coefficient;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getDuration() {
        return duration;
    }

    public String getExplain_desc() {
        return explain_desc;
    }

    public List<String> getGoods_spu_id() {
        return goods_spu_id;
    }

    public int getHas_explain() {
        return has_explain;
    }

    public int getHas_link() {
        return has_link;
    }

    public int getHas_paper() {
        return has_paper;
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

    public String getPaper_id() {
        return paper_id;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPay_goods_id() {
        return pay_goods_id;
    }

    public String getPay_goods_spu_id() {
        return pay_goods_spu_id;
    }

    public MockSubjectBean getSelected() {
        return selected;
    }

    public int getSort() {
        return sort;
    }

    public String getSub_desc() {
        return sub_desc;
    }

    /**
     * Alias of getSelected: both return the same field.
     */
    public MockSubjectBean getSubjectSelectBean() {
        return selected;
    }

    public long getSubject_begin() {
        return subject_begin;
    }

    public long getSubject_end() {
        return subject_end;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    public void setCoefficient(int coefficient) {
        this.coefficient = coefficient;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExplain_desc(String explain_desc) {
        this.explain_desc = explain_desc;
    }

    public void setGoods_spu_id(List<String> goods_spu_id) {
        this.goods_spu_id = goods_spu_id;
    }

    public void setHas_explain(int has_explain) {
        this.has_explain = has_explain;
    }

    public void setHas_link(int has_link) {
        this.has_link = has_link;
    }

    public void setHas_paper(int has_paper) {
        this.has_paper = has_paper;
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

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPay_goods_id(String pay_goods_id) {
        this.pay_goods_id = pay_goods_id;
    }

    public void setPay_goods_spu_id(String pay_goods_spu_id) {
        this.pay_goods_spu_id = pay_goods_spu_id;
    }

    public void setSelected(MockSubjectBean selected) {
        this.selected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSub_desc(String sub_desc) {
        this.sub_desc = sub_desc;
    }

    /**
     * Writes the same field as setSelected, so the last call through either name wins.
     */
    public void setSubjectSelectBean(MockSubjectBean selected) {
        this.selected = selected;
    }

    public void setSubject_begin(long subject_begin) {
        this.subject_begin = subject_begin;
    }

    /**
     * Overload for int input; Java widens the value to long, so 5 is stored as 5L and
     * getSubject_begin returns it as a long.
     */
    public void setSubject_begin(int subject_begin) {
        this.subject_begin = subject_begin;
    }

    public void setSubject_end(long subject_end) {
        this.subject_end = subject_end;
    }

    /**
     * Same int-to-long widening as the int overload of setSubject_begin.
     */
    public void setSubject_end(int subject_end) {
        this.subject_end = subject_end;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
