package gui;

import env.Environment;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The mod's main frame. The structure browser that would fill it is not part of this
 * code, so the frame stays plain.
 */
public final class MainWindow {

	private static JFrame frame;

	private MainWindow() {
	}

	/**
	 * Creates the frame on the first call and brings it to the front on later ones.
	 */
	public static synchronized void open() {
		if (frame == null) {
			frame = new JFrame(Environment.getMark());
			frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			frame.setSize(800, 600);
			frame.setLocationRelativeTo(null);
		}
		frame.setVisible(true);
		frame.toFront();
	}
}
