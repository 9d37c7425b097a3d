/*
 * Starts the mod: it sets up folders and the log synchronously, then runs the remaining setup as
 * parallel task groups and opens the main window once all startup jobs have reported. The license
 * check waits for both analytics and language loading, since it tracks through analytics. Five
 * completion reports are counted through onTaskFinished; the fifth shows the UI if configured and
 * releases the main guard. Settings, analytics and the allowed flag are shared statics read by
 * other classes after startup.
 */
package ism.core;

import analytics.Analytics;
import analytics.AnalyticsSetup;

import annotations.NonNull;

import background.BackgroundTask;

import catalog.Catalog;

import common.ColorDebugger;
import common.UiSetup;

import concurrent.InitGuard;
import concurrent.TaskGroup;

import data.IndexLoader;
import data.JsonIndexLoader;

import env.Environment;

import game.DebugMode;

import gui.MainWindow;

import lang.Language;

import log.Log;
import log.LogOutput;

import nullness.Nullable;

import parser.JsonParseException;

import platform.PlatformBridge;

import settings.Settings;

import startup.StartupTask;

import worker.WorkerTask;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class ModBootstrap {

	/**
	 * Holds the user options defined in registerSettings; other classes read it, e.g. the login
	 * handler reads dropExpl and openWin.
	 */
	public static final Settings settings = new Settings();
	public static final Settings analyticsSettings = new Settings();

	private static final InitGuard mainGuard = new InitGuard();
	private static final InitGuard folderGuard = new InitGuard();
	private static final InitGuard logGuard = new InitGuard();
	private static final InitGuard languageGuard = new InitGuard();
	private static final InitGuard analyticsGuard = new InitGuard();

	/**
	 * Counts completion reports; startup finishes when it reaches five.
	 */
	@NonNull
	private static final AtomicInteger finishedCount = new AtomicInteger(0);

	/**
	 * Null until initAnalytics runs; loadLicense and the item classes call into it.
	 */
	static Analytics analytics;
	/**
	 * Result of the license check; true until loadLicense sets it.
	 */
	private static boolean allowed = true;
	private static boolean debug = false;
	private static boolean debugColorScheme = false;

	private ModBootstrap() {
	}

	public static void main(@Nullable String[] args) {
		if (args != null && args.length >= 1) {
			// Only an exact debugColor first argument enables the color debugger; other arguments
			// are ignored.
			debugColorScheme = args[0].equals("debugColor");
		}
		start();
	}

	private static void start() {
		// A repeat call only releases the main guard instead of starting again.
		if (mainGuard.hasStarted()) {
			mainGuard.release();
		} else {
			// Folders and the log are set up before any task starts, since the tasks read the mod
			// folder and write to the log.
			initFolders();
			initLog();

			TaskGroup tasks = new TaskGroup("", 8);

			if (debug) {
				tasks.add(DebugMode::enable);
			}

			tasks.add(ModBootstrap::registerSettings);

			tasks.add(() -> {
				TaskGroup subTasks = new TaskGroup("", 2);

				subTasks.add(ModBootstrap::initAnalytics);

				subTasks.add(ModBootstrap::initLanguage);

				// The license check waits for both analytics, which it reports to, and language
				// loading.
				subTasks.whenDone(ModBootstrap::loadLicense);

				subTasks.start();
			});

			tasks.add(StartupTask::run);

			tasks.add(() -> {
				TaskGroup subTasks = new TaskGroup("", 2);

				subTasks.add(Catalog::load);

				subTasks.add(() -> {
					Catalog.init();

					// Of the four threads, the JSON index, index and worker threads each report
					// once and the BackgroundTask thread does not; with the two group callbacks,
					// that makes five reports in all.
					new Thread(() -> {
						try {
							JsonIndexLoader.load();
						} catch (JsonParseException ex) {
							Log.error(ex);
						}
						// Reports even after a parse error, so startup is not left waiting.
						onTaskFinished();
					}).start();

					new Thread(() -> {
						IndexLoader.load();
						onTaskFinished();
					}).start();

					new Thread(BackgroundTask::run).start();

					new Thread(() -> {
						WorkerTask.run();
						onTaskFinished();
					}).start();
				});

				subTasks.whenDone(ModBootstrap::onTaskFinished);

				subTasks.start();
			});

			tasks.whenDone(ModBootstrap::onTaskFinished);

			tasks.start();
		}
	}

	public static void initFolders() {
		// Each init method skips its work when its guard reports it has started, and releases the
		// guard in finally, also on that early return or on an exception.
		try {
			if (folderGuard.hasStarted()) {
				return;
			}

			Environment.setPlatform(new PlatformBridge());
			Environment.register(new EnvironmentHook());
			Environment.register(new EnvironmentListener());
			Environment.register(new EnvironmentAdapter());
			Environment.init();

			// Creates the structures folder inside the mod folder, along with any missing parents.
			new File(Environment.getModFolder() + ModConstants.structuresFolder).mkdirs();
		} finally {
			folderGuard.release();
		}
	}

	public static void initLog() {
		try {
			if (logGuard.hasStarted()) {
				return;
			}

			LogOutput log = new LogFile(Environment.getModFolder() + "log.txt", true);
			log.setLimit(Integer.MAX_VALUE);
			// Each log line is prefixed with the version label and a tab, e.g. 2.6.1 MC-1.8
			// followed by a tab.
			log.setPrefix(ModConstants.versionLabel + '\t');
			Log.setOutput(log);
		} finally {
			logGuard.release();
		}
	}

	public static void initLanguage() {
		try {
			if (languageGuard.hasStarted()) {
				return;
			}

			Language.load("lang/english");
			Environment.setMark(Language.get("mark"));
		} finally {
			languageGuard.release();
		}
	}

	public static void initAnalytics() {
		try {
			if (analyticsGuard.hasStarted()) {
				return;
			}

			// Analytics settings are registered before the file is loaded and before the analytics
			// object is created from them.
			AnalyticsSetup.registerSettings(analyticsSettings);

			analyticsSettings.load(new File(Environment.getModFolder() + "settings_analytics.txt"));
			analytics = Analytics.create(analyticsSettings);
			AnalyticsSetup.init();
		} finally {
			analyticsGuard.release();
		}
	}

	private static void registerSettings() {
		// Each option is defined with its default, and choice options with their allowed values,
		// before the file is loaded over them.
		settings.define("MainFrame", "d");
		settings.define("ColorScheme", "DarkVader", new String[]{"DarkVader", "Lightsaber"});
		settings.define("lang", "English", new String[]{"English", "German"});
		settings.define("openWin", "start", new String[]{"start", "world", "never"});
		settings.define("dropExpl", "anyGM", new String[]{"anyGM", "creative", "noGM"});
		settings.define("resQuan", 50);
		settings.define("flattenArea", true);
		settings.define("flattenRepos", true);
		settings.define("dropSurvi", true);
		settings.define("showTips", true);
		settings.define("viewRes", true);
		settings.define("viewCre", true);
		settings.define("viewStrs", true);
		settings.define("viewLocs", true);
		settings.define("viewAdded", true);
		settings.define("viewStrList", true);
		settings.define("sortByDate", true);

		settings.load(new File(Environment.getModFolder() + "setting.txt"));
		Environment.setSettings(settings);
	}

	private static void loadLicense() {
		LicenseChecker licenseChecker = new LicenseChecker();
		// validate shows the blocked window itself on a failed unregistered check; lockIfInvalid
		// covers the case where it ended invalid without doing so.
		allowed = licenseChecker.validate();
		analytics.trackAllowed(allowed);
		licenseChecker.lockIfInvalid();
	}

	private static void onTaskFinished() {
		// startup is complete once all five jobs have reported back
		final int bigJobs = 5;

		// Exact equality means only the fifth report acts, even if more arrive.
		if (finishedCount.incrementAndGet() == bigJobs) {
			// The window opens here only for the start setting; the world setting opens it on
			// login instead.
			if (settings.isValue("openWin", "start")) {
				if (debugColorScheme) {
					ColorDebugger.start();
				}
				UiSetup.init();

				MainWindow.open();
			}
			mainGuard.release();
		}
	}

	public static void setDebug(boolean debug) {
		ModBootstrap.debug = debug;
	}

	public static Analytics getAnalytics() {
		return analytics;
	}

	public static boolean isAllowed() {
		return allowed;
	}

	public static boolean isDebug() {
		return debug;
	}
}
