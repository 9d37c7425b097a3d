/*
 * Picks a dark or light palette from the ColorScheme setting and writes it into the Swing
 * defaults. init must run after the Environment settings are set and before components are built,
 * because Swing components read these defaults when they are created.
 */
package common;

import env.Environment;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.UIManager;

/**
 * Set-up of the Swing defaults by the ColorScheme setting:
 * DarkVader is dark, Lightsaber light.
 */
public final class UiSetup {

	private UiSetup() {
	}

	/**
	 * The colours of the current scheme by name.
	 */
	static Map<String, Color> colors() {
		// Any value other than DarkVader, including no value at all, gives the light palette.
		boolean dark = Environment.getSettings().isValue("ColorScheme", "DarkVader");
		Map<String, Color> colors = new LinkedHashMap<>();
		colors.put("background", new Color(dark ? 0x2B2B2B : 0xF2F2F2));
		colors.put("foreground", new Color(dark ? 0xDDDDDD : 0x202020));
		colors.put("selection", new Color(dark ? 0x3D6185 : 0xA8C8F0));
		return colors;
	}

	public static void init() {
		Map<String, Color> colors = colors();
		for (String key : new String[]{"Panel.background", "Label.background", "List.background", "TextField.background"}) {
			UIManager.put(key, colors.get("background"));
		}
		for (String key : new String[]{"Label.foreground", "List.foreground", "TextField.foreground"}) {
			UIManager.put(key, colors.get("foreground"));
		}
		UIManager.put("List.selectionBackground", colors.get("selection"));
	}
}
