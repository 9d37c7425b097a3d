package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelMesher;

/**
 * Stands in for the host's item renderer: only its model mesher.
 */
public class RenderItem {

	private final ItemModelMesher mesher = new ItemModelMesher();

	public ItemModelMesher func_175037_a() {
		return mesher;
	}
}
