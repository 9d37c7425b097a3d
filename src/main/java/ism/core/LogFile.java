/*
 * A LogOutput that appends each line to a file, opening and closing the file on every write.
 */
package ism.core;

import log.LogOutput;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Appends the log lines to a file.
 */
public class LogFile extends LogOutput {

	private final File file;

	public LogFile(String path, boolean append) {
		file = new File(path);
		// Without append the old file is removed, so the log starts empty.
		if (!append) {
			file.delete();
		}
	}

	@Override
	protected void write(String text) {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
			writer.write(text);
		} catch (IOException ex) {
			// A failed write still reaches standard error.
			System.err.print(text);
		}
	}
}
