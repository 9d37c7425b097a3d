package net.minecraft.client.resources.model;

/**
 * Stands in for the host's model location: a resource and its variant.
 */
public class ModelResourceLocation {

	private final String location;

	public ModelResourceLocation(String resource, String variant) {
		location = resource + '#' + variant;
	}

	@Override
	public String toString() {
		return location;
	}
}
