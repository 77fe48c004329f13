/*
 * BaseBuffer subclass whose values array holds 60 ints.
 */
package unnamed;

public class TimeSlotBuffer extends BaseBuffer {
    public TimeSlotBuffer() {
        values = new int[60];
    }
}
