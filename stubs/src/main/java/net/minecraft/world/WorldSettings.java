package net.minecraft.world;

/**
 * Stands in for the host's world settings: the game types.
 */
public class WorldSettings {

	public enum GameType {
		SURVIVAL, CREATIVE, SPECTATOR
	}
}
