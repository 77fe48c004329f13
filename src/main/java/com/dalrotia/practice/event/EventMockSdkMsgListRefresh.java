/*
 * Pairs a list data detail with a position; only the constructor assigns them, though both public
 * fields can still be overwritten directly by any holder.
 */
package com.dalrotia.practice.event;

import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;

public class EventMockSdkMsgListRefresh {
    public int position;
    public EMyPaperNoLevelListDataDetail analysisListBeans;

    public EventMockSdkMsgListRefresh(EMyPaperNoLevelListDataDetail analysisListBeans, int position) {
        this.analysisListBeans = analysisListBeans;
        this.position = position;
    }

    public EMyPaperNoLevelListDataDetail getAnalysisListBeans() {
        return analysisListBeans;
    }

    public int getPosition() {
        return position;
    }
}
