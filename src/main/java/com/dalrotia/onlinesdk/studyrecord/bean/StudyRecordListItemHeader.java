/*
 * Wraps study-record entries as SectionEntity rows: one constructor makes a header row with a
 * title, and the other makes an item row holding a StudyRecordListItem.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StudyRecordListItemHeader extends
        SectionEntity<StudyBean.StudyRecordList.StudyRecordListItem> {
    /**
     * Defaults to false and changes only through setLastHeader or direct assignment.
     */
    public boolean isLastHeader = false;
    public StudyRecordListItemHeader(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public boolean isLastHeader() {
        return isLastHeader;
    }

    public void setLastHeader(boolean lastHeader) {
        isLastHeader = lastHeader;
    }

    public StudyRecordListItemHeader(StudyBean.StudyRecordList.StudyRecordListItem recentStudyListItem) {
        super(recentStudyListItem);
    }
}
