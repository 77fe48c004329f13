/*
 * Holds a single int wait_time with a getter and setter; unlike the other beans, it does not
 * implement Serializable.
 */
package com.dalrotia.practice.bean.ssoupload;

public class SSOWaitTimeBean {

    /**
     * wait_time	900
     */
    public int wait_time;

    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

}
