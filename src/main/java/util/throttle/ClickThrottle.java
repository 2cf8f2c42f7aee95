package util.throttle;

public class ClickThrottle {
	private static BoundedQueue<ThrottleEntry> recentCalls = new BoundedQueue<ThrottleEntry>(
			20);

	/**
	 * @param key identifies the call; when null, the calling method's name is used
	 * @return A boolean indicating whether this call is rapid
	 */
	public static boolean isRapidCall(Object key) {
		String content;
		if (key == null) {
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();
			// Only the method name is kept, so same-named methods in different classes share one
			// entry.
			content = stack[2].getMethodName();
		} else {
			content = key.toString();
		}
		// A key dropped from the 20-entry queue is treated as new again.
		for (ThrottleEntry entry : recentCalls.toList()) {
			if (entry.getKey().equals(content)) {
				return entry.isThrottled();
			}
		}

		ThrottleEntry entry = new ThrottleEntry(content);
		recentCalls.addItem(entry);
		return entry.isThrottled();
	}
}
