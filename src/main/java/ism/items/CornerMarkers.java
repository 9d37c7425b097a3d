package ism.items;

/**
 * The markers of the two corners of the bounding box.
 */
enum CornerMarkers {
	RED, GREEN
}
