/*
 * Holds a task's key, bucket, path, URL and size, returned through the LocationInfo overrides;
 * only the session id can change after construction.
 */
package unnamed;

public class TaskInfo extends LocationInfo {

    public final String key;
    public final String path;
    public final Long size;
    public final String bucket;
    public final String url;
    public String sessionId;


    /**
     * Argument order differs from field order: bucket comes second, path third and size last.
     */
    public TaskInfo(String key, String bucket, String path, String url, Long size) {
        this.key = key;
        this.bucket = bucket;
        this.path = path;
        this.url = url;
        this.size = size;
    }

    /**
     * sessionId stays null until this is called, so getSessionId may return null.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public Long getSize() {
        return size;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getBucket() {
        return bucket;
    }

}
