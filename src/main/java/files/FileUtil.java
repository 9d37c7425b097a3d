package files;

import log.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers.
 */
public final class FileUtil {

	private FileUtil() {
	}

	/**
	 * The whole file as text; empty when it can't be read.
	 */
	public static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException ex) {
			Log.error("can't read " + file, ex);
			return "";
		}
	}

	/**
	 * Replaces the file with the text, creating missing parent folders when asked to.
	 */
	public static void write(File file, String text, boolean createFolders) {
		try {
			if (createFolders && file.getAbsoluteFile().getParentFile() != null) {
				file.getAbsoluteFile().getParentFile().mkdirs();
			}
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException ex) {
			Log.error("can't write " + file, ex);
		}
	}
}
