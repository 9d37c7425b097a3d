package concurrent;

import log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Task group: runs its tasks at once on up to the given number
 * of threads, then the whenDone task after the last one has returned or thrown.
 */
public final class TaskGroup {

	private final String name;
	private final int threads;
	private final List<Runnable> tasks = new ArrayList<>();
	private Runnable done = () -> {
	};

	public TaskGroup(String name, int threads) {
		this.name = name;
		this.threads = threads;
	}

	public void add(Runnable task) {
		tasks.add(task);
	}

	public void whenDone(Runnable done) {
		this.done = done;
	}

	public void start() {
		if (tasks.isEmpty()) {
			runLogged(done);
			return;
		}
		ExecutorService pool = Executors.newFixedThreadPool(Math.min(threads, tasks.size()));
		AtomicInteger left = new AtomicInteger(tasks.size());
		for (Runnable task : tasks) {
			pool.execute(() -> {
				runLogged(task);
				if (left.decrementAndGet() == 0) {
					pool.shutdown();
					runLogged(done);
				}
			});
		}
	}

	private void runLogged(Runnable task) {
		try {
			task.run();
		} catch (RuntimeException | Error ex) {
			Log.error("task of group '" + name + "' failed", ex);
		}
	}
}
