package tornevik.util;

/**
 * Constants for time.
 */
public class Time {

    /** How long represents for a second. */
    public static final long HW_SECOND = 1000;

    /** How long represents for a minute. */
    public static final long HW_MINUTE = 60 * HW_SECOND;

    /** How long represents for a hour. */
    public static final long HW_HOUR = 60 * HW_MINUTE;

    /** How long represents for a day. */
    public static final long HW_DAY = 24 * HW_HOUR;

    /** How long represents for a week. */
    public static final long HW_WEEK = 7 * HW_DAY;

    /**
     * All values are milliseconds, e.g. HW_WEEK is 604800000; the private constructor blocks
     * instantiation.
     */
    private Time() {
    }
}
