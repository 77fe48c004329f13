/*
 * Holds one mutable static int and three fixed int constants.
 */
package unnamed;

public class FlagConstants {

    public static int currentFlag;

    public static final int FLAG_A = -55166116;
    public static final int FLAG_B = -18645615;
    public static final int FLAG_C = -94461615;

}
