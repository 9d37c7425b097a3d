/*
 * Tracks whether a player is logged in and prepares or clears per-player state on login and
 * logout. Login stores the player and world, sets the place and shape panels to the player's
 * position and hides open tool panels; it may also give an explorer item and open the main window.
 * Logout clears the player, the bounding box and the preview.
 */
package ism.items;

import game.PlayerContext;
import game.Preview;

import gui.MainWindow;
import gui.ToolPanels;

import ism.core.ModBootstrap;

import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import panels.ToolPanel;

import selection.BoundingBox;

public class PlayerEventHandler {

	private static boolean loggedIn = false;

	public static boolean isLoggedIn() {
		return loggedIn;
	}

	public static void setLoggedIn(boolean loggedIn) {
		PlayerEventHandler.loggedIn = loggedIn;
	}

	public static boolean isLoggedOut() {
		return !loggedIn;
	}

	public static void resetSelectionStates() {
		// Hides each of the six tool panels that is showing.
		for (ToolPanel panel : new ToolPanel[]{ToolPanels.explorerPanel, ToolPanels.placePanel, ToolPanels.repositionPanel, ToolPanels.removePanel, ToolPanels.shapePanel, ToolPanels.boundingBoxPanel}) {
			if (ToolPanels.isShowing(panel)) {
				ToolPanels.hide(panel);
			}
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		loggedIn = true;

		PlayerContext.setPlayer(event.player);
		PlayerContext.setWorld(event.player.field_70170_p);

		// initial location
		BlockPos blockPos = PlayerContext.getPlayerPosition();
		ToolPanels.placePanel.setPosition(blockPos);
		ToolPanels.shapePanel.setPosition(blockPos);
		resetSelectionStates();

		// item input
		String dropMode = ModBootstrap.settings.getString("dropExpl");

		// anyGM gives the item in every game mode, creative gives it only when the player's
		// creative-mode capability is set, and any other value, such as noGM, never does.
		if (dropMode.equals("anyGM") || (dropMode.equals("creative") && event.player.field_71075_bZ.field_75098_d)) {
			boolean explorerMissing = true;

			// Stops at the first slot holding an explorer, matched by comparing item name strings;
			// empty slots are null and skipped.
			for (int i = 0; i < event.player.field_71071_by.func_70302_i_() && explorerMissing; i++) {
				ItemStack itemStack = event.player.field_71071_by.func_70301_a(i);
				if (itemStack != null && itemStack.func_77973_b().func_77658_a().equals(ItemRegistry.explorer.func_77658_a())) {
					explorerMissing = false;
				}
			}

			if (explorerMissing) {
				PlayerContext.giveItem(ItemRegistry.explorer);
			}
		}

		if (ModBootstrap.settings.isValue("openWin", "world")) {
			MainWindow.open();
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		loggedIn = false;
		resetSelectionStates();
		// The player is cleared before Preview.update, so the preview refreshes with no player
		// set.
		PlayerContext.setPlayer(null);
		BoundingBox.clear();
		BoundingBox.reset();
		Preview.update();
	}
}
