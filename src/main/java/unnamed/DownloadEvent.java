package unnamed;

/**
 * Posted on EventBus for the host app: a paper PDF to download in another channel (eventType
 * INNER_PAPER_DOWNLOAD), a video to play (ERROR_VIDEO_ANALYSIS, url), or the session running out
 * (TOKEN_OUT_TIME); setEventType and setType both set that type, which OnlineClassSDK reads.
 * setName/setTitle/setAppName all set the paper name.
 */
public class DownloadEvent {
    public int type;
    public String pdfSize;
    public String downloadUrl;
    public String paperName;
    public String submitTime;
    public String appShow;
    public int version;
    public String url;

    public int getEventType() {
        return type;
    }

    public void setEventType(int eventType) {
        this.type = eventType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPdfSize() {
        return pdfSize;
    }

    public void setPdfSize(String pdfSize) {
        this.pdfSize = pdfSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setName(String name) {
        this.paperName = name;
    }

    public void setTitle(String title) {
        this.paperName = title;
    }

    public void setAppName(String appName) {
        this.paperName = appName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getAppShow() {
        return appShow;
    }

    public void setAppShow(String appShow) {
        this.appShow = appShow;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
