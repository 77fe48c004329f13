/*
 * Record of one segment file of a downloaded playback video, tied to its video by code. getUrl and
 * setUrl read and write the same downloadUrl field as getDownloadUrl and setDownloadUrl, and
 * getFileName derives a file name from that field. Here path has only a setter and is read only by
 * toString.
 */
package unnamed;

/**
 * One segment file of a downloaded playback video (code = room code). status: 0 not downloaded,
 * 1 downloaded.
 */
public class ZGLDownLoaderVideoFileBean {
    private Long id;
    private String code;
    private String downloadUrl;
    private int status;
    private String extensionId;
    private String path;

    /**
     * This constructor leaves path null; setPath fills it in later.
     */
    public ZGLDownLoaderVideoFileBean(Long id, String code, String downloadUrl, int status, String extensionId) {
        this.id = id;
        this.code = code;
        this.downloadUrl = downloadUrl;
        this.status = status;
        this.extensionId = extensionId;
    }

    public ZGLDownLoaderVideoFileBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Alias of getDownloadUrl over the same field.
     */
    public String getUrl() {
        return downloadUrl;
    }

    public void setUrl(String url) {
        this.downloadUrl = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The last path segment of the url, without its query: ".../seg-1.ts?k=v" gives "seg-1.ts". */
    public String getFileName() {
        // A null url gives an empty name instead of throwing.
        if (downloadUrl == null) {
            return "";
        }
        String name = downloadUrl;
        // The query is cut off first, so a slash inside it can't be taken for the last path
        // segment: ".../a/seg.ts?p=x/y" gives "seg.ts".
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        // With no slash, lastIndexOf returns -1 and the whole string is kept; a url ending in "/"
        // gives an empty name.
        return name.substring(name.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return "ZGLDownLoaderVideoFileBean{id=" + id + ", code='" + code + "', downloadUrl='" + downloadUrl
                + "', status=" + status + ", extensionId='" + extensionId + "', path='" + path + "'}";
    }
}
