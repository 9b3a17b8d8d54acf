/*
 * Holds shared constants; the private constructor keeps the class from being instantiated.
 */
package media.common;

import java.util.UUID;

public final class Constants {
    /** The all-zero UUID, used where no DRM scheme applies. */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);

    private Constants() {}
}
