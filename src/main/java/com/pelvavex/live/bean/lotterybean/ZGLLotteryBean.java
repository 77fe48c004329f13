/*
 * Models a list of lottery draws, each one an instance of the nested LotteryBean. A draw carries
 * its countdown, start and end time strings, status, type, id, join and run methods and rule. The
 * outer class only wraps the list. Values arrive through the public fields or the setters, and no
 * method checks, converts or defaults them.
 */
package com.pelvavex.live.bean.lotterybean;

import java.util.List;

public class ZGLLotteryBean {

    /**
     * Stays null until assigned, so callers must check it before iterating.
     */
    public List<LotteryBean> list;

    /**
     * Static nested class, so it can be created without an outer ZGLLotteryBean instance.
     */
    public static class LotteryBean {
        /**
         * Whole seconds as an int. Nothing here ties it to the start and end time strings, so the
         * two can disagree.
         */
        public int drawCountdownSecond;
        /**
         * Both time fields are kept as raw strings, with no parsing or format check.
         */
        public String drawEndTime;
        public String drawStartTime;
        public int drawStatus;
        public int drawType;
        public int id;
        public int joinMethod;
        /**
         * An int rather than a boolean, so any value is accepted and stored as given.
         */
        public int joined;
        public String rule;
        public int runMethod;

        public int getDrawCountdownSecond() {
            return drawCountdownSecond;
        }

        public String getDrawEndTime() {
            return drawEndTime;
        }

        public String getDrawStartTime() {
            return drawStartTime;
        }

        public int getDrawStatus() {
            return drawStatus;
        }

        public int getDrawType() {
            return drawType;
        }

        public int getId() {
            return id;
        }

        public int getJoinMethod() {
            return joinMethod;
        }

        public int getJoined() {
            return joined;
        }

        public String getRule() {
            return rule;
        }

        public int getRunMethod() {
            return runMethod;
        }

        public void setDrawCountdownSecond(int drawCountdownSecond) {
            this.drawCountdownSecond = drawCountdownSecond;
        }

        public void setDrawEndTime(String drawEndTime) {
            this.drawEndTime = drawEndTime;
        }

        public void setDrawStartTime(String drawStartTime) {
            this.drawStartTime = drawStartTime;
        }

        public void setDrawStatus(int drawStatus) {
            this.drawStatus = drawStatus;
        }

        public void setDrawType(int drawType) {
            this.drawType = drawType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJoinMethod(int joinMethod) {
            this.joinMethod = joinMethod;
        }

        public void setJoined(int joined) {
            this.joined = joined;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setRunMethod(int runMethod) {
            this.runMethod = runMethod;
        }

    }
}
