/*
 * Any click with the remove item shows the remove panel and records the use with its click type.
 */
package ism.items;

import analytics.ClickType;
import analytics.TrackedItem;

import gui.ToolPanels;

import ism.core.ModBootstrap;

import net.minecraft.util.BlockPos;

final class RemoveItem extends SelectionItem {

	@Override
	public void clickAt(BlockPos blockPos, ClickType cType) {
		ToolPanels.show(ToolPanels.removePanel);
		ModBootstrap.getAnalytics().trackItemUse(TrackedItem.ITEM_REMOVE, cType);
	}
}
