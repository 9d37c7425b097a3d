package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

/**
 * Stands in for the host's world: its remote flag and its info.
 */
public class World {

	public final boolean field_72995_K;
	private final WorldInfo worldInfo;

	public World(WorldInfo worldInfo, boolean remote) {
		this.worldInfo = worldInfo;
		field_72995_K = remote;
	}

	public WorldInfo func_72912_H() {
		return worldInfo;
	}
}
