/*
 * Provides the mod's creative tab and a helper that registers an item's inventory model.
 */
package ism.items;

import annotations.NonNull;

import ism.core.ModConstants;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

class ModItems {

	public final static CreativeTabs creativeTab = new ModCreativeTab(ModConstants.modId);

	public static void registerModel(ItemModelMesher mesher, @NonNull Item item, String suffix, String name) {
		// The model name is the mod id, a colon, then name and suffix, e.g. name place with an
		// empty suffix gives ism:place, registered for damage value 0.
		mesher.func_178086_a(item, 0, new ModelResourceLocation(ModConstants.modId + ':' + name + suffix, "inventory"));
	}
}
