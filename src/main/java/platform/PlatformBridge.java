package platform;

import java.io.File;

/**
 * Bridge to the platform that runs the mod.
 */
public class PlatformBridge {

	/**
	 * mods/ism/ under the working directory, which is the game folder when the host runs the mod.
	 */
	public File getModFolder() {
		return new File("mods" + File.separator + "ism").getAbsoluteFile();
	}
}
