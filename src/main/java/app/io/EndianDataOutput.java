/*
 * Writes integers to a wrapped output stream in a byte order chosen per instance, with
 * range-checked unsigned variants and pass-through byte writes. Every method sends bytes through
 * the shared DataOutputStream built over the same target, so its count of written bytes covers
 * them. The unsigned writers validate first and then delegate to writeInt or writeShort, which
 * read byteOrder on each call, so changing the public field mid-stream switches the order for
 * later values.
 */
package app.io;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

import util.errors.Preconditions;

public final class EndianDataOutput extends FilterOutputStream {

    public final DataOutputStream dataStream;
    /**
     * Read on every multi-byte write; with null, neither branch of writeInt or writeShort matches
     * and nothing is written.
     */
    public ByteOrder byteOrder;

    public EndianDataOutput(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.dataStream = new DataOutputStream(out);
        this.byteOrder = byteOrder;
    }

    public final void writeByte(int value) throws IOException {
        this.dataStream.write(value);
    }

    /**
     * Splits the value into four masked bytes: 0x12345678 goes out as 78 56 34 12 for
     * little-endian and 12 34 56 78 for big-endian.
     */
    public final void writeInt(int i) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
        if (byteOrder == byteOrder2) {
            this.dataStream.write((i >>> 0) & 255);
            this.dataStream.write((i >>> 8) & 255);
            this.dataStream.write((i >>> 16) & 255);
            this.dataStream.write((i >>> 24) & 255);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.dataStream.write((i >>> 24) & 255);
            this.dataStream.write((i >>> 16) & 255);
            this.dataStream.write((i >>> 8) & 255);
            this.dataStream.write((i >>> 0) & 255);
        }
    }

    /**
     * The short is sign-extended when shifted, but the 255 mask keeps only the wanted byte:
     * (short) -2 writes FE FF little-endian.
     */
    public final void writeShort(short s2) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
        if (byteOrder == byteOrder2) {
            this.dataStream.write((s2 >>> 0) & 255);
            this.dataStream.write((s2 >>> 8) & 255);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            this.dataStream.write((s2 >>> 8) & 255);
            this.dataStream.write((s2 >>> 0) & 255);
        }
    }

    public final void writeUInt32(long j) throws IOException {
        if (j <= 4294967295L) {
            writeInt((int) j);
        } else {
            Preconditions.fail("val is larger than the maximum value of a 32-bit unsigned integer");
        }
    }

    public final void writeUInt16(int i) throws IOException {
        if (i <= 65535) {
            writeShort((short) i);
        } else {
            Preconditions.fail("val is larger than the maximum value of a 16-bit unsigned integer");
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        this.dataStream.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.dataStream.write(bArr, i, i2);
    }

}
