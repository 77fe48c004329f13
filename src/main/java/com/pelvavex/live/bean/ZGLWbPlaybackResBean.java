/*
 * Holds one playback resource entry: a time string, an index, a url and a type string. canDownload
 * accepts only urls that carry an http or https scheme prefix.
 */
package com.pelvavex.live.bean;

import unnamed.StringValidator;

public class ZGLWbPlaybackResBean {
    public String Tm;
    public int Idx;
    public String Url;
    public String Typ;

    /**
     * 是否可以下载：url必须以http开头
     */
    public boolean canDownload() {
        return !StringValidator.isEmpty((Object) Url) && (Url.startsWith("http://") || Url.startsWith("https://"));
    }

    public int getIdx() {
        return Idx;
    }

    public String getTm() {
        return Tm;
    }

    public String getTyp() {
        return Typ;
    }

    public String getUrl() {
        return Url;
    }

    public void setIdx(int idx) {
        Idx = idx;
    }
    public void setTm(String tm) {
        Tm = tm;
    }
    public void setTyp(String typ) {
        Typ = typ;
    }
    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and Idx is printed bare. A null field appears
        // as 'null'.
        return "ZGLWbPlaybackResourceBean{Tm='" + Tm + '\'' + ", Idx=" + Idx + ", Url='" + Url + '\'' + ", Typ='" + Typ + '\'' + '}';
    }
}
