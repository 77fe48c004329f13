/*
 * Describes one downloadable document through four strings (id, name, url and size text) plus two
 * mutable fields, an int download status and a selected flag. Only those two fields have setters;
 * the other four are read through getters or the public fields.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

public class DocumentBean implements Serializable {
    public String id;
    public String name;
    public String url;
    public String size;
    public int downloadStatus;
    public boolean downloadSelected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isDownloadSelected() {
        return downloadSelected;
    }

    public void setDownloadSelected(boolean downloadSelected) {
        this.downloadSelected = downloadSelected;
    }
}
