package net.minecraft.world.storage;

import net.minecraft.world.WorldSettings;

/**
 * Stands in for the host's world info: the game type.
 */
public class WorldInfo {

	private final WorldSettings.GameType gameType;

	public WorldInfo(WorldSettings.GameType gameType) {
		this.gameType = gameType;
	}

	public WorldSettings.GameType func_76077_q() {
		return gameType;
	}
}
