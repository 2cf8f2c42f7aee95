package app.toast;

import android.text.TextUtils;

public class Logger2 {
	public static void logInfo(String string) {
		logCaller();
	}

	public static void logWarn(String string) {
		logCaller();
	}

	private static String logCaller() {
        // Index 0 is logCaller, 1 the logX method, 2 its caller. Calling logCaller any other way
        // shifts this.
        StackTraceElement log = new Throwable().getStackTrace()[2];
        String classFullName = log.getClassName();
        String className = classFullName.substring(classFullName.lastIndexOf(".") + 1);
        // Gives for example "MainActivity.onCreate(L:42)".
        String message = String.format("%s.%s(L:%d)", className, log.getMethodName(), log.getLineNumber());
        return TextUtils.isEmpty("x_log") ? message: "x_log:" + message;
	}

	public static void logError(String string) {
		logCaller();
	}

	public static void logDebug(String string) {
		logCaller();
	}
}
