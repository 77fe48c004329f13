/*
 * An immutable event holding one string flag, set at construction and read back through getFlag.
 */
package unnamed;

/**
 * 预约成功：flag 为该课时是否扣课时（is_deduction）
 */
public class AddAppointmentEvent {
    private final String flag;

    public AddAppointmentEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
