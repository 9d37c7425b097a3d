package annotations;

import java.lang.annotation.Documented;

/**
 * Marker: the value is never null.
 */
@Documented
public @interface NonNull {
}
