package unnamed;

/** The place in the code a log call was made from (ErrorHandler.logSite). */
public final class LogLocation {
    public final String className;
    public final String methodName;
    public final int lineNumber;

    public LogLocation(String className, String methodName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }
}
