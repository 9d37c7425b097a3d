/*
 * Hooks the mod into the host's start-up. Pre-initialisation subscribes this instance and a
 * PlayerEventHandler to the event bus, and the item registry event then registers the items.
 * Initialisation registers their models before handing over to ModBootstrap.
 */
package de.maggicraft.ism;

import ism.core.ModBootstrap;
import ism.core.ModConstants;
import ism.items.ItemRegistry;
import ism.items.PlayerEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod class that the host loads.
 */
@Mod(modid = ModConstants.modId, name = ModConstants.modName, version = ModConstants.modVersion)
public class ISMMain {

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Without this registration, registerItems would never receive the item registry event.
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(new PlayerEventHandler());
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		ItemRegistry.registerItems(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// The call chain yields the ItemModelMesher that registerItemModels takes.
		ItemRegistry.registerItemModels(Minecraft.func_71410_x().func_175599_af().func_175037_a());
		ModBootstrap.main(null);
	}
}
