/*
 * Reads the key=value lines of a named .lang resource under the mod's assets path into one shared
 * concurrent map. Later loads overwrite equal keys.
 */
package lang;

import ism.core.ModConstants;

import log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Texts: key=value lines of a class-path resource.
 */
public final class Language {

	private static final Map<String, String> texts = new ConcurrentHashMap<>();

	private Language() {
	}

	public static void load(String name) {
		String path = ModConstants.assetsPath + name + ".lang";
		InputStream stream = Language.class.getResourceAsStream(path);
		if (stream == null) {
			Log.info("no language resource " + path);
			return;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int equals = line.indexOf('=');
				// Splitting at the first '=' keeps any later ones in the value: "a=b=c" gives key
				// "a" and value "b=c". Lines without '=', or starting with it, are skipped, and
				// nothing is trimmed.
				if (equals > 0) {
					texts.put(line.substring(0, equals), line.substring(equals + 1));
				}
			}
		} catch (IOException ex) {
			Log.error(ex);
		}
	}

	/**
	 * The text, or the key itself when it is missing.
	 */
	public static String get(String key) {
		return texts.getOrDefault(key, key);
	}
}
