package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the host's item model mesher: keeps the model registered for each item and metadata.
 */
public class ItemModelMesher {

	private final Map<List<Object>, ModelResourceLocation> locations = new HashMap<>();

	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		locations.put(Arrays.asList(item, meta), location);
	}

	/**
	 * What the renderer would draw the item with.
	 */
	public ModelResourceLocation getLocation(Item item, int meta) {
		return locations.get(Arrays.asList(item, meta));
	}
}
