package settings;

import files.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Settings: defined keys with defaults, loaded from a file of
 * key=value lines. A value that a key does not allow keeps the default; undefined keys are ignored.
 */
public class Settings {

	private final Map<String, String> values = new ConcurrentHashMap<>();
	private final Map<String, Predicate<String>> rules = new ConcurrentHashMap<>();

	public void define(String key, String value) {
		define(key, value, text -> true);
	}

	public void define(String key, String value, String[] allowed) {
		define(key, value, Arrays.asList(allowed)::contains);
	}

	public void define(String key, int value) {
		define(key, String.valueOf(value), text -> text.matches("-?\\d{1,9}"));
	}

	public void define(String key, boolean value) {
		define(key, String.valueOf(value), text -> text.equals("true") || text.equals("false"));
	}

	private void define(String key, String value, Predicate<String> rule) {
		values.put(key, value);
		rules.put(key, rule);
	}

	/**
	 * A missing file leaves the defaults.
	 */
	public void load(File file) {
		if (!file.isFile()) {
			return;
		}
		for (String line : FileUtil.read(file).split("\\R")) {
			int equals = line.indexOf('=');
			if (equals < 0) {
				continue;
			}
			String key = line.substring(0, equals).trim();
			String value = line.substring(equals + 1).trim();
			Predicate<String> rule = rules.get(key);
			if (rule != null && rule.test(value)) {
				values.put(key, value);
			}
		}
	}

	public boolean isValue(String key, String value) {
		return value.equals(values.get(key));
	}

	public String getString(String key) {
		return values.get(key);
	}
}
