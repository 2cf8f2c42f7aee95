package util.throttle;

import java.util.Calendar;

public class ThrottleEntry {
	private long lastTime = 0;
	private String key;

	public ThrottleEntry(String key) {
		this.key = key;
	}

	/**
	 * If not throttled set Throttle time
	 * 
	 * @return whether this call is Throttled
	 */
	public boolean isThrottled() {
		long now = Calendar.getInstance().getTimeInMillis();
		// Calls within 1500 ms of the last accepted call are throttled. A throttled call does not
		// extend the window, and the first call always passes because lastTime starts at 0.
		if (now - lastTime > 1500) {
			lastTime = now;
			return false;
		} else {
			return true;
		}
	}

	public String getKey() {
		return key;
	}
}
