package view;

/**
 * A view that may be showing on the screen.
 */
public interface Showable {

	boolean isShowing();
}
