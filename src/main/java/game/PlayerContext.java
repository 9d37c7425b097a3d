package game;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player and world that the mod works in, and the markers shown in that world.
 */
public final class PlayerContext {

	private static final Map<Object, BlockPos> markers = Collections.synchronizedMap(new LinkedHashMap<>());
	private static EntityPlayer player;
	private static World world;

	private PlayerContext() {
	}

	public static void setPlayer(EntityPlayer player) {
		PlayerContext.player = player;
	}

	public static EntityPlayer getPlayer() {
		return player;
	}

	public static void setWorld(World world) {
		PlayerContext.world = world;
	}

	public static BlockPos getPlayerPosition() {
		return player.func_180425_c();
	}

	/**
	 * Adds one stack of the item to the player's inventory.
	 */
	public static void giveItem(Item item) {
		player.field_71071_by.func_70441_a(new ItemStack(item));
	}

	/**
	 * Shows the marker at the block. There is one of each marker, so showing it again moves it.
	 */
	public static void showMarker(BlockPos blockPos, Object marker) {
		markers.put(marker, blockPos);
	}

	public static void hideMarkers() {
		markers.clear();
	}

	public static Map<Object, BlockPos> getMarkers() {
		return Collections.unmodifiableMap(markers);
	}
}
