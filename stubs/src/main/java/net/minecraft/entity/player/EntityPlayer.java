package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Stands in for the host's player: its world, capabilities and inventory.
 */
public class EntityPlayer extends EntityLivingBase {

	public World field_70170_p;
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final InventoryPlayer field_71071_by = new InventoryPlayer();

	public EntityPlayer(World world) {
		field_70170_p = world;
	}
}
