package game;

import log.Log;

/**
 * Debug mode: more output for developers.
 */
public final class DebugMode {

	private DebugMode() {
	}

	/**
	 * From then on each log line is also printed to standard output.
	 */
	public static void enable() {
		Log.setEcho(System.out);
	}
}
