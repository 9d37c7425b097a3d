package analytics;

/**
 * Stands in for the remote tracking service's click types: see Analytics.
 */
public enum ClickType {
	CLICK_LEFT, CLICK_RIGHT
}
