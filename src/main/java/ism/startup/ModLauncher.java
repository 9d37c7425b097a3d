/*
 * Starts the mod once. main reads an optional "debugColor" argument, and init sets up the core
 * environment and the log file on the calling thread. It then hands settings, analytics, language,
 * update checking, resource loading and data loading to nested TaskGroups and background threads.
 * Each init step is wrapped in its own OnceGuard. initOnce stays entered while startup runs and is
 * released only when onThreadDone has counted five completions, which is also when the main window
 * may open.
 */
package ism.startup;

import ism.analytics.Analytics;
import ism.analytics.AnalyticsSetup;
import ism.cache.CacheLoader;
import ism.catalog.CatalogLoader;
import ism.catalog.CatalogUpdater;
import ism.check.MayBeNull;
import ism.concurrent.OnceGuard;
import ism.concurrent.TaskGroup;
import ism.contract.NeverNull;
import ism.core.ModEnvironment;
import ism.data.DataStore;
import ism.dev.DevTools;
import ism.gui.MainWindow;
import ism.lang.Lang;
import ism.loading.ResourceLoader;
import ism.logging.LogOutput;
import ism.logging.Logger;
import ism.parser.ParseException;
import ism.platform.ForgePlatform;
import ism.preload.Preloader;
import ism.settings.Settings;
import ism.util.ColorDebugger;
import ism.util.StartupUi;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class ModLauncher
{
	public final static Settings mainSettings = new Settings();
	public final static Settings analyticsSettings = new Settings();

	private final static OnceGuard initOnce = new OnceGuard();
	private final static OnceGuard initCoreOnce = new OnceGuard();
	private final static OnceGuard initLogOnce = new OnceGuard();
	private final static OnceGuard initLangOnce = new OnceGuard();
	private final static OnceGuard initAnalyticsOnce = new OnceGuard();

	private @NeverNull final static AtomicInteger startedCount = new AtomicInteger(0);

	static Analytics analytics;
	/**
	 * ready starts true and keeps that value until checkUpdates replaces it with the update
	 * checker's verdict.
	 */
	private static boolean ready = true;
	private static boolean debug = false;
	private static boolean debugColor = false;

	private ModLauncher()
	{
	}

	public static void main(final @MayBeNull String[] args)
	{
		if ((args != null) && (args.length >= 1))
		{
			debugColor = args[0].equals("debugColor");
		}
		init();
	}

	private static void init()
	{
		// When enter reports true, init exits the guard and returns at once; otherwise the
		// matching exit happens in onThreadDone after startup finishes, not here.
		if (initOnce.enter())
		{
			initOnce.exit();
			return;
		}

		initCore();
		initLog();

		final TaskGroup chain = new TaskGroup("", 8);
		// debug has to be set through setDebug before init runs, or DevTools is never added.
		if (debug)
		{
			chain.add(DevTools::enable);
		}
		chain.add(ModLauncher::registerSettings);
		chain.add(() ->
		{
			final TaskGroup chain2 = new TaskGroup("", 2);
			chain2.add(ModLauncher::initAnalytics);
			chain2.add(ModLauncher::initLang);
			// checkUpdates runs after the analytics step because it reports through analytics,
			// which initAnalytics assigns.
			chain2.onDone(ModLauncher::checkUpdates);
			chain2.start();
		});
		chain.add(ResourceLoader::load);
		chain.add(() ->
		{
			final TaskGroup chain2 = new TaskGroup("", 2);
			chain2.add(DataStore::prepare);
			chain2.add(() ->
			{
				DataStore.load();
				new Thread(() ->
				{
					try
					{
						CatalogLoader.load();
					}
					catch (final ParseException ex)
					{
						Logger.error(ex);
					}
					onThreadDone();
				}).start();

				new Thread(() ->
				{
					CatalogUpdater.update();
					onThreadDone();
				}).start();

				// The preloader thread does not call onThreadDone, so it does not count toward the
				// five completions.
				new Thread(Preloader::run).start();

				new Thread(() ->
				{
					CacheLoader.load();
					onThreadDone();
				}).start();
			});
			chain2.onDone(ModLauncher::onThreadDone);
			chain2.start();
		});
		chain.onDone(ModLauncher::onThreadDone);
		chain.start();
	}

	public static void initCore()
	{
		try
		{
			if (initCoreOnce.enter())
			{
				return;
			}

			ModEnvironment.setPlatform(new ForgePlatform());
			ModEnvironment.setProxy(new ModProxy());
			ModEnvironment.setCallbacks(new ModCallbacks());
			ModEnvironment.setServices(new ModServices());
			ModEnvironment.init();

			// getDirectory is concatenated directly, so it must end with a separator for
			// "structures" to be created inside it.
			new File(ModEnvironment.getDirectory() + ModConstants.STRUCTURES_DIR).mkdirs();
		}
		finally
		{
			initCoreOnce.exit();
		}
	}

	public static void initLog()
	{
		try
		{
			if (initLogOnce.enter())
			{
				return;
			}
			final LogOutput writer = new FileLogOutput(ModEnvironment.getDirectory() + "log.txt", true);
			writer.setLimit(Integer.MAX_VALUE);
			// Each log line is prefixed with the full version and a tab, for example "2.6.1
			// MC-1.12" followed by a tab.
			writer.setPrefix(ModConstants.FULL_VERSION + '\t');
			Logger.setOutput(writer);
		}
		finally
		{
			initLogOnce.exit();
		}
	}

	public static void initLang()
	{
		try
		{
			if (initLangOnce.enter())
			{
				return;
			}
			Lang.load("lang/english");
			ModEnvironment.setMark(Lang.get("mark"));
		}
		finally
		{
			initLangOnce.exit();
		}
	}

	public static void initAnalytics()
	{
		try
		{
			if (initAnalyticsOnce.enter())
			{
				return;
			}
			AnalyticsSetup.prepare(analyticsSettings);
			analyticsSettings.load(new File(ModEnvironment.getDirectory() + "settings_analytics.txt"));
			analytics = Analytics.create(analyticsSettings);
			AnalyticsSetup.finish();
		}
		finally
		{
			initAnalyticsOnce.exit();
		}
	}

	private static void registerSettings()
	{
		// All keys and defaults are declared before load reads setting.txt. The default "start"
		// for openWin is what lets onThreadDone open the main window.
		mainSettings.addText("MainFrame", "d");
		mainSettings.addChoice("ColorScheme", "DarkVader", new String[]{"DarkVader", "Lightsaber"});
		mainSettings.addChoice("lang", "English", new String[]{"English", "German"});
		mainSettings.addChoice("openWin", "start", new String[]{"start", "world", "never"});
		mainSettings.addChoice("dropExpl", "anyGM", new String[]{"anyGM", "creative", "noGM"});
		mainSettings.addNumber("resQuan", 50);
		mainSettings.addFlag("flattenArea", true);
		mainSettings.addFlag("flattenRepos", true);
		mainSettings.addFlag("dropSurvi", true);
		mainSettings.addFlag("showTips", true);
		mainSettings.addFlag("viewRes", true);
		mainSettings.addFlag("viewCre", true);
		mainSettings.addFlag("viewStrs", true);
		mainSettings.addFlag("viewLocs", true);
		mainSettings.addFlag("viewAdded", true);
		mainSettings.addFlag("viewStrList", true);
		mainSettings.addFlag("sortByDate", true);
		mainSettings.load(new File(ModEnvironment.getDirectory() + "setting.txt"));
		ModEnvironment.setSettings(mainSettings);
	}

	private static void checkUpdates()
	{
		final UpdateChecker checker = new UpdateChecker();
		// The result of verify becomes ready. disableIfNotOk must come after verify because it
		// reads the flag that verify sets.
		ready = checker.verify();
		analytics.reportReady(ready);
		checker.disableIfNotOk();
	}

	private static void onThreadDone()
	{
		// startup is complete after three loader threads and both task groups have finished
		if (startedCount.incrementAndGet() == 5)
		{
			if (mainSettings.matches("openWin", "start"))
			{
				if (debugColor)
				{
					ColorDebugger.start();
				}
				StartupUi.prepare();
				MainWindow.open();
			}
			initOnce.exit();
		}
	}

	public static void setDebug(final boolean aDebug)
	{
		debug = aDebug;
	}

	/**
	 * Null until initAnalytics has run.
	 */
	public static Analytics getAnalytics()
	{
		return analytics;
	}

	public static boolean isReady()
	{
		return ready;
	}

	public static boolean isDebug()
	{
		return debug;
	}
}
