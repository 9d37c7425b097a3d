package selection;

import game.PlayerContext;

import net.minecraft.util.BlockPos;

/**
 * The red (first) and green (second) corner of the selected box.
 */
public final class BoundingBox {

	private static BlockPos first;
	private static BlockPos second;

	private BoundingBox() {
	}

	/**
	 * Refuses a corner on the block that holds the other corner.
	 */
	public static boolean canPlace(BlockPos blockPos, CornerType type) {
		return !blockPos.equals(type == CornerType.TYPE_RED ? second : first);
	}

	public static void setFirst(BlockPos blockPos) {
		first = blockPos;
	}

	public static void setSecond(BlockPos blockPos) {
		second = blockPos;
	}

	public static BlockPos getFirst() {
		return first;
	}

	public static BlockPos getSecond() {
		return second;
	}

	/**
	 * Takes the shown markers away.
	 */
	public static void clear() {
		PlayerContext.hideMarkers();
	}

	/**
	 * Forgets both corners.
	 */
	public static void reset() {
		first = null;
		second = null;
	}
}
