/*
 * Wraps a list of QuestionBean entries, held in exer_recode, together with a json_url string.
 * Because the class is Serializable, every list element must also be serializable, or writing the
 * object fails.
 */
package com.dalrotia.practice.bean.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * 标准的estimate请求获取的题目
 */

public class EstimateQuestionBean implements Serializable{

    public static final long serialVersionUID = 671434652276002699L;
    public String json_url;
    public List<QuestionBean> exer_recode;

    public List<QuestionBean> getExer_recode() {
        return exer_recode;
    }

    public String getJson_url() {
        return json_url;
    }

    public void setExer_recode(List<QuestionBean> exer_recode) {
        this.exer_recode = exer_recode;
    }

    public void setJson_url(String json_url) {
        this.json_url = json_url;
    }

}
