/*
 * Wraps update info, a url and an int status, in a nested InfoBean. The info field stays null
 * unless assigned, so read it with a null check.
 */
package com.dalrotia.tikulib.learningpackage.beans;

public class NwnUpdateBean {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        public String url;
        /** 2: forced update */
        public int status;

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }
    }
}
