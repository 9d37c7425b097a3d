package net.minecraftforge.fml.common.event;

/**
 * Stands in for the host's life-cycle event.
 */
public class FMLPreInitializationEvent {
}
