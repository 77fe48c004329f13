package com.dalrotia.tikulib.learningpackage.beans;

/** The catalog item's "download_info" object: the video's id, key and download url. */
public class VideoDownloadInfo {
    public String id;
    public String key;
    public String url;
}
