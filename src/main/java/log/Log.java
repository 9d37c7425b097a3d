package log;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log: each call writes one line to the output, standard error
 * until setOutput is called.
 */
public final class Log {

	private static LogOutput output = new LogOutput() {
		@Override
		protected void write(String text) {
			System.err.print(text);
		}
	};
	private static PrintStream echo;

	private Log() {
	}

	public static void setOutput(LogOutput output) {
		Log.output = output;
	}

	/**
	 * From then on each line is also printed to the stream.
	 */
	public static void setEcho(PrintStream echo) {
		Log.echo = echo;
	}

	public static void info(String text) {
		println("INFO\t" + text);
	}

	public static void error(Throwable throwable) {
		error(String.valueOf(throwable.getMessage()), throwable);
	}

	public static void error(String text, Throwable throwable) {
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		println("ERROR\t" + text + System.lineSeparator() + trace.toString().trim());
	}

	private static void println(String line) {
		output.println(line);
		PrintStream stream = echo;
		if (stream != null) {
			stream.println(line);
		}
	}
}
