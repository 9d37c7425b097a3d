package de.maggicraft.ism;

/**
 * The mod class that the host loads.
 */
public class ISMMain {
}
