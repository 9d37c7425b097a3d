/*
 * Holds shared constants as implicitly public static final fields of an interface. FULL_VERSION
 * joins the mod and game versions into "2.6.1 MC-1.12", which UpdateChecker matches against remote
 * lists and the registration file. The path constants end in a separator so that callers can
 * append file names directly.
 */
package ism.startup;

import common.CommonConstants;

import java.io.File;

public interface ModConstants
{
	final String MOD_ID = "ism";
	final String MOD_NAME = "Instant Structures Mod (ISM)";
	final String MC_VERSION = "1.12";
	final String MC_VERSION_TARGET = "1.12";
	final String MOD_VERSION = "2.6.1";
	final String FULL_VERSION = MOD_VERSION + " MC-" + MC_VERSION;

	final String FILE_SEPARATOR = File.separator;
	final String ASSETS_PATH = "/assets/ism/";
	final String LANG_PATH = ASSETS_PATH + "lang/";
	final String GUI_TEXTURE_PATH = ASSETS_PATH + "textures/gui/";
	final String SCHEMATIC_URL_BASE = "https://s3.amazonaws.com/static.planetminecraft.com/files/resource_media/schematic/";
	/**
	 * Joined with CommonConstants.PATH_SEPARATOR, not FILE_SEPARATOR.
	 */
	final String STRUCTURES_DIR = "structures" + CommonConstants.PATH_SEPARATOR;
	final String STR_EXTENSION = ".str";
	final String SCHEMATIC_EXTENSION = ".schematic";
	final String ZIP_EXTENSION = ".zip";
	final String Z_EXTENSION = ".z";
}
