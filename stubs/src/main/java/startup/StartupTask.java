package startup;

import log.Log;

/**
 * Stands in for the start-up work of the structure catalog, a server-backed part that is not in
 * this code: it only logs that it ran.
 */
public final class StartupTask {

	private StartupTask() {
	}

	public static void run() {
		Log.info("startup task ran");
	}
}
