package parser;

/**
 * Error for text that is no valid JSON.
 */
public class JsonParseException extends Exception {

	public JsonParseException(Throwable cause) {
		super(cause);
	}
}
