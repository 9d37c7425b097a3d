package net.minecraftforge.registries;

/**
 * Stands in for the host's registry of one kind of entry.
 */
public interface IForgeRegistry<V> {

	void register(V value);
}
