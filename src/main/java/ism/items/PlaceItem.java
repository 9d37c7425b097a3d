/*
 * Opens the place panel at the click position, refreshes the preview and records the use.
 */
package ism.items;

import analytics.ClickType;
import analytics.TrackedItem;

import annotations.NonNull;

import game.Preview;

import gui.ToolPanels;

import ism.core.ModBootstrap;

import net.minecraft.util.BlockPos;

final class PlaceItem extends SelectionItem {

	@Override
	public void leftClickAt(BlockPos blockPos) {
		// A left click, which arrives with the player's position, targets the block one above it;
		// a right click keeps the position as given.
		clickAt(new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() + 1, blockPos.func_177952_p()), ClickType.CLICK_LEFT);
	}

	@Override
	void clickAt(@NonNull BlockPos blockPos, ClickType cType) {
		ToolPanels.placePanel.setPosition(blockPos);
		ToolPanels.show(ToolPanels.placePanel);
		Preview.update();
		ModBootstrap.getAnalytics().trackItemUse(TrackedItem.ITEM_PLACE, cType);
	}
}
