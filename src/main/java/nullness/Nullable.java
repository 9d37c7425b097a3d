package nullness;

import java.lang.annotation.Documented;

/**
 * Marker: the value may be null.
 */
@Documented
public @interface Nullable {
}
