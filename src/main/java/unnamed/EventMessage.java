package unnamed;

import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;

/**
 * An event with a type code and data. The exam download events carry the download url (or the
 * saved file name) and the exam item: TYPE_EXAM asks the home page to download the paper,
 * TYPE_REFRESH to delete the download named by the content (an empty name deletes nothing).
 */
public class EventMessage {

    public static final int TYPE_TO_LOCAL_DOWNLOAD = 10001;
    public static final int TYPE_DOWNLOAD = 10002;
    public static final int TYPE_DELETE_DOWNLOAD = 10003;
    public static final int TYPE_EXAM = TYPE_DOWNLOAD;
    public static final int TYPE_REFRESH = TYPE_DELETE_DOWNLOAD;

    public int type;
    public Object data;
    public String downloadUrl;
    public OldExamListItemBean examBean;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public EventMessage(int type, String downloadUrl, OldExamListItemBean examBean) {
        this.type = type;
        this.downloadUrl = downloadUrl;
        this.examBean = examBean;
        this.data = downloadUrl;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public OldExamListItemBean getExamBean() {
        return examBean;
    }
}
