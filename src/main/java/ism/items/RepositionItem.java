/*
 * Any click with the reposition item shows the reposition panel and records the use with its click
 * type.
 */
package ism.items;

import analytics.ClickType;
import analytics.TrackedItem;

import gui.ToolPanels;

import ism.core.ModBootstrap;

import net.minecraft.util.BlockPos;

final class RepositionItem extends SelectionItem {

	@Override
	public void clickAt(BlockPos blockPos, ClickType cType) {
		ToolPanels.show(ToolPanels.repositionPanel);
		ModBootstrap.getAnalytics().trackItemUse(TrackedItem.ITEM_REPOS, cType);
	}
}
