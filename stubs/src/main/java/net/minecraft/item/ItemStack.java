package net.minecraft.item;

/**
 * Stands in for the host's stack of an item.
 */
public class ItemStack {

	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item func_77973_b() {
		return item;
	}
}
