/*
 * Holds one youKeExamId String, null until setYouKeExamId is called, with a matching getter.
 */
package com.dalrotia.tikulib.events.youke;

public class FetchGoodsListEvent {

    public String youKeExamId;

    public String getYouKeExamId() {
        return youKeExamId;
    }

    public void setYouKeExamId(String youKeExamId) {
        this.youKeExamId = youKeExamId;
    }
}
