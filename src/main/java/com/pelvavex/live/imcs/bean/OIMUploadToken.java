/*
 * Plain holder for an upload token string and its expires value.
 */
package com.pelvavex.live.imcs.bean;

/**
 * 上传token
 */
public class OIMUploadToken {

    public String token;

    public long expires;

}
