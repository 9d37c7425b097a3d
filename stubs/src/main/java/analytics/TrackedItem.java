package analytics;

/**
 * Stands in for the remote tracking service's items: see Analytics.
 */
public enum TrackedItem {
	ITEM_EXPLORER, ITEM_BOUNDING_BOX, ITEM_PLACE, ITEM_REPOS, ITEM_REMOVE, ITEM_SHAPE
}
