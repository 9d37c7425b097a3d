package net.minecraft.client;

import net.minecraft.client.renderer.entity.RenderItem;

/**
 * Stands in for the host's client: only its item renderer.
 */
public class Minecraft {

	private static final Minecraft minecraft = new Minecraft();

	private final RenderItem renderItem = new RenderItem();

	public static Minecraft func_71410_x() {
		return minecraft;
	}

	public RenderItem func_175599_af() {
		return renderItem;
	}
}
