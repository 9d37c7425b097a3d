package ism.core;

import annotations.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * Runs the action on a trigger, unless it last ran less than INTERVAL_MILLIS ago: the host reports
 * one click as several swings.
 */
public final class ClickThrottle {

	static final long INTERVAL_MILLIS = 250;

	@NonNull
	private final Runnable action;
	private boolean ran = false;
	private long lastRun;

	public ClickThrottle(@NonNull Runnable action) {
		this.action = action;
	}

	public synchronized void trigger() {
		long now = System.nanoTime();
		if (ran && now - lastRun < TimeUnit.MILLISECONDS.toNanos(INTERVAL_MILLIS)) {
			return;
		}
		ran = true;
		lastRun = now;
		action.run();
	}
}
