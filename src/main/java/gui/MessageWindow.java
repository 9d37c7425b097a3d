/*
 * Builds and shows a frame with one label as soon as it is constructed, so callers need keep no
 * reference to it.
 */
package gui;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * A small window that shows one text.
 */
class MessageWindow extends JFrame {

	MessageWindow(String title, String text) {
		super(title);
		JLabel label = new JLabel(text);
		label.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
		add(label);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		pack();
		// Null centres the frame on the screen.
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
