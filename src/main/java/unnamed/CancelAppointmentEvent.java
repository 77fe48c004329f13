/*
 * Event carrying the cancelled lesson's deduction flag as a string, set once at construction.
 */
package unnamed;

/**
 * 取消预约成功：flag 为该课时是否扣课时（is_deduction）
 */
public class CancelAppointmentEvent {
    private final String flag;

    public CancelAppointmentEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
