package ism.core;

/**
 * Registered with the environment at start-up.
 */
class EnvironmentListener {
}
