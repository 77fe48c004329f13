package unnamed;

/**
 * Durations in seconds, so DAY equals 24 × HOUR and HOUR equals 60 × MINUTE.
 */
public interface TimeConstants {
    int DAY = 86400;
    int HOUR = 3600;
    int MINUTE = 60;
    int SECOND = 1;

}
