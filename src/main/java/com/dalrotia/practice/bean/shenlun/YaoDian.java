/*
 * Describes one key point of an answer: the linked material, the user's answer, the scored and
 * standard values, and the explanation text, plus two flags that say whether the material and the
 * explanation are shown. Every field is public and has a matching getter and setter with no logic,
 * so reading the field and calling its getter give the same value.
 */
package com.dalrotia.practice.bean.shenlun;

public class YaoDian {

    public String duiYingCaiLiao; //对应材料
    /**
     * Both display flags are primitive booleans, so they start false until set.
     */
    public boolean duiYingCaiLiaoShow; //是否展示对应材料
    public boolean yaoDianJiangJieShow; //是否显示要点讲解
    public String niDeDaAn; //你的答案
    /**
     * The score and the standard score are kept as strings, so any comparison or sum needs them
     * parsed first, and either may be null.
     */
    public String score; //要点得分
    public String standardAnswer; //标准答案
    public String standardScore; //标准得分
    public String yaoDianJiangJie; //要点讲解

    public String getDuiYingCaiLiao() {
        return duiYingCaiLiao;
    }

    public String getNiDeDaAn() {
        return niDeDaAn;
    }

    public String getScore() {
        return score;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public String getStandardScore() {
        return standardScore;
    }

    public String getYaoDianJiangJie() {
        return yaoDianJiangJie;
    }

    /**
     * The boolean getters use the "is" prefix, as bean-style tools expect for primitive boolean
     * properties.
     */
    public boolean isDuiYingCaiLiaoShow() {
        return duiYingCaiLiaoShow;
    }

    public boolean isYaoDianJiangJieShow() {
        return yaoDianJiangJieShow;
    }

    public void setDuiYingCaiLiao(String duiYingCaiLiao) {
        this.duiYingCaiLiao = duiYingCaiLiao;
    }

    public void setDuiYingCaiLiaoShow(boolean duiYingCaiLiaoShow) {
        this.duiYingCaiLiaoShow = duiYingCaiLiaoShow;
    }

    public void setNiDeDaAn(String niDeDaAn) {
        this.niDeDaAn = niDeDaAn;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStandardAnswer(String standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public void setStandardScore(String standardScore) {
        this.standardScore = standardScore;
    }

    public void setYaoDianJiangJie(String yaoDianJiangJie) {
        this.yaoDianJiangJie = yaoDianJiangJie;
    }

    public void setYaoDianJiangJieShow(boolean yaoDianJiangJieShow) {
        this.yaoDianJiangJieShow = yaoDianJiangJieShow;
    }
}
