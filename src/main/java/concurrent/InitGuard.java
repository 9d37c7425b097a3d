package concurrent;

import java.util.concurrent.Semaphore;

/**
 * Guard of a one-time step: one caller holds it at a time, and
 * any thread may release it.
 */
public final class InitGuard {

	private final Semaphore holder = new Semaphore(1);
	private boolean entered = false;

	/**
	 * Waits while another caller holds the guard, then holds it. Tells whether it had been entered
	 * before.
	 */
	public boolean hasStarted() {
		holder.acquireUninterruptibly();
		boolean before = entered;
		entered = true;
		return before;
	}

	public void release() {
		holder.release();
	}
}
