/*
 * Carries the data sent for a third-party login or bind: openId, nickname, head image, address and
 * the fromSource code. The class has no constructor of its own, so every field starts null or 0.
 */
package com.pelvavex.mini.model.data;

/**
 * A QQ / WeChat / Weibo account handed to the server to log in or bind (fromSource 0 QQ, 1 WeChat,
 * 2 Weibo).
 */
public class ThirdPartyLoginBean {

    private String openId;

    private String nickName;

    private String headImg;

    private String address;

    /**
     * Starts at 0, which stands for QQ, so a bean whose fromSource is never set reads as a QQ
     * account.
     */
    private int fromSource;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }
}
