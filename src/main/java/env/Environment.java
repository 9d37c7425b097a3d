package env;

import platform.PlatformBridge;

import settings.Settings;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Environment: the platform, the mod folder, the mark and the
 * settings of this run.
 */
public final class Environment {

	private static final List<Object> hooks = new CopyOnWriteArrayList<>();
	private static PlatformBridge platform;
	private static String modFolder;
	private static String mark;
	private static Settings settings;

	private Environment() {
	}

	public static void setPlatform(PlatformBridge platform) {
		Environment.platform = platform;
	}

	public static void register(Object hook) {
		hooks.add(hook);
	}

	/**
	 * Takes the mod folder from the platform and creates it.
	 */
	public static void init() {
		File folder = platform.getModFolder().getAbsoluteFile();
		folder.mkdirs();
		modFolder = folder.getPath() + File.separator;
	}

	/**
	 * Absolute and ending with a separator, so file names can be appended.
	 */
	public static String getModFolder() {
		return modFolder;
	}

	public static void setMark(String mark) {
		Environment.mark = mark;
	}

	public static String getMark() {
		return mark;
	}

	public static void setSettings(Settings settings) {
		Environment.settings = settings;
	}

	public static Settings getSettings() {
		return settings;
	}
}
