/*
 * Carries the data for a lottery draw being started: timing, status, type, rule and the admin's
 * name, plus a list of prizes as the nested DrawPrizesDTO. Each prize holds codes and ids as
 * string lists, alongside its level, count and address flag. Both classes are plain mutable
 * holders in which every field is public and has a matching getter and setter. None of these
 * methods copies, validates or defaults anything, so list fields stay null until set. A caller
 * that edits a returned list also edits the bean's own list.
 */
package com.pelvavex.live.bean.lotterybean;

import java.util.List;

public class ZGLLotteryStartMqttBean {


    public String adminName;
    /**
     * Countdown in seconds as a primitive int. It is stored apart from the start and end strings,
     * and nothing keeps the three consistent.
     */
    public int drawCountdownSecond;
    public String drawEndTime;
    /**
     * Null until set, so check it before looping. Entries keep whatever order the list was given
     * in.
     */
    public List<DrawPrizesDTO> drawPrizes;
    public String drawStartTime;
    public int drawStatus;
    public int drawType;

    /**
     * Nothing links this id to each prize's drawId field. Any match between them depends only on
     * the data supplied.
     */
    public int id;

    public int joinMethod;

    public String rule;

    public int runMethod;

    /**
     * Held apart from drawStatus. The two are set independently, and no method relates one to the
     * other.
     */
    public int status;


    public String getAdminName() {
        return adminName;
    }

    public int getDrawCountdownSecond() {
        return drawCountdownSecond;
    }

    public String getDrawEndTime() {
        return drawEndTime;
    }

    public List<DrawPrizesDTO> getDrawPrizes() {
        return drawPrizes;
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

    public String getRule() {
        return rule;
    }

    public int getRunMethod() {
        return runMethod;
    }

    public int getStatus() {
        return status;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setDrawCountdownSecond(int drawCountdownSecond) {
        this.drawCountdownSecond = drawCountdownSecond;
    }

    public void setDrawEndTime(String drawEndTime) {
        this.drawEndTime = drawEndTime;
    }

    public void setDrawPrizes(List<DrawPrizesDTO> drawPrizes) {
        this.drawPrizes = drawPrizes;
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

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setRunMethod(int runMethod) {
        this.runMethod = runMethod;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class describing one prize. It can be created without an outer instance.
     */
    public static class DrawPrizesDTO {
        /**
         * Each string list in this class stays null until set. None of them is checked for
         * duplicates, empty strings or matching lengths.
         */
        public List<String> cargoCodeList;
        public List<String> couponIdList;
        public String desc;
        public int drawId;
        public List<String> goodsIdList;
        public List<String> goodsIdSkuList;
        public int id;
        /**
         * Kept as an int flag rather than a boolean, so any int value is accepted.
         */
        public int isNeedAddress;
        public int level;
        public String name;
        /**
         * Primitive count with no bound in this class. Zero or negative values are stored exactly
         * as given.
         */
        public int num;
        /**
         * A list, so one prize can carry several type strings. Its entries are not checked against
         * the id lists above.
         */
        public List<String> prizeType;
        public int status;

        public List<String> getCargoCodeList() {
            return cargoCodeList;
        }

        public List<String> getCouponIdList() {
            return couponIdList;
        }

        public String getDesc() {
            return desc;
        }

        public int getDrawId() {
            return drawId;
        }

        public List<String> getGoodsIdList() {
            return goodsIdList;
        }

        public List<String> getGoodsIdSkuList() {
            return goodsIdSkuList;
        }

        public int getId() {
            return id;
        }

        public int getIsNeedAddress() {
            return isNeedAddress;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public List<String> getPrizeType() {
            return prizeType;
        }

        public int getStatus() {
            return status;
        }

        public void setCargoCodeList(List<String> cargoCodeList) {
            this.cargoCodeList = cargoCodeList;
        }

        public void setCouponIdList(List<String> couponIdList) {
            this.couponIdList = couponIdList;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDrawId(int drawId) {
            this.drawId = drawId;
        }

        public void setGoodsIdList(List<String> goodsIdList) {
            this.goodsIdList = goodsIdList;
        }

        public void setGoodsIdSkuList(List<String> goodsIdSkuList) {
            this.goodsIdSkuList = goodsIdSkuList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsNeedAddress(int isNeedAddress) {
            this.isNeedAddress = isNeedAddress;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPrizeType(List<String> prizeType) {
            this.prizeType = prizeType;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
