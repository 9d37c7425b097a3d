package net.minecraftforge.event;

import net.minecraftforge.registries.IForgeRegistry;

/**
 * Stands in for the host's registry events.
 */
public class RegistryEvent {

	/**
	 * Posted so that mods register their entries.
	 */
	public static class Register<T> extends RegistryEvent {

		private final IForgeRegistry<T> registry;

		public Register(IForgeRegistry<T> registry) {
			this.registry = registry;
		}

		public IForgeRegistry<T> getRegistry() {
			return registry;
		}
	}
}
