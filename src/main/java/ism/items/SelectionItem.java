/*
 * Base for the mod's tool items: it turns swings and right clicks into leftClickAt and
 * rightClickAt calls, which route to clickAt unless a subclass overrides them.
 */
package ism.items;

import analytics.ClickType;

import annotations.NonNull;

import game.PlayerContext;

import ism.core.ClickThrottle;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

class SelectionItem extends Item {

	@NonNull
	private final ClickThrottle pendingClick = new ClickThrottle(() -> {
		leftClickAt(PlayerContext.getPlayer().func_180425_c());
	});

	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
		pendingClick.trigger();
		return false;
	}

	@Override
	@NonNull
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Right clicks act only when world.field_72995_K is false, and always use the player's
		// position.
		if (!world.field_72995_K) {
			rightClickAt(player.func_180425_c());
		}
		return stack;
	}

	void leftClickAt(BlockPos blockPos) {
		clickAt(blockPos, ClickType.CLICK_LEFT);
	}

	void rightClickAt(BlockPos blockPos) {
		clickAt(blockPos, ClickType.CLICK_RIGHT);
	}

	/**
	 * Does nothing by default, so an item that overrides none of the click methods ignores clicks.
	 */
	void clickAt(BlockPos blockPos, ClickType cType) {
	}
}
