/*
 * Checks that TaskGroup runs its completion task once, after all its tasks including a failing
 * one. Also checks that InitGuard blocks a second entrant until any thread releases it.
 */
package concurrent;

import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConcurrentTest {

	@Test
	void whenDoneRunsAfterEveryTaskAlsoAfterAThrow() throws Exception {
		List<String> order = new CopyOnWriteArrayList<>();
		CountDownLatch done = new CountDownLatch(1);
		// Two threads for three tasks, so one task waits for a free thread.
		TaskGroup group = new TaskGroup("test", 2);
		group.add(() -> {
			sleep(100);
			order.add("slow");
		});
		group.add(() -> {
			throw new IllegalStateException("task fails");
		});
		group.add(() -> order.add("fast"));
		group.whenDone(() -> {
			order.add("done");
			done.countDown();
		});
		group.start();

		assertTrue(done.await(5, TimeUnit.SECONDS));
		// Three entries: slow and fast, since the throwing task adds none, then done last.
		assertEquals(3, order.size());
		assertEquals("done", order.get(2));
		assertEquals(1, Collections.frequency(order, "done"));
	}

	@Test
	void secondEntryWaitsForTheReleaseFromAnotherThread() throws Exception {
		InitGuard guard = new InitGuard();
		assertFalse(guard.hasStarted());
		List<Boolean> entries = new CopyOnWriteArrayList<>();
		Thread second = new Thread(() -> entries.add(guard.hasStarted()));
		second.start();
		// The first call still holds the guard, so after 200 ms the second thread is still
		// waiting.
		second.join(200);
		assertTrue(entries.isEmpty());

		new Thread(guard::release).start();
		second.join(5000);
		// The second entrant gets true because the first call set entered.
		assertEquals(Collections.singletonList(true), entries);
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
