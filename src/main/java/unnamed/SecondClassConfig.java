package unnamed;

/**
 * The exam category (second class) the app's server answers for.
 */
public final class SecondClassConfig {

    public static final SecondClassConfig INSTANCE = new SecondClassConfig();

    /** The category id the mini flavour also pins. */
    private final int secondClassId = 133;

    private SecondClassConfig() {
    }

    public int getSecondClassId() {
        return secondClassId;
    }
}
