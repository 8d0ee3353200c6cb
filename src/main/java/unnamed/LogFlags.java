/*
 * Declares one Boolean flag, "do_not_log_to_logcat", with false given for both of its boolean
 * constructor arguments.
 */
package unnamed;

public abstract class LogFlags {
    public static final FlagDefinition doNotLogToLogcat =
            new FlagDefinition("do_not_log_to_logcat", Boolean.class, false, false);
}
