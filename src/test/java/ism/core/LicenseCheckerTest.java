/*
 * Tests LicenseChecker's registry file, validation and update check without a network. A URL
 * handler factory answers every https request from the served field, and the mod's folders, log,
 * language and analytics are set up once before the tests. Each test writes the registry it needs,
 * and both the registry and the served text are reset after each test.
 */
package ism.core;

import env.Environment;

import json.JsonObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import parser.JsonParser;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LicenseCheckerTest {

	/**
	 * What the update host serves; null for no connection, as on these machines.
	 */
	private static String served;

	@BeforeAll
	static void startUp() {
		// The factory can be set only once per JVM, hence it is set in BeforeAll. Returning null
		// for other protocols leaves their default handlers in place.
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) {
				return new HttpURLConnection(url) {
					@Override
					public InputStream getInputStream() throws IOException {
						if (served == null) {
							// With served null, reading fails as an unknown host would.
							throw new UnknownHostException(url.getHost());
						}
						return new ByteArrayInputStream(served.getBytes(StandardCharsets.UTF_8));
					}

					@Override
					public void connect() {
					}

					@Override
					public void disconnect() {
					}

					@Override
					public boolean usingProxy() {
						return false;
					}
				};
			}
		});
		ModBootstrap.initFolders();
		ModBootstrap.initLog();
		ModBootstrap.initLanguage();
		ModBootstrap.initAnalytics();
	}

	@AfterEach
	void removeRegistry() {
		new LicenseChecker().getRegistryFile().delete();
		served = null;
	}

	private static File writeRegistry(String text) throws IOException {
		File registry = new LicenseChecker().getRegistryFile();
		Files.write(registry.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return registry;
	}

	@Test
	void registeredBuildIsValid() throws IOException {
		File registry = writeRegistry("{\"vers\":\"1\",\"reg\":[\"2.6.0 MC-1.8\",\"2.6.1 MC-1.8\"]}");
		// The registry file lives in the working directory as ims.rg.
		assertEquals(new File("ims.rg").getAbsoluteFile(), registry);
		assertTrue(new LicenseChecker().validate());
	}

	@Test
	void unregisteredBuildOutsideItsJarIsBlockedAndTracked() throws IOException {
		// With no registry file, validation returns false.
		assertFalse(new LicenseChecker().validate());

		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isVisible() && frame.getTitle().equals("Blocked")));
		List<String> tracked = Files.readAllLines(new File(Environment.getModFolder(), "analytics.txt").toPath());
		// The last analytics line must match this tab-separated record exactly.
		assertEquals("license_check\t/\tfalse\tfalse\tfalse\ttrue\tfalse", tracked.get(tracked.size() - 1));
	}

	@Test
	void saveRegistryKeepsOlderLabelsAndAddsThisOneOnce() throws Exception {
		File registry = writeRegistry("{\"vers\":\"1\",\"reg\":[\"2.5 MC-1.8\"]}");
		for (int i = 0; i < 2; i++) {
			LicenseChecker checker = new LicenseChecker();
			// The first checker finds only "2.5 MC-1.8" and is unregistered. After its save the
			// second checker is registered, and saving again adds no duplicate.
			assertEquals(i == 1, checker.isRegistered());
			checker.saveRegistry();
		}

		JsonObject saved = (JsonObject) new JsonParser().parse(new String(Files.readAllBytes(registry.toPath()), StandardCharsets.UTF_8));
		assertEquals(Arrays.asList("2.5 MC-1.8", "2.6.1 MC-1.8"), saved.get("reg"));
	}

	@Test
	void unparsableRegistryCountsAsRegisteredAndMissingListAsNot() throws IOException {
		writeRegistry("{\"reg\": [");
		assertTrue(new LicenseChecker().isRegistered());
		writeRegistry("{\"vers\":\"1\"}");
		assertFalse(new LicenseChecker().isRegistered());
	}

	@Test
	void trimJarPathKeepsTheJarFromAJarUrlPath() {
		// Only the last path segment up to and including the '!' survives; the folders and the
		// class path inside the jar are cut.
		assertEquals("/x.jar!", LicenseChecker.trimJarPath("file:/games/mods/x.jar!/mod/Main.class"));
	}

	@Test
	void checkUpdateDecidesByTheFirstMatchingLine() throws Exception {
		LicenseChecker checker = new LicenseChecker();
		// Lines without the build's label are skipped. The first line for "2.6.1 MC-1.8" ends in
		// t, so the result is true and the later f line is ignored. The first posts line becomes
		// the posts entry.
		served = "posts first\nposts second\n2.6.0 MC-1.8 f\n2.6.1 MC-1.8 t\n2.6.1 MC-1.8 f\n";
		assertTrue(checker.checkUpdate("2.6.1 MC-1.8", "1.8"));
		assertEquals("posts first", checker.getPostsEntry());

		served = "2.6.1 MC-1.8 f\nposts late\n";
		checker = new LicenseChecker();
		assertFalse(checker.checkUpdate("2.6.1 MC-1.8", "1.8"));
		// A posts line after the deciding line sets no entry.
		assertNull(checker.getPostsEntry());

		served = "2.6.1 MC-1.8 x\n";
		LicenseChecker malformed = new LicenseChecker();
		// A flag other than t or f is rejected.
		assertThrows(IllegalArgumentException.class, () -> malformed.checkUpdate("2.6.1 MC-1.8", "1.8"));

		served = "2.6.0 MC-1.8 t\n";
		// Without a line for this label the result is false.
		assertFalse(new LicenseChecker().checkUpdate("2.6.1 MC-1.8", "1.8"));
	}
}
