package game;

import net.minecraft.util.BlockPos;

import selection.BoundingBox;

/**
 * What the preview shows: the box between the two corners when both are set, else nothing.
 */
public final class Preview {

	private static BlockPos[] box;

	private Preview() {
	}

	public static void update() {
		BlockPos first = BoundingBox.getFirst();
		BlockPos second = BoundingBox.getSecond();
		if (first == null || second == null) {
			box = null;
		} else {
			box = new BlockPos[]{
					new BlockPos(Math.min(first.func_177958_n(), second.func_177958_n()), Math.min(first.func_177956_o(), second.func_177956_o()), Math.min(first.func_177952_p(), second.func_177952_p())),
					new BlockPos(Math.max(first.func_177958_n(), second.func_177958_n()), Math.max(first.func_177956_o(), second.func_177956_o()), Math.max(first.func_177952_p(), second.func_177952_p()))};
		}
	}

	/**
	 * The lowest and the highest corner of the box, or null.
	 */
	public static BlockPos[] getBox() {
		return box;
	}
}
