package selection;

/**
 * The two corners of the bounding box.
 */
public enum CornerType {
	TYPE_RED, TYPE_GREEN
}
