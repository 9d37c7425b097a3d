package data;

import log.Log;

import parser.JsonParseException;

/**
 * Stands in for the start-up work of the structure catalog, a server-backed part that is not in
 * this code: it only logs that it ran.
 */
public final class JsonIndexLoader {

	private JsonIndexLoader() {
	}

	public static void load() throws JsonParseException {
		Log.info("json index loader ran");
	}
}
