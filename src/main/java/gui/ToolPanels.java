/*
 * Holds one shared ToolPanel per tool and shows, hides or queries it.
 */
package gui;

import panels.ToolPanel;

/**
 * The panels of the mod's tools.
 */
public final class ToolPanels {

	/**
	 * These frames are built when the class is first used and take their titles from Language at
	 * that moment, so texts loaded later would leave the keys as titles.
	 */
	public static final ToolPanel explorerPanel = new ToolPanel("panel.explorer");
	public static final ToolPanel placePanel = new ToolPanel("panel.place");
	public static final ToolPanel repositionPanel = new ToolPanel("panel.reposition");
	public static final ToolPanel removePanel = new ToolPanel("panel.remove");
	public static final ToolPanel shapePanel = new ToolPanel("panel.shape");
	public static final ToolPanel boundingBoxPanel = new ToolPanel("panel.bounding_box");

	private ToolPanels() {
	}

	public static void show(ToolPanel panel) {
		panel.setVisible(true);
	}

	public static void hide(ToolPanel panel) {
		panel.setVisible(false);
	}

	public static boolean isShowing(ToolPanel panel) {
		return panel.isShowing();
	}
}
