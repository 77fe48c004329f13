/*
 * Pairs a material list with a list of ParseQuestionBean entries. Both lists start null and are
 * only stored and returned. The class is Serializable, so the element types of both lists must be
 * serializable too.
 */
package com.dalrotia.practice.bean.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * 标准的estimate请求获取的解析--材料
 */
public class EstimateQuestionParseContentBean implements Serializable {

    public static final long serialVersionUID = 6809936946835177746L;
    public List<MaterialBean> material;
    public List<ParseQuestionBean> question;

    public List<MaterialBean> getMaterial() {
        return material;
    }

    public List<ParseQuestionBean> getQuestion() {
        return question;
    }

    public void setMaterial(List<MaterialBean> material) {
        this.material = material;
    }

    public void setQuestion(List<ParseQuestionBean> question) {
        this.question = question;
    }
}
