/*
 * Creates the mod's items once, when the class loads, and hands them to the host in two passes.
 * registerItems names and registers each item when the registry event arrives, and
 * registerItemModels later binds each item to its model. Both passes pair ITEMS[i] with
 * ITEM_NAMES[i], so reordering one array alone renames items.
 */
package ism.items;

import annotations.NonNull;
import ism.startup.ModConstants;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * ITEMS and ITEM_NAMES are paired by index. Every loop runs to ITEMS.length.
 */
public class ItemRegistry
{
	/**
	 * Public because ModCreativeTab shows it as the tab icon.
	 */
	public final static Item explorer = new ExplorerItem();
	private final static Item boundingBoxItem = new BoundingBoxItem();
	private final static Item placeItem = new PlaceItem();
	private final static Item reposItem = new RepositionItem();
	private final static Item removeItem = new RemoveItem();
	private final static Item shapeItem = new ShapeItem();

	private final static Item[] ITEMS = {explorer, boundingBoxItem, placeItem, reposItem, removeItem, shapeItem};
	private final static String[] ITEM_NAMES = {"explorer", "bounding_box", "place", "repos", "remove", "shape", "test"};

	public static void registerItemModels(final @NonNull ItemModelMesher aItemModelMesher)
	{
		for(int i = 0; i < ITEMS.length; i++)
		{
			// For i = 1 this pairs boundingBoxItem with "bounding_box" and the prefix "item_".
			ModItems.registerModel(aItemModelMesher, ITEMS[i], ITEM_NAMES[i], "item_");
		}
	}

	public static void registerItems(final RegistryEvent.Register<Item> aEvent)
	{
		final IForgeRegistry<Item> registry = aEvent.getRegistry();
		for(int i = 0; i < ITEMS.length; i++)
		{
			// Names are set before register, so each item already carries its registry name when
			// it is registered.
			setItemNames(ITEMS[i], ITEM_NAMES[i]);
			registry.register(ITEMS[i]);
		}
	}

	/**
	 * Every item goes on the creative tab and is registered as "ism:item_" plus its name, e.g.
	 * "ism:item_explorer".
	 */
	private static void setItemNames(final Item aItem, final String aName)
	{
		aItem.func_77637_a(ModItems.creativeTab);
		aItem.func_77655_b("item_" + aName);
		aItem.setRegistryName(ModConstants.MOD_ID + ":item_" + aName);
	}
}
