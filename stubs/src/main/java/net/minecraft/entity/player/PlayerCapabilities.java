package net.minecraft.entity.player;

/**
 * Stands in for the host's player capabilities: the creative flag.
 */
public class PlayerCapabilities {

	public boolean field_75098_d;
}
