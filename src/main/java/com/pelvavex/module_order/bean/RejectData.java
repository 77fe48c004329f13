package com.pelvavex.module_order.bean;

/**
 * One refusal of a handout application of an order: why it was refused and when.
 */
public class RejectData {
    public String reason;
    public String time;

    public String getReason() {
        return reason;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "RejectData{reason='" + reason + "', time='" + time + "'}";
    }
}
