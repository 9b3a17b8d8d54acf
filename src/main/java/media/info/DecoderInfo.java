/*
 * Describes one decoder by name and a hardware flag, both fixed when constructed.
 */
package media.info;

/** A decoder's name and whether it runs in hardware. */
public final class DecoderInfo {
    public final String name;
    public final boolean hardwareAccelerated;

    public DecoderInfo(String name, boolean hardwareAccelerated) {
        this.name = name;
        this.hardwareAccelerated = hardwareAccelerated;
    }
}
