/*
 * Holds one file download task as public fields with matching getters and setters, plus a
 * constructor that sets all twenty fields at once. getKey returns the task id, and getState and
 * setState read and write the task status. Code that works in terms of a key and a state therefore
 * uses those same two fields. toString prints the id, the name, progress as completed/total and
 * the status.
 */
package unnamed;

/**
 * One file download task (table download_status): what is fetched, where to, how far, for
 * which user and lesson. The key is the task id; the state is the task status.
 */
public class DownloadInfo3 {

    /**
     * Task id; getKey returns this same value, so it is the task's identity.
     */
    public String taskId;
    /**
     * Size the finished file should reach; toString prints it after completedSize as the
     * denominator.
     */
    public long totalSize;
    /**
     * How much has been fetched so far. For example, 512 of 2048 prints as completedSize=512/2048.
     */
    public long completedSize;
    public String url;
    public String filePath;
    public String fileName;
    public String lessonName;
    public String lessonId;
    /**
     * Task status; getState and setState read and write this same field.
     */
    public int taskStatus;
    public String userId;
    public int priority;
    /**
     * A string, separate from the numeric totalSize and completedSize fields.
     */
    public String length;
    public String fileType;
    public String urlOnline;
    public int retryCount;
    public String lessonParentId;
    public String pdfPackageName;
    public String pdfPackageId;
    public String lessonOrderInfo;
    public String other;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public DownloadInfo3() {
    }

    /**
     * Each argument goes to the field of the same name, in declaration order. Swapping two
     * neighbours of the same type, such as url and filePath, compiles but stores them crosswise.
     */
    public DownloadInfo3(String taskId, long totalSize, long completedSize, String url, String filePath, String fileName, String lessonName, String lessonId, int taskStatus, String userId, int priority, String length, String fileType, String urlOnline, int retryCount, String lessonParentId, String pdfPackageName, String pdfPackageId, String lessonOrderInfo, String other) {
        this.taskId = taskId;
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.lessonName = lessonName;
        this.lessonId = lessonId;
        this.taskStatus = taskStatus;
        this.userId = userId;
        this.priority = priority;
        this.length = length;
        this.fileType = fileType;
        this.urlOnline = urlOnline;
        this.retryCount = retryCount;
        this.lessonParentId = lessonParentId;
        this.pdfPackageName = pdfPackageName;
        this.pdfPackageId = pdfPackageId;
        this.lessonOrderInfo = lessonOrderInfo;
        this.other = other;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUrlOnline() {
        return urlOnline;
    }

    public void setUrlOnline(String urlOnline) {
        this.urlOnline = urlOnline;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getLessonParentId() {
        return lessonParentId;
    }

    public void setLessonParentId(String lessonParentId) {
        this.lessonParentId = lessonParentId;
    }

    public String getPdfPackageName() {
        return pdfPackageName;
    }

    public void setPdfPackageName(String pdfPackageName) {
        this.pdfPackageName = pdfPackageName;
    }

    public String getPdfPackageId() {
        return pdfPackageId;
    }

    public void setPdfPackageId(String pdfPackageId) {
        this.pdfPackageId = pdfPackageId;
    }

    public String getLessonOrderInfo() {
        return lessonOrderInfo;
    }

    public void setLessonOrderInfo(String lessonOrderInfo) {
        this.lessonOrderInfo = lessonOrderInfo;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Alias of getTaskId, for code that looks tasks up by key.
     */
    public String getKey() {
        return taskId;
    }

    /**
     * Alias of getTaskStatus.
     */
    public int getState() {
        return taskStatus;
    }

    /**
     * Writes taskStatus, so setState and setTaskStatus change the same value.
     */
    public void setState(int state) {
        this.taskStatus = state;
    }

    @Override
    public String toString() {
        // A task halfway through a file of size 2048 shows completedSize=1024/2048.
        return "DownloadInfo3{taskId=" + taskId + ", fileName=" + fileName + ", completedSize=" + completedSize + "/" + totalSize + ", taskStatus=" + taskStatus + "}";
    }
}
