package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

/**
 * Stands in for the host's player inventory: slots of stacks.
 */
public class InventoryPlayer {

	public final ItemStack[] field_70462_a = new ItemStack[36];

	public int func_70302_i_() {
		return field_70462_a.length;
	}

	public ItemStack func_70301_a(int slot) {
		return field_70462_a[slot];
	}

	/**
	 * Puts the stack in the first empty slot; false when there is none.
	 */
	public boolean func_70441_a(ItemStack stack) {
		for (int i = 0; i < field_70462_a.length; i++) {
			if (field_70462_a[i] == null) {
				field_70462_a[i] = stack;
				return true;
			}
		}
		return false;
	}
}
