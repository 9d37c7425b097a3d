/*
 * Creates the mod's blocks once as static fields and registers them with Forge from two parallel
 * arrays, one of blocks and one of name suffixes. registerBlocks names each block and must run
 * before registerItemBlocks, which copies each block's registry name onto a new ItemBlock. Model
 * registration uses the same suffixes with a "block_" prefix, and only the two colored blocks
 * receive the creative tab.
 */
package ism.content;

import com.google.common.base.Preconditions;

import ism.blocks.ColorType;
import ism.blocks.ColoredBlock;
import ism.contract.NeverNull;
import ism.startup.ModConstants;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class ModBlocks
{
	public final static ColoredBlock redType = new ColoredBlock(ColorType.TYPE_RED);
	public final static ColoredBlock greenType = new ColoredBlock(ColorType.TYPE_GREEN);
	public final static Block areaBlock = new AreaBlock();
	private final static Block tempBlock = new AreaBlock();

	/**
	 * BLOCKS and BLOCK_NAMES pair by index, so both must keep the same length and order; index 0
	 * pairs areaBlock with "area".
	 */
	private final static Block[] BLOCKS = {areaBlock, greenType, redType, tempBlock};
	private final static String[] BLOCK_NAMES = {"area", "green", "red", "temp"};

	public static void registerCreativeTabs()
	{
		greenType.func_149647_a(ContentHelper.CREATIVE_TAB);
		redType.func_149647_a(ContentHelper.CREATIVE_TAB);
	}

	public static void registerBlockModels(final @NeverNull ItemModelMesher aItemModelMesher)
	{
		for(int i = 0; i < BLOCKS.length; i++)
		{
			ContentHelper.registerModel(aItemModelMesher, Item.func_150898_a(BLOCKS[i]), BLOCK_NAMES[i], "block_");
		}
	}

	public static void registerBlocks(final RegistryEvent.Register<Block> aEvent)
	{
		final IForgeRegistry<Block> registry = aEvent.getRegistry();
		for(int i = 0; i < BLOCKS.length; i++)
		{
			setBlockNames(BLOCKS[i], BLOCK_NAMES[i]);
			registry.register(BLOCKS[i]);
		}
	}

	public static void registerItemBlocks(final RegistryEvent.Register<Item> aEvent)
	{
		final IForgeRegistry<Item> registry = aEvent.getRegistry();
		for(final Block block : BLOCKS)
		{
			// Fails fast with a NullPointerException if registerBlocks has not yet named this
			// block.
			final ResourceLocation registryName = Preconditions.checkNotNull(block.getRegistryName(), "Block %s has null registry name", block);
			registry.register(new ItemBlock(block).setRegistryName(registryName));
		}
	}

	private static void setBlockNames(final Block aBlock, final String aName)
	{
		aBlock.func_149663_c("block_" + aName);
		// For example, the suffix "red" gives the registry name "ism:block_red".
		aBlock.setRegistryName(ModConstants.MOD_ID + ":block_" + aName);
	}
}
