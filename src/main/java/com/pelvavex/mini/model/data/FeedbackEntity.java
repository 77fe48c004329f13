package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's feedback (page current of pages): each record is one feedback or reply,
 * from the user (userType 1) or the service (userType 2), made of messages (type 1 text, 2 image).
 */
public class FeedbackEntity implements Serializable {
    private int current;
    private int pages;
    private List<Record> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<Record> getRecords() {
        return records;
    }

    public static class Record implements Serializable {
        private long createTime;
        private int userType;
        private String userHeadimg;
        private List<Info> feedbackInfos;

        public long getCreateTime() {
            return createTime;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserHeadimg() {
            return userHeadimg;
        }

        public List<Info> getFeedbackInfos() {
            return feedbackInfos;
        }
    }

    /** One message: its text, or the address of its image. */
    public static class Info implements Serializable {
        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
