package com.dalrotia.onlinesdk.qa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A teacher one can ask: the avatar and the subjects the teacher answers.
 */
public class QATeacherListBeanItem {
    private String avatar;
    private List<Subject> subjects;

    public String getAvatar() {
        return avatar;
    }

    public List<MultiItemEntity> getSubjects() {
        return subjects == null ? null : new ArrayList<MultiItemEntity>(subjects);
    }

    /** One subject the teacher answers. */
    public static class Subject implements MultiItemEntity {
        private String name;

        public String getName() {
            return name;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
