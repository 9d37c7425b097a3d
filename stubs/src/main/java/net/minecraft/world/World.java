package net.minecraft.world;

/**
 * Stands in for the host's world: its remote flag.
 */
public class World {

	public final boolean field_72995_K;

	public World(boolean remote) {
		field_72995_K = remote;
	}
}
