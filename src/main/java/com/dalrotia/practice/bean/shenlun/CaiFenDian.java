package com.dalrotia.practice.bean.shenlun;

import java.util.ArrayList;

/**
 * 采分点: one paragraph of the user's answer with the scoring points marked in it.
 */
public class CaiFenDian {

    public String textContent; //段落内容
    public boolean plainTextMode; //不标注采分点
    public ArrayList<InnerBean> innerBeans = new ArrayList<>();

    public static class InnerBean {
        public String keyText; //采分点文字
        public int start;
        public int end;
        public String pizhu; //批注
        public String score;
        public boolean showScore;
    }
}
