package gui;

import lang.Language;

/**
 * Window that tells that this version is outdated.
 */
public final class UpdateWindow {

	private UpdateWindow() {
	}

	public static void open() {
		new MessageWindow(Language.get("update.title"), Language.get("update.text"));
	}
}
