/*
 * Holds two counts as boxed Double values, so each may be null or carry a fraction. toString
 * prints both and shows null for one that was never set.
 */
package com.pelvavex.live.bean.lotterybean;

public class ZGLLotteryHistoryBean {
    /**
     * Calling intValue or any other unboxing on a null value here throws NullPointerException.
     */
    public Double joinCnt;
    public Double needWriteAddressCnt;

    public Double getJoinCnt() {
        return joinCnt;
    }

    public Double getNeedWriteAddressCnt() {
        return needWriteAddressCnt;
    }

    public void setJoinCnt(Double joinCnt) {
        this.joinCnt = joinCnt;
    }

    public void setNeedWriteAddressCnt(Double needWriteAddressCnt) {
        this.needWriteAddressCnt = needWriteAddressCnt;
    }

    @Override
    public String toString() {
        return "ZGLLotteryHistoryBean{" +
                "joinCnt=" + joinCnt +
                ", needWriteAddressCnt=" + needWriteAddressCnt +
                '}';
    }
}
