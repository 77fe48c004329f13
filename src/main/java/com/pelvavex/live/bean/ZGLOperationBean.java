package com.pelvavex.live.bean;

/**
 * 运营位
 */
public class ZGLOperationBean {
    public String id;
    public Integer type;//1:小程序 2:QQ群 3:文字
    public String content;
    public String title;
}
