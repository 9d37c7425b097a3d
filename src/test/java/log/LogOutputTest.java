/*
 * Checks that a LogFile opened in append mode keeps the lines already in the file, writes the
 * prefix before each new line and stops at the line limit: with a limit of 2, "three" is never
 * written.
 */
package log;

import ism.core.LogFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LogOutputTest {

	@Test
	void linesGetThePrefixUpToTheLimit(@TempDir File folder) throws Exception {
		File file = new File(folder, "log.txt");
		Files.write(file.toPath(), "kept\n".getBytes());
		LogOutput output = new LogFile(file.getPath(), true);
		output.setPrefix("v\t");
		output.setLimit(2);
		for (String line : new String[]{"one", "two", "three"}) {
			output.println(line);
		}

		assertEquals(Arrays.asList("kept", "v\tone", "v\ttwo"), Files.readAllLines(file.toPath()));
	}
}
