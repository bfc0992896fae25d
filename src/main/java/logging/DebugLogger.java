package logging;

import android.util.Log;

/**
 * The web view module's log, written only while debug is on.
 */
public final class DebugLogger {
    /**
     * One switch for the whole process; off until set.
     */
    public static boolean debug = false;

    private DebugLogger() {
    }

    public static void log(String message) {
        if (debug) {
            Log.d("FastWebView", message);
        }
    }
}
