/*
 * Validates a type URL character by character and turns it into Bytes, failing on the first
 * character outside '!' to '~'.
 */
package crypto.registry;

import com.google.crypto.tink.util.Bytes;

/**
 * Turns a type URL into the identifier a key serialization is looked up by: the bytes of its
 * printable ASCII characters.
 */
public class KeyIdComputer {

    /** Each character must be printable ASCII ('!' to '~'); any other is refused. */
    public static Bytes compute(String typeUrl) {
        byte[] bytes = new byte[typeUrl.length()];
        for (int i = 0; i < bytes.length; i++) {
            char c = typeUrl.charAt(i);
            // A space is refused because it lies below '!'; "ab" becomes two bytes, and an empty
            // URL gives an empty result.
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
            bytes[i] = (byte) c;
        }
        return Bytes.copyFrom(bytes);
    }
}
