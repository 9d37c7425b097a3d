package log;

/**
 * Log output: where the lines of Log go.
 */
public abstract class LogOutput {

	private int limit = Integer.MAX_VALUE;
	private int written = 0;
	private String prefix = "";

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * Writes one line with the prefix before it, unless the limit has been reached.
	 */
	synchronized void println(String line) {
		if (written < limit) {
			written++;
			write(prefix + line + System.lineSeparator());
		}
	}

	protected abstract void write(String text);
}
