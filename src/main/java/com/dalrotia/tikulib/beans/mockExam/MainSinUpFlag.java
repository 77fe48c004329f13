/*
 * Holds a sign-up flag, a sub id and a name for one mock, plus an enum of join states with int
 * codes.
 */
package com.dalrotia.tikulib.beans.mockExam;

/**
 * 记录主页是否显示即将开始图标
 */
public class MainSinUpFlag {

    public int flag; //是否已经报名  0：第一次出现Countdown3 ，否则为1

    public String mock_sub_id; //报名id

    public String mockName;

    /**
     * Static, so one value is shared by every instance rather than kept per object.
     */
    public static String OTHER_MOCK_SUB_ID = "-101";

    public String getMockName() {
        return mockName;
    }

    public void setMockName(String mockName) {
        this.mockName = mockName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMock_sub_id() {
        return mock_sub_id;
    }

    public void setMock_sub_id(String mock_sub_id) {
        this.mock_sub_id = mock_sub_id;
    }

    public enum JoinStatus {
        /**
         * Each state carries an int code, 1 to 3, or -100 for OTHER; getValue returns it for
         * comparison with ints from elsewhere.
         */
        ALREADY_DO_EXERCISE(1), ALREADY_JOIN(2), START_JOIN(3), OTHER(-100);

        public int value;

        JoinStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
