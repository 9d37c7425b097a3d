/*
 * Sets the two corners of the bounding box selection: a left click places the red first corner and
 * a right click the green second one. Each corner is placed only where BoundingBox allows it, with
 * a marker shown and the use tracked.
 */
package ism.items;

import analytics.ClickType;
import analytics.TrackedItem;

import annotations.NonNull;

import game.PlayerContext;

import ism.core.ModBootstrap;

import net.minecraft.util.BlockPos;

import selection.BoundingBox;
import selection.CornerType;

final class BoundingBoxItem extends SelectionItem {

	@Override
	public void leftClickAt(@NonNull BlockPos blockPos) {
		if (BoundingBox.canPlace(blockPos, CornerType.TYPE_RED)) {
			PlayerContext.showMarker(blockPos, CornerMarkers.RED);
			BoundingBox.setFirst(blockPos);
			// Analytics are recorded only for a corner that was actually placed.
			ModBootstrap.getAnalytics().trackItemUse(TrackedItem.ITEM_BOUNDING_BOX, ClickType.CLICK_LEFT);
		}
	}

	@Override
	public void rightClickAt(@NonNull BlockPos blockPos) {
		if (BoundingBox.canPlace(blockPos, CornerType.TYPE_GREEN)) {
			PlayerContext.showMarker(blockPos, CornerMarkers.GREEN);
			BoundingBox.setSecond(blockPos);
			ModBootstrap.getAnalytics().trackItemUse(TrackedItem.ITEM_BOUNDING_BOX, ClickType.CLICK_RIGHT);
		}
	}
}
