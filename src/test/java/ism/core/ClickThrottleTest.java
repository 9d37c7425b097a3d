/*
 * Checks that ClickThrottle runs once for back-to-back triggers and runs again after the interval.
 */
package ism.core;

import org.junit.jupiter.api.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ClickThrottleTest {

	@Test
	void triggersWithinTheIntervalRunOnce() throws InterruptedException {
		AtomicInteger runs = new AtomicInteger();
		ClickThrottle throttle = new ClickThrottle(runs::incrementAndGet);
		throttle.trigger();
		throttle.trigger();
		assertEquals(1, runs.get());

		// Sleeping 250 + 50 = 300 ms passes the interval, so the third trigger runs.
		Thread.sleep(ClickThrottle.INTERVAL_MILLIS + 50);
		throttle.trigger();
		assertEquals(2, runs.get());
	}
}
