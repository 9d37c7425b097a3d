package gui;

import lang.Language;

/**
 * Window that tells that this copy of the mod is blocked.
 */
public final class BlockedWindow {

	private BlockedWindow() {
	}

	public static void open() {
		new MessageWindow(Language.get("blocked.title"), Language.get("blocked.text"));
	}
}
