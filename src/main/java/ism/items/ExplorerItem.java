/*
 * Any click with the explorer item, left or right, opens the main window and records the use with
 * its click type.
 */
package ism.items;

import analytics.ClickType;
import analytics.TrackedItem;

import gui.MainWindow;

import ism.core.ModBootstrap;

import net.minecraft.util.BlockPos;

final class ExplorerItem extends SelectionItem {

	@Override
	public void clickAt(BlockPos blockPos, ClickType cType) {
		MainWindow.open();
		ModBootstrap.getAnalytics().trackItemUse(TrackedItem.ITEM_EXPLORER, cType);
	}
}
