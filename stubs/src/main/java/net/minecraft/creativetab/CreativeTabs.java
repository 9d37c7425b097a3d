package net.minecraft.creativetab;

import net.minecraft.item.Item;

/**
 * Stands in for the host's creative tab. Its label names it in the host's inventory screen, which is not rebuilt.
 */
public abstract class CreativeTabs {

	public CreativeTabs(String label) {
	}

	/**
	 * The item whose icon the tab shows.
	 */
	public abstract Item func_78016_d();
}
