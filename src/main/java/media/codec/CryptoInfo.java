/*
 * Holds an encrypted sample's key id, IV and mode as given; the arrays are stored as passed, not
 * copied.
 */
package media.codec;

/** How an encrypted sample is laid out: its key id, IV and the cipher mode. */
public final class CryptoInfo {
    public final byte[] keyId;
    public final byte[] iv;
    public final int mode;

    public CryptoInfo(byte[] keyId, byte[] iv, int mode) {
        this.keyId = keyId;
        this.iv = iv;
        this.mode = mode;
    }
}
