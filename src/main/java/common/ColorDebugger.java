/*
 * Opens a window showing each colour of the current scheme as a swatch beside its name, taken from
 * UiSetup.colors, which reads the Environment settings.
 */
package common;

import lang.Language;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Colour debugger: a window with a swatch and the name of each
 * colour of the current scheme.
 */
public final class ColorDebugger {

	private ColorDebugger() {
	}

	public static void start() {
		JFrame frame = new JFrame(Language.get("colors.title"));
		// Zero rows and two columns let the grid grow as needed, so each swatch and the label
		// added right after it fill one row.
		frame.setLayout(new GridLayout(0, 2, 8, 8));
		for (Map.Entry<String, Color> color : UiSetup.colors().entrySet()) {
			JPanel swatch = new JPanel();
			swatch.setBackground(color.getValue());
			swatch.setPreferredSize(new Dimension(48, 24));
			frame.add(swatch);
			frame.add(new JLabel(color.getKey()));
		}
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
