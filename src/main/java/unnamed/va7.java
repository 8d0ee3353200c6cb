package unnamed;

import android.util.Log;

/** The measurement's log; N is its debug channel. */
public final class va7 {
    public final Channel N = new Channel(Log.DEBUG);

    /** One level of the log: a message with the value it is about. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void f(Object value, String message) {
            if (Log.isLoggable("FA", priority)) {
                Log.println(priority, "FA", message + ": " + value);
            }
        }
    }
}
