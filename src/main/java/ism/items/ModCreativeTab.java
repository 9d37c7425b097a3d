package ism.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * The mod's creative tab, with the explorer as its icon.
 */
class ModCreativeTab extends CreativeTabs {

	ModCreativeTab(String label) {
		super(label);
	}

	@Override
	public Item func_78016_d() {
		return ItemRegistry.explorer;
	}
}
