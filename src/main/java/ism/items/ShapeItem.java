/*
 * Any click moves the shape panel to the click position, shows it and records the use with its
 * click type.
 */
package ism.items;

import analytics.ClickType;
import analytics.TrackedItem;

import annotations.NonNull;

import gui.ToolPanels;

import ism.core.ModBootstrap;

import net.minecraft.util.BlockPos;

final class ShapeItem extends SelectionItem {

	@Override
	public void clickAt(@NonNull BlockPos blockPos, ClickType cType) {
		ToolPanels.shapePanel.setPosition(blockPos);
		ToolPanels.show(ToolPanels.shapePanel);
		ModBootstrap.getAnalytics().trackItemUse(TrackedItem.ITEM_SHAPE, cType);
	}
}
