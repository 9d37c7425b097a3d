/*
 * Decides at startup whether the mod may run, from a local registry file and two remote text
 * lists. validate first checks the registry for the current version label. If the label is absent,
 * it requires both a clear blacklist lookup and a jar path that names this mod, version and game
 * version; it saves the label to the registry on success and opens the blocked window on failure.
 * validate calls checkUpdate once, which also captures a posts line that the update and posts
 * windows show. The result is kept in valid, which lockIfInvalid reads afterwards, so validate
 * must run first.
 */
package ism.core;

import annotations.NonNull;

import common.CommonConstants;

import de.maggicraft.ism.ISMMain;

import files.FileUtil;

import gui.BlockedWindow;
import gui.PostsWindow;
import gui.UpdateWindow;

import json.JsonArray;
import json.JsonObject;

import log.Log;

import parser.JsonParseException;
import parser.JsonParser;

import env.Environment;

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

public class LicenseChecker {

	/**
	 * Set as a side effect of isOfficialJar and reported by validate's analytics call; it stays
	 * empty when the registered path skips isOfficialJar.
	 */
	private static String jarPath = "";

	@NonNull
	private final File registryFile;
	/**
	 * Entries read from the registry's reg array by isRegistered; null when the file is missing or
	 * has no reg array, in which case saveRegistry writes only the current label.
	 */
	private ArrayList<String> registeredVersions;
	/**
	 * First line beginning with posts that appears before the version line in the update list;
	 * null if there is none, and passed as is to PostsWindow.
	 */
	private String postsEntry;
	/**
	 * Outcome of the last validate call; false until validate runs, so lockIfInvalid before
	 * validate always locks.
	 */
	private boolean valid;

	public LicenseChecker() {
		// The registry sits in the grandparent of the mod folder under the name ims.rg; the
		// constructor only builds the path, so a missing file is handled later by isRegistered.
		registryFile = new File(new File(Environment.getModFolder()).getParentFile().getParentFile(), "ims.rg");
	}

	public static boolean isBlacklistClear() {
		try {
			// Exceptions from the lookup, such as IO errors other than an unknown host or a
			// missing list, are logged and count as clear.
			return isBlacklisted(ModConstants.modVersion, ModConstants.mcVersionAlt);
		} catch (Exception ex) {
			Log.error(ex);
		}
		return true;
	}

	public static boolean isOfficialJar() {
		boolean ignore = false;

		// The code source location of the main class gives the path of the jar or folder it was
		// loaded from.
		String path = ISMMain.class.getProtectionDomain().getCodeSource().getLocation().getPath();

		jarPath = trimJarPath(path);

		// With ignore false, the path must contain all three of the mod id, mod version and
		// alternate game version, e.g. ism, 2.6.1 and 1.8.
		return ignore || (path.contains(ModConstants.modId) && path.contains(ModConstants.modVersion) && path.contains(ModConstants.mcVersionAlt));
	}

	public static String trimJarPath(String path) {
		String jarSuffix = ".jar!";

		// Cuts anything after the jar name, e.g. a path ending in mod.jar!/a/B.class becomes one
		// ending in mod.jar!, then keeps only the part from the last separator on, separator
		// included.
		if (path.contains(jarSuffix)) {
			path = path.substring(0, path.indexOf(jarSuffix) + jarSuffix.length());
		}
		if (path.contains(CommonConstants.PATH_SEPARATOR)) {
			path = path.substring(path.lastIndexOf(CommonConstants.PATH_SEPARATOR));
		}

		return path;
	}

	private static void lockDown() {
		BlockedWindow.open();
	}

	// returns false when the version is listed, true otherwise
	public static boolean isBlacklisted(String name, String mcVersion) throws IOException {
		URL url = new URL("https://builds.example/blacklist.txt");
		HttpURLConnection connection = null;

		try {
			connection = (HttpURLConnection) url.openConnection();
			// Requests send a browser-like User-Agent header, as checkUpdate does.
			connection.addRequestProperty("User-Agent", "Mozilla/4.76");

			InputStream inputStream = connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

			String line;
			while ((line = reader.readLine()) != null) {
				// A line matches if it is exactly the bare version, e.g. 2.6.1, or the version
				// with its game suffix, e.g. 2.6.1 MC-1.8; partial or padded lines do not match.
				if (line.equals(name) || line.equals(name + " MC-" + mcVersion)) {
					reader.close();
					inputStream.close();
					return false;
				}
			}

			reader.close();
			inputStream.close();
		} catch (UnknownHostException ex) {
			// An unreachable host or a missing list counts as not listed; any other IOException
			// propagates to the caller.
			Log.error("no connection " + url.getPath(), ex);
			return true;
		} catch (FileNotFoundException ex) {
			Log.error("blacklist not found " + url.getPath(), ex);
			return true;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return true;
	}

	boolean validate() {
		// The log line starts with the version label and gains flags as checks run, e.g. 2.6.1
		// MC-1.8rg: false, od: true, wl: true, on: true.
		StringBuilder logBuilder = new StringBuilder(ModConstants.versionLabel);
		boolean logTest = false;
		// Both lookups run up front, so the update list is fetched and postsEntry captured even
		// for registered copies.
		boolean isRegistered = isRegistered();
		boolean isUpToDate = isUpToDate();
		boolean isWhitelisted = false;
		boolean isOfficialIms = false;

		logBuilder.append("rg: ").append(isRegistered).append(", od: ").append(isUpToDate);
		valid = isRegistered;
		// A registered copy is valid without any remote or jar check; it is only logged and
		// tracked when checkUpdate reported t.
		if (isRegistered) {
			if (isUpToDate) {
				logTest = true;
				removeOutdated();
			}
		} else {
			// If anything here throws before valid is assigned, valid stays false from the line
			// above and lockDown is skipped, so the caller's later lockIfInvalid is what locks.
			try {
				logTest = true;

				isWhitelisted = LicenseChecker.isBlacklistClear();
				isOfficialIms = LicenseChecker.isOfficialJar();

				logBuilder.append(", wl: ").append(isWhitelisted).append(", on: ").append(isOfficialIms);

				valid = isWhitelisted && isOfficialIms;

				if (valid) {
					if (!isUpToDate) {
						// The label is saved only when checkUpdate did not report t, so later runs
						// take the registered path.
						saveRegistry();
					}
				} else {
					lockDown();
				}
			} catch (Exception ex) {
				Log.error(ex);
			} finally {
				// Runs whether or not the block above threw, but opens the windows only when
				// validation succeeded and checkUpdate reported t.
				if (isUpToDate && valid) {
					removeOutdated();
				}
			}
		}

		// logTest is false only for a registered copy whose update line did not end in t, so those
		// starts skip logging and analytics; otherwise analytics must already be set, as
		// ModBootstrap ensures by running initAnalytics first.
		if (logTest) {
			Log.info(logBuilder.toString());
			ModBootstrap.getAnalytics().trackLicenseCheck(jarPath, valid, isRegistered, isUpToDate, isWhitelisted, isOfficialIms);
		}

		return valid;
	}

	public boolean isRegistered() {
		if (!registryFile.exists()) {
			return false;
		}

		String regString = FileUtil.read(registryFile);

		try {
			// Expects a JSON object whose reg field is an array of version label strings, such as
			// one holding 2.6.1 MC-1.8.
			JsonArray list = (JsonArray) ((JsonObject) new JsonParser().parse(regString)).get("reg");

			if (list == null) {
				return false;
			}

			registeredVersions = new ArrayList<>(list.size());

			for (Object entry : list) {
				String s = (String) entry;
				registeredVersions.add(s);
				// Returns on the first match, so registeredVersions then holds only the entries up
				// to it; the list is read in full only when nothing matches, which is the case in
				// which saveRegistry later runs.
				if (s.equals(ModConstants.versionLabel)) {
					return true;
				}
			}
		} catch (JsonParseException ex) {
			Log.error(ex);
			return true; // in case there is an error allow use
		}

		return false;
	}

	private boolean isUpToDate() {
		try {
			// Any exception, including the IllegalArgumentException for a version line with a bad
			// last character, counts as false.
			return checkUpdate(ModConstants.versionLabel, ModConstants.mcVersionAlt);
		} catch (Exception ex) {
			Log.error(ex);
		}

		return false;
	}

	private void removeOutdated() {
		// Opens the update window and a posts window fed with postsEntry, which may be null when
		// the list had no posts line.
		UpdateWindow.open();
		PostsWindow.setPosts(postsEntry);

		new PostsWindow();
	}

	public void saveRegistry() {
		JsonObject map = new JsonObject();

		map.put("vers", "1");

		JsonArray list = new JsonArray();

		// Keeps earlier labels and appends the current one once, e.g. reg [2.6.0 MC-1.8] becomes
		// [2.6.0 MC-1.8, 2.6.1 MC-1.8].
		if (registeredVersions != null) {
			list.addAll(registeredVersions);
		}
		if (!list.contains(ModConstants.versionLabel)) {
			list.add(ModConstants.versionLabel);
		}

		map.put("reg", list);

		FileUtil.write(registryFile, map.toJson(), true);
	}

	// the matching line ends in 't' or 'f'
	public boolean checkUpdate(String prefix, String version) throws MalformedURLException {
		// The list name depends on the game version, e.g. update1.8.txt for 1.8.
		URL url = new URL("https://builds.example/update" + version + ".txt");
		HttpURLConnection connection = null;

		try {
			connection = (HttpURLConnection) url.openConnection();
			connection.addRequestProperty("User-Agent", "Mozilla/4.76");

			InputStream inputStream = connection.getInputStream();

			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith(prefix)) {
					reader.close();
					inputStream.close();

					char lastChar = line.charAt(line.length() - 1);

					if (lastChar == 't') {
						return true;
					} else if (lastChar == 'f') {
						return false;
					} else {
						throw new IllegalArgumentException("illegal format");
					}
				} else {
					// Only lines before the deciding line are scanned, so a posts line placed
					// after it is never captured.
					if (postsEntry == null && line.startsWith("posts")) {
						postsEntry = line;
					}
				}
			}
			reader.close();
			inputStream.close();
		} catch (UnknownHostException ex) {
			// Network and read failures all count as false, as does a list with no line starting
			// with the prefix.
			Log.error("no connection " + url.getPath(), ex);
			return false;
		} catch (FileNotFoundException ex) {
			Log.error("update file not found " + url.getPath(), ex);
			return false;
		} catch (SocketTimeoutException ex) {
			Log.error("timeout", ex);
			return false;
		} catch (IOException ex) {
			Log.error(ex);
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return false;
	}

	public void lockIfInvalid() {
		// Relies on valid from an earlier validate call.
		if (!valid) {
			lockDown();
		}
	}

	@NonNull
	public File getRegistryFile() {
		return registryFile;
	}

	public String getPostsEntry() {
		return postsEntry;
	}
}
