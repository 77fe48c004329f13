/*
 * Holds a temporary storage upload credential set as five public string fields with plain
 * accessors: a key id, a secret key, a session token, a url and an endpoint. Nothing here
 * validates, expires or refreshes the values.
 */
package com.dalrotia.onlinesdk.dynamic.bean;

/**
 * 描述：后端提供的百度上传的token
 */
public class BaiDuVodStsBean {
    public String accessKeyID;
    public String secretAccessKey;
    public String sessionToken;
    public String url;
    public String endpoint;

    public String getAccessKeyID() {
        return accessKeyID;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getUrl() {
        return url;
    }

    public void setAccessKeyID(String accessKeyID) {
        this.accessKeyID = accessKeyID;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Concatenates every field, including the secret key and the session token, so any null field
     * prints as the text "null".
     */
    @Override
    public String toString() {
        return "BaiDuVodStsBean{" +
                "accessKeyID='" + accessKeyID + '\'' +
                ", secretAccessKey='" + secretAccessKey + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", url='" + url + '\'' +
                ", endpoint='" + endpoint + '\'' +
                '}';
    }
}
