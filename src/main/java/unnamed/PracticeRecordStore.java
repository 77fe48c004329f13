/*
 * Holds one process-wide record of the paper or practice in progress: ids, names, status flags and
 * answer records waiting for upload, keyed by upload time. Callers such as
 * LearnPackageNavigator.launchPaper fill it through setters before opening a paper screen, and
 * later screens read the values back. No method here clears it, so values stay until overwritten.
 * Several accessors share one field: examId backs setExamIdValue, both setPaperId overloads,
 * getExamId and getPaperId; packageName backs setPackageName, setRecordId, getPackageName and
 * getRecordId; setExamId writes ssoToken.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.practice.bean.SaveRecordBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用来保存做一套题中间的事件记录
 */
public class PracticeRecordStore {
    public ArrayList<String> pendingUploads = new ArrayList<>();
    public String getSsoToken() {
        return ssoToken;
    }

    /**
     * Written only by setExamId in this class, so getSsoToken returns whatever was last passed
     * there.
     */
    public String ssoToken;
    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public int showStatus;
    public String getPaperName() {
        return paperName;
    }

    public String paperName;
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String packageName;
    public int lessonType;
    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getLessonType() {
        return lessonType;
    }

    /**
     * Reads the paper id stored by setExamIdValue or setPaperId. Null or empty reads as "0".
     */
    public String getExamId() {
        if(!TextUtils.isEmpty(examId)) {
            return examId;
        } else {
            return "0";
        }
    }

    public String examId;
    public String getExamName() {
        return examName;
    }

    public String examName;
    public int getQuestionCount() {
        return questionCount;
    }

    public int questionCount;
    public int getCorrectState() {
        return correctState;
    }

    public int correctState;
    public String getExtraInfo() {
        return extraInfo;
    }

    public String extraInfo;
    public String getSessionTitle() {
        // Null or empty reads as an empty string, so callers never get null here.
        if(TextUtils.isEmpty(sessionTitle)) {
            return "";
        } else {
            return sessionTitle;
        }
    }

    public String sessionTitle;
    public int answerEnable;
    public boolean submitted = false;
    public boolean isSubmitted() {
        return submitted;
    }

    /**
     * Keyed by upload time, so a record with the same time as one already stored replaces it:
     * adding A at time 100 and then B at time 100 leaves only B.
     */
    public HashMap<Long, SaveRecordBean> uploadRecords = new HashMap<>();
    public ArrayList<String> cachedIds;
    public String submitTime;
    public String appShow;
    public int mode;
    /**
     * Defaults to "0" here and again in the constructor; getVersion returns it as stored.
     */
    public String version = "0";
    public String practiceName;
    public String practiceId;
    public String packageId;
    public String coding;
    public String nwnExamId;
    public String subjectName;

    public String courseName;
    public String catalogId;
    public String menuId;
    /**
     * Sets the same defaults as the field initializers and creates the cachedIds list, which has
     * no initializer of its own.
     */
    public PracticeRecordStore() {
        cachedIds = new ArrayList<>();
        submitted = false;
        version = "0";
    }

    /**
     * The instance is created when this holder class first initializes, on the first getInstance
     * call, and the final field is never replaced.
     */
    public static class InstanceHolder {
        public static final PracticeRecordStore instance = new PracticeRecordStore();
        public static PracticeRecordStore getInstance() {
            return instance;
        }
    }

    public static PracticeRecordStore getInstance() {
        return PracticeRecordStore.InstanceHolder.getInstance();
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setAnswerEnable(int answerEnable) {
        this.answerEnable = answerEnable;
    }

    /**
     * Writes ssoToken, not examId, so getExamId and getPaperId are unaffected; only setExamIdValue
     * and setPaperId change the paper id.
     */
    public void setExamId(String examId) {
        this.ssoToken = examId;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }


    public String getCatalogId() {
        return catalogId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public int getAnswerEnable() {
        return answerEnable;
    }

    public String getVersion() {
        return version;
    }

    public String getAppShow() {
        return appShow;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageId() {
        return packageId;
    }
    public int getMode() {
        return mode;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public String getNwnExamId() {
        return nwnExamId;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getCoding() {
        return coding;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setNwnExamId(String nwnExamId) {
        this.nwnExamId = nwnExamId;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }


    public void setAppShow(String appShow) {
        this.appShow = appShow;
    }

    public void setExamIdValue(String examId) {
        this.examId = examId;
    }

    /**
     * A null list throws; each bean is stored under its upload time, replacing any earlier record
     * with the same time.
     */
    public void addRecords(ArrayList<SaveRecordBean> records) {
        for (SaveRecordBean bean : records) {
            uploadRecords.put(bean.getUpload_time(), bean);
        }
    }

    /**
     * Removes by upload time alone, so it drops whatever record holds that time even if it is a
     * different bean: after adding A and then B at time 100, removing A removes B.
     */
    public void removeRecords(ArrayList<SaveRecordBean> records) {
        for (SaveRecordBean bean : records) {
            if (uploadRecords.containsKey(bean.getUpload_time())) {
                uploadRecords.remove(bean.getUpload_time());
            }
        }
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String originId;
    public int sourceType;
    public int origin;
    public String recordSubId;
    public String workId;

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    /**
     * Unlike getExamId, returns the raw field, so null or empty comes back unchanged instead of
     * "0".
     */
    public String getPaperId() {
        return examId;
    }

    public void setPaperId(String paperId) {
        this.examId = paperId;
    }

    /**
     * Stores the number as text, so 42 becomes "42" and getExamId then returns "42".
     */
    public void setPaperId(int paperId) {
        this.examId = String.valueOf(paperId);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    /** The record id is the value kept under packageName (setPackageName is called with record ids). */
    public String getRecordId() {
        return packageName;
    }

    /**
     * Overwrites the same field setPackageName writes; whichever runs last decides what both
     * getPackageName and getRecordId return.
     */
    public void setRecordId(String recordId) {
        this.packageName = recordId;
    }

    public String getRecordSubId() {
        return recordSubId;
    }

    public String getWorkId() {
        return workId;
    }
}
