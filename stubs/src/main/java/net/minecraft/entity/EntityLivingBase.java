package net.minecraft.entity;

import net.minecraft.util.BlockPos;

/**
 * Stands in for the host's living entity: a position.
 */
public class EntityLivingBase {

	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;

	/**
	 * The block that the entity stands in.
	 */
	public BlockPos func_180425_c() {
		return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
	}
}
