package panels;

import lang.Language;

import net.minecraft.util.BlockPos;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * A small window of one tool, titled with its name, that shows the tool's position.
 */
public class ToolPanel extends JFrame {

	private final JLabel position = new JLabel(" ");

	public ToolPanel(String nameKey) {
		super(Language.get(nameKey));
		position.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		add(position);
		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		setSize(260, 90);
	}

	public void setPosition(BlockPos blockPos) {
		position.setText("x " + blockPos.func_177958_n() + ", y " + blockPos.func_177956_o() + ", z " + blockPos.func_177952_p());
	}
}
