/*
 * Prepares mods/ism with a fresh settings file, runs the mod's start-up with debug on and standard
 * output captured, then checks the reported mod folder, the created structures folder, the log
 * file and its echo on standard output, the loaded colour scheme and which AWT frames are visible.
 */
package ism.core;

import env.Environment;

import org.junit.jupiter.api.Test;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModBootstrapTest {

	@Test
	void startUpRunsAndOpensTheWindowsOnce() throws Exception {
		File modFolder = new File("mods/ism").getAbsoluteFile();
		modFolder.mkdirs();
		// Deleting the old log first means the log assertions below see only lines written by this
		// run.
		new File(modFolder, "log.txt").delete();
		Files.write(new File(modFolder, "setting.txt").toPath(), "ColorScheme=Lightsaber\nopenWin=start\n".getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream standardOut = System.out;
		// Standard output goes to an auto-flushing buffer so the echoed log line can be checked,
		// and the finally block restores the real stream even if start-up throws.
		System.setOut(new PrintStream(out, true));
		try {
			ModBootstrap.setDebug(true);
			ModBootstrap.main(new String[]{"debugColor"});
			// The second main waits until the start-up has reported all five jobs.
			ModBootstrap.main(null);
		} finally {
			System.setOut(standardOut);
		}

		// The mod folder is expected as the absolute path with a trailing separator.
		assertEquals(modFolder.getPath() + File.separator, Environment.getModFolder());
		assertTrue(new File(modFolder, "structures").isDirectory());
		List<String> log = Files.readAllLines(new File(modFolder, "log.txt").toPath());
		assertTrue(log.contains("2.6.1 MC-1.8\tINFO\tworker task ran"), log.toString());
		assertTrue(log.stream().filter(line -> line.contains("\tINFO\t")).allMatch(line -> line.startsWith("2.6.1 MC-1.8\t")));
		assertTrue(out.toString("UTF-8").contains("INFO\tworker task ran"));
		assertTrue(Environment.getSettings().isValue("ColorScheme", "Lightsaber"));
		assertTrue(visibleTitles().containsAll(Arrays.asList("ISM", "Colour scheme")));
		// The licence check is not one of the five jobs, so its window may come later.
		for (int i = 0; i < 300 && !visibleTitles().contains("Blocked"); i++) {
			// Polls every 100 ms, up to 300 times, so the licence window gets about 30 seconds
			// before the assertion below fails.
			Thread.sleep(100);
		}
		assertTrue(visibleTitles().contains("Blocked"));
	}

	private static List<String> visibleTitles() {
		return Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).map(Frame::getTitle).collect(Collectors.toList());
	}
}
