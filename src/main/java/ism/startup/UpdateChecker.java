/*
 * Decides whether this build may keep running and whether the update window should show. A
 * registration file two folders above the mod directory lists versions already accepted. A build
 * that is not registered must also pass a remote blacklist and a check of the jar's path before
 * verify records it. A remote update file gives this version a t or f flag and may carry a posts
 * line for the update window. verify sets updatesOk and reports to analytics, and disableIfNotOk
 * opens the disabled window when updatesOk is false.
 */
package ism.startup;

import de.maggicraft.ism.ISMMain;

import ism.contract.NeverNull;
import ism.core.ModEnvironment;
import ism.gui.DisabledWindow;
import ism.gui.UpdateWindow;
import ism.gui.WindowManager;
import ism.io.FileUtils;
import ism.json.CompoundMap;
import ism.json.StringList;
import ism.logging.Logger;
import ism.parser.JsonParser;
import ism.parser.ParseException;
import ism.util.PathConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

@SuppressWarnings("Duplicates")
public class UpdateChecker
{
	private static String jarPath = "";
	/**
	 * The file sits two levels above the mod directory, so that directory needs at least two
	 * parent levels or construction throws a NullPointerException.
	 */
	private @NeverNull final File registryFile = new File(new File(ModEnvironment.getDirectory()).getParentFile().getParentFile(), "ims.rg");
	private ArrayList<String> registeredVersions;
	private String postsLine;
	private boolean updatesOk;

	/**
	 * Any failure, including an I/O error that isNotBlacklisted passes up, counts as not
	 * blacklisted and returns true.
	 */
	public static boolean checkBlacklist()
	{
		try
		{
			return isNotBlacklisted(ModConstants.MOD_VERSION, ModConstants.MC_VERSION);
		}
		catch (final Exception ex)
		{
			Logger.error(ex);
			return true;
		}
	}

	public static boolean checkJarLocation()
	{
		final boolean allow = false;
		final String codePath = ISMMain.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		jarPath = trimJarPath(codePath);
		// With allow fixed at false, the path must contain "ism", "2.6.1" and "1.12", so a jar
		// named ism-2.6.1-1.12.jar passes. The trimmed path is kept in jarPath for the analytics
		// report.
		return allow || (codePath.contains("ism") && codePath.contains(ModConstants.MOD_VERSION) && codePath.contains(ModConstants.MC_VERSION));
	}

	public static String trimJarPath(String path)
	{
		final String jarEnding = ".jar!";
		if (path.contains(jarEnding))
		{
			// Cuts everything after the first ".jar!", then keeps only the text from the last
			// separator onward, the separator included.
			path = path.substring(0, path.indexOf(jarEnding) + jarEnding.length());
		}
		if (path.contains(PathConstants.SEPARATOR))
		{
			path = path.substring(path.lastIndexOf(PathConstants.SEPARATOR));
		}

		return path;
	}

	private static void disableMod()
	{
		DisabledWindow.open();
	}

	public static boolean isNotBlacklisted(final String aVersion, final String aMCVersion) throws IOException
	{
		final URL url = new URL("https://updates.example/blacklist.txt");
		HttpURLConnection urlConnection = null;
		try
		{
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.addRequestProperty("User-Agent", "Mozilla/4.76");

			final InputStream inputStream = urlConnection.getInputStream();
			final BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

			String inputLine;
			while ((inputLine = in.readLine()) != null)
			{
				// A line blacklists this build if it equals the bare mod version or the full form,
				// for example "2.6.1" or "2.6.1 MC-1.12".
				if (inputLine.equals(aVersion) || inputLine.equals(aVersion + " MC-" + aMCVersion))
				{
					in.close();
					inputStream.close();
					return false;
				}
			}

			in.close();
			inputStream.close();
		}
		catch (final UnknownHostException ex)
		{
			// An unknown host and a missing file both return true; other IOExceptions propagate to
			// the caller.
			Logger.warn("no connection " + url.getPath(), ex);
			return true;
		}
		catch (final FileNotFoundException ex)
		{
			Logger.warn("blacklist not found " + url.getPath(), ex);
			return true;
		}
		finally
		{
			if (urlConnection != null)
			{
				urlConnection.disconnect();
			}
		}
		return true;
	}

	boolean verify()
	{
		final StringBuilder registerToAnalytics = new StringBuilder(ModConstants.FULL_VERSION);
		boolean log = false;
		final boolean rg = loadRegistration();
		final boolean od = checkOnline();
		boolean wl = false;
		boolean on = false;

		registerToAnalytics.append("rg: ").append(rg).append(", od: ").append(od);
		// A registered build skips the remote checks and shows the update window only when od is
		// true. A build that is not registered needs both wl and on; it saves a registration only
		// when od is false, and otherwise the disabled window opens.
		updatesOk = rg;
		if (rg)
		{
			if (od)
			{
				log = true;
				disableAndCleanup();
			}
		}
		else
		{
			try
			{
				log = true;
				wl = checkBlacklist();
				on = checkJarLocation();
				registerToAnalytics.append(", wl: ").append(wl).append(", on: ").append(on);
				updatesOk = wl && on;
				if (updatesOk)
				{
					if (!od)
					{
						saveRegistration();
					}
				}
				else
				{
					disableMod();
				}
			}
			catch (final Exception ex)
			{
				Logger.error(ex);
			}
			finally
			{
				if (od && updatesOk)
				{
					disableAndCleanup();
				}
			}
		}

		if (log)
		{
			Logger.info(registerToAnalytics.toString());
			// jarPath is still empty when the build was registered, because checkJarLocation runs
			// only in the unregistered branch.
			ModLauncher.getAnalytics().reportCheck(jarPath, updatesOk, rg, od, wl, on);
		}

		return updatesOk;
	}

	@SuppressWarnings("unchecked")
	public boolean loadRegistration()
	{
		if (!registryFile.exists())
		{
			return false;
		}

		final String loadText = FileUtils.read(registryFile);

		try
		{
			final CompoundMap reg = (CompoundMap) new JsonParser().parse(loadText);
			final StringList vers = (StringList) reg.get("reg");
			if (vers == null)
			{
				return false;
			}
			registeredVersions = new ArrayList<>(vers.size());

			for (final Object entry : vers)
			{
				final String ver = (String) entry;
				registeredVersions.add(ver);
				if (ver.equals(ModConstants.FULL_VERSION))
				{
					// Returns at the first match, so registeredVersions then holds only the
					// entries up to it. saveRegistration runs only after a false result, when the
					// whole list has been read.
					return true;
				}
			}
			return false;
		}
		catch (final ParseException ex)
		{
			Logger.error(ex);
			// A file that cannot be parsed counts as registered.
			return true;
		}
	}

	private boolean checkOnline()
	{
		try
		{
			return checkUpdateFile(ModConstants.FULL_VERSION, ModConstants.MC_VERSION);
		}
		catch (final Exception ex)
		{
			Logger.error(ex);
			return false;
		}
	}

	private void disableAndCleanup()
	{
		WindowManager.closeAll();
		UpdateWindow.setPosts(postsLine);
		new UpdateWindow();
	}

	public void saveRegistration()
	{
		final CompoundMap cm = new CompoundMap();
		cm.put("vers", "1");
		final StringList sl = new StringList();

		if (registeredVersions != null)
		{
			sl.addAll(registeredVersions);
		}

		if (!sl.contains(ModConstants.FULL_VERSION))
		{
			sl.add(ModConstants.FULL_VERSION);
		}
		cm.put("reg", sl);

		// The written map holds "vers" set to "1" and the "reg" list, with the full version
		// appended only once.
		FileUtils.write(registryFile, cm.toJson(), true);
	}

	public boolean checkUpdateFile(String aVersion, String aMCVersion) throws MalformedURLException
	{
		final URL url = new URL("https://updates.example/update" + aMCVersion + ".txt");
		HttpURLConnection urlConnection = null;
		try
		{
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.addRequestProperty("User-Agent", "Mozilla/4.76");

			final InputStream inputStream = urlConnection.getInputStream();
			final BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

			String inputLine;
			while ((inputLine = in.readLine()) != null)
			{
				// With the full version, the line "2.6.1 MC-1.12 t" returns true and a line ending
				// in "f" returns false. Any other last character throws, and checkOnline turns
				// that into false.
				if (inputLine.startsWith(aVersion))
				{
					in.close();
					inputStream.close();
					final char lastChar = inputLine.charAt(inputLine.length() - 1);
					if (lastChar == 't')
					{
						return true;
					}
					else if (lastChar == 'f')
					{
						return false;
					}
					throw new IllegalArgumentException("illegal format");
				}
				// Only the first "posts" line read before the matching version line is kept.
				if ((postsLine == null) && inputLine.startsWith("posts"))
				{
					postsLine = inputLine;
				}
			}

			in.close();
			inputStream.close();
		}
		catch (final UnknownHostException ex)
		{
			Logger.warn("no connection " + url.getPath(), ex);
			return false;
		}
		catch (final FileNotFoundException ex)
		{
			Logger.warn("update file not found " + url.getPath(), ex);
			return false;
		}
		catch (final SocketTimeoutException ex)
		{
			Logger.warn("timeout", ex);
			return false;
		}
		catch (final IOException ex)
		{
			Logger.error(ex);
			return false;
		}
		finally
		{
			if (urlConnection != null)
			{
				urlConnection.disconnect();
			}
		}
		return false;
	}

	public void disableIfNotOk()
	{
		if (!updatesOk)
		{
			disableMod();
		}
	}

	public @NeverNull File getRegistryFile()
	{
		return registryFile;
	}

	public String getPostsLine()
	{
		return postsLine;
	}
}
