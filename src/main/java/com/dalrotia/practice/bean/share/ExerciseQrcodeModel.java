/*
 * Holds the QR code part of share data as five strings, and ExerciseShareModel keeps one instance
 * in its qr_code_list field. It can be built empty and filled by setters, or built in one step by
 * the five-argument constructor.
 */
package com.dalrotia.practice.bean.share;

/**
 * 描述: 分享数据中二维码重要信息
 */
public class ExerciseQrcodeModel {

    /**
     * current_app : 面试
     * mini_program : products/mianshi/MainFm/InterviewOrder
     * mini_program_name : 面试
     * default_app_name : 学习中心
     */

    public String current_app;
    public String mini_program;
    public String mini_program_name;
    /**
     * The sample above has no default_url key, so an instance filled from such data keeps
     * default_url as null.
     */
    public String default_url;
    public String default_app_name;

    public ExerciseQrcodeModel() {
    }

    public String getCurrent_app() {
        return current_app;
    }

    public String getDefault_app_name() {
        return default_app_name;
    }

    public String getDefault_url() {
        return default_url;
    }

    public String getMini_program() {
        return mini_program;
    }

    public String getMini_program_name() {
        return mini_program_name;
    }

    public void setCurrent_app(String current_app) {
        this.current_app = current_app;
    }

    public void setDefault_app_name(String default_app_name) {
        this.default_app_name = default_app_name;
    }

    public void setDefault_url(String default_url) {
        this.default_url = default_url;
    }

    public void setMini_program(String mini_program) {
        this.mini_program = mini_program;
    }

    public void setMini_program_name(String mini_program_name) {
        this.mini_program_name = mini_program_name;
    }

    /**
     * Arguments come in field order: current app, mini program, its name, default url, default app
     * name. Swapping two of the Strings still compiles, so check call sites when reordering.
     */
    public ExerciseQrcodeModel(String current_app, String mini_program,
                               String mini_program_name, String default_url, String default_app_name) {
        this.current_app = current_app;
        this.mini_program = mini_program;
        this.mini_program_name = mini_program_name;
        this.default_url = default_url;
        this.default_app_name = default_app_name;
    }

}
