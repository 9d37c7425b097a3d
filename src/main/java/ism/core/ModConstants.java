/*
 * Holds the mod's fixed names, versions, asset paths and file extensions as interface constants,
 * which are implicitly public, static and final.
 */
package ism.core;

import common.CommonConstants;

import java.io.File;

public interface ModConstants {

	final String modId = "ism";
	final String modName = "Instant Structures Mod (ISM)";
	final String mcVersion = "1.8";
	final String mcVersionAlt = "1.8";
	final String modVersion = "2.6.1";
	/**
	 * Evaluates to 2.6.1 MC-1.8; used as the registry entry, the update-list prefix and the log
	 * prefix.
	 */
	final String versionLabel = modVersion + " MC-" + mcVersionAlt;
	final String fileSeparator = File.separator;

	final String assetsPath = "/assets/ism/";
	final String langAssetsPath = "/assets/ism/lang/";
	final String guiTexturesPath = "/assets/ism/textures/gui/";
	final String schematicUrl = "https://s3.amazonaws.com/static.planetminecraft.com/files/resource_media/schematic/";

	final String structuresFolder = "structures" + CommonConstants.PATH_SEPARATOR;
	final String strExtension = ".str";
	final String schematicExtension = ".schematic";
	final String zipExtension = ".zip";
	final String compressedExtension = ".z";
}
