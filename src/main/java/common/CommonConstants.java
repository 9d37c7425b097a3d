package common;

/**
 * Constants shared by the parts of the mod.
 */
public interface CommonConstants {

	/**
	 * Separates the parts of URL and resource paths, whatever the machine.
	 */
	final String PATH_SEPARATOR = "/";
}
