package analytics;

import env.Environment;

import log.Log;

import settings.Settings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Stands in for the remote tracking service, which is not rebuilt: each event is one line, its
 * name and its values, appended to analytics.txt in the mod folder while "enabled" is true.
 */
public final class Analytics {

	static Analytics current;

	private final Settings settings;

	private Analytics(Settings settings) {
		this.settings = settings;
	}

	public static Analytics create(Settings settings) {
		current = new Analytics(settings);
		return current;
	}

	public void trackAllowed(boolean allowed) {
		record("allowed", allowed);
	}

	public void trackLicenseCheck(String jarPath, boolean valid, boolean registered, boolean upToDate, boolean whitelisted, boolean official) {
		record("license_check", jarPath, valid, registered, upToDate, whitelisted, official);
	}

	public void trackItemUse(TrackedItem item, ClickType clickType) {
		record("item_use", item, clickType);
	}

	synchronized void record(String event, Object... values) {
		if (!settings.isValue("enabled", "true")) {
			return;
		}
		StringBuilder line = new StringBuilder(event);
		for (Object value : values) {
			line.append('\t').append(value);
		}
		line.append(System.lineSeparator());
		try {
			Files.write(Paths.get(Environment.getModFolder(), "analytics.txt"), line.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException ex) {
			Log.error(ex);
		}
	}
}
