package analytics;

import settings.Settings;

/**
 * Stands in for the setup of the remote tracking service, which is not rebuilt: see Analytics.
 */
public final class AnalyticsSetup {

	private AnalyticsSetup() {
	}

	public static void registerSettings(Settings settings) {
		settings.define("enabled", true);
	}

	/**
	 * Records the start of the session.
	 */
	public static void init() {
		Analytics.current.record("session_start");
	}
}
