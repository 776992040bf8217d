/*
 * Compile-time logging switches: one private level constant is turned into three public booleans
 * that callers can test before logging.
 */
package tornevik.util;

/**
 * Debugging flags.
 */
public class Config {

    private static final int HW_LOG_LEVEL_NONE = 0;

    private static final int HW_LOG_LEVEL_ERROR = 1;

    private static final int HW_LOG_LEVEL_WARNING = 2;

    private static final int HW_LOG_LEVEL_INFO = 3;

    /**
     * Each level enables its own flag and every lower one, so at INFO (3) all three flags below
     * are true and at NONE (0) all are false.
     */
    private static final int HW_LOG_LEVEL = HW_LOG_LEVEL_INFO;

    public static final boolean HW_ERROR_LOGS_ENABLED =
        HW_LOG_LEVEL == HW_LOG_LEVEL_ERROR || HW_LOG_LEVEL == HW_LOG_LEVEL_WARNING || HW_LOG_LEVEL == HW_LOG_LEVEL_INFO;

    public static final boolean HW_WARNING_LOGS_ENABLED =
        HW_LOG_LEVEL == HW_LOG_LEVEL_WARNING || HW_LOG_LEVEL == HW_LOG_LEVEL_INFO;

    public static final boolean HW_INFO_LOGS_ENABLED =
        HW_LOG_LEVEL == HW_LOG_LEVEL_INFO;

    private Config() {
    }
}
