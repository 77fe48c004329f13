/*
 * A section entry for a browsing-history list: either a header row with a title string or an item
 * row wrapping a BrowsingBean, plus a last-header flag the caller sets.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BrowsingHistoryListItemHeader extends SectionEntity<BrowsingBean> {

    public boolean isLastHeader() {
        return isLastHeader;
    }

    public void setLastHeader(boolean lastHeader) {
        isLastHeader = lastHeader;
    }

    public boolean isLastHeader = false;

    public BrowsingHistoryListItemHeader(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BrowsingHistoryListItemHeader(BrowsingBean t) {
        super(t);
    }
}
