package catalog;

import log.Log;

/**
 * Stands in for the start-up work of the structure catalog, a server-backed part that is not in
 * this code: it only logs that it ran.
 */
public final class Catalog {

	private Catalog() {
	}

	public static void load() {
		Log.info("catalog load ran");
	}

	public static void init() {
		Log.info("catalog init ran");
	}
}
