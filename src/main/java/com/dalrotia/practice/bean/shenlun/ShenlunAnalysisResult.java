/*
 * Pairs a list of material entries with a list of analysis entries, where each analysis holds a
 * number and several text parts. Both lists start empty, so the getters return a non-null list
 * unless a setter was given null.
 */
package com.dalrotia.practice.bean.shenlun;

import com.dalrotia.practice.bean.MaterialContentBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only the nested ShenLunAnalysis implements Serializable. Passing an instance of this outer class
 * to ObjectOutputStream would raise NotSerializableException.
 */
public class ShenlunAnalysisResult {
    public ArrayList<MaterialContentBean> materials = new ArrayList<>();
    public ArrayList<ShenLunAnalysis> analysises = new ArrayList<>();

    public ArrayList<ShenLunAnalysis> getAnalysises() {
        return analysises;
    }

    public ArrayList<MaterialContentBean> getMaterials() {
        return materials;
    }

    /**
     * Replaces the list reference rather than copying it, so the caller's list and this object
     * then share any changes.
     */
    public void setAnalysises(ArrayList<ShenLunAnalysis> analysises) {
        this.analysises = analysises;
    }

    public void setMaterials(ArrayList<MaterialContentBean> materials) {
        this.materials = materials;
    }

    /**
     * Being static, entries can be created without an outer ShenlunAnalysisResult instance.
     */
    public static class ShenLunAnalysis implements Serializable{
        public String canKaoDaAn;
        public String content;
        public String jieXi;
        /**
         * number is the only int field here. The other fields are Strings and read null until set.
         */
        public int number;
        public String siLuDianBo;
        public String title;
        public String wenDuanChuChu;

        public String getCanKaoDaAn() {
            return canKaoDaAn;
        }

        public String getContent() {
            return content;
        }

        public String getJieXi() {
            return jieXi;
        }

        public int getNumber() {
            return number;
        }

        public String getSiLuDianBo() {
            return siLuDianBo;
        }

        public String getTitle() {
            return title;
        }

        public String getWenDuanChuChu() {
            return wenDuanChuChu;
        }

        public void setCanKaoDaAn(String canKaoDaAn) {
            this.canKaoDaAn = canKaoDaAn;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setJieXi(String jieXi) {
            this.jieXi = jieXi;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSiLuDianBo(String siLuDianBo) {
            this.siLuDianBo = siLuDianBo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWenDuanChuChu(String wenDuanChuChu) {
            this.wenDuanChuChu = wenDuanChuChu;
        }
    }
}
