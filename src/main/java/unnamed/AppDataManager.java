/*
 * Holds shared in-memory state for downloads, lessons and a study report in one eagerly created
 * instance, so anything reaching getInstance sees what another caller stored. Nothing is saved or
 * copied. Setters keep the caller's list reference, getters return that same reference, and each
 * field is null until it is set.
 */
package unnamed;

import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportBean;

import java.util.ArrayList;

public class AppDataManager {
    public static final String TAG = "AppDataManager";

    public static final AppDataManager INSTANCE = new AppDataManager();

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<DownloadInfo> downloadInfos;
    public ArrayList<Lesson> lessons;
    public StudyReportBean studyReport;

    public ArrayList<DownloadInfo> getDownloadInfos() {
        return downloadInfos;
    }

    public ArrayList<Lesson> getLessons() {
        return lessons;
    }

    public StudyReportBean getStudyReport() {
        return studyReport;
    }

    public void setDownloadInfos(ArrayList<DownloadInfo> downloadInfos) {
        this.downloadInfos = downloadInfos;
    }

    public void setLessons(ArrayList<Lesson> lessons) {
        this.lessons = lessons;
    }

    public void setStudyReport(StudyReportBean studyReport) {
        this.studyReport = studyReport;
    }
}
