/*
 * Checks that loading a missing file keeps every default, and that a loaded file replaces a value
 * only when the setting is defined and the text fits it.
 */
package settings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SettingsTest {

	@Test
	void loadKeepsDefaultsForMissingFilesAndRefusedValues(@TempDir File folder) throws Exception {
		Settings settings = new Settings();
		settings.define("MainFrame", "d");
		settings.define("openWin", "start", new String[]{"start", "world", "never"});
		settings.define("dropExpl", "anyGM", new String[]{"anyGM", "creative", "noGM"});
		settings.define("resQuan", 50);
		settings.define("viewRes", true);
		settings.define("showTips", true);

		settings.load(new File(folder, "missing.txt"));
		// A missing file leaves the default in place without throwing.
		assertTrue(settings.isValue("openWin", "start"));

		File file = new File(folder, "setting.txt");
		// One case a line: free text for MainFrame, a listed and an unlisted choice, a non-number
		// for the integer, "yes" and "false" for the booleans, and a key never defined.
		Files.write(file.toPath(), "MainFrame=x\nopenWin=world\ndropExpl=always\nresQuan=many\nviewRes=yes\nshowTips=false\nunknown=1\n".getBytes(StandardCharsets.UTF_8));
		settings.load(file);

		assertEquals("x", settings.getString("MainFrame"));
		assertTrue(settings.isValue("openWin", "world"));
		assertEquals("anyGM", settings.getString("dropExpl"));
		assertEquals("50", settings.getString("resQuan"));
		assertEquals("true", settings.getString("viewRes"));
		assertEquals("false", settings.getString("showTips"));
		assertNull(settings.getString("unknown"));
	}
}
