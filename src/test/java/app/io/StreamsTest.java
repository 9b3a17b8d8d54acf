/*
 * Checks that EndianDataOutput switches byte order and range-checks unsigned writes. Also checks
 * that MediaSourceAdapter gives random-access reads over a ten-byte stream.
 */
package app.io;

import static org.junit.Assert.*;

import java.io.*;
import java.math.BigInteger;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    @Test
    public void endianOutput() throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        EndianDataOutput o = new EndianDataOutput(b, ByteOrder.LITTLE_ENDIAN);
        // Only the low byte is written, so 0x1ff gives ff.
        o.writeByte(0x1ff);
        o.writeShort((short) 0x8001);
        o.writeInt(0x01020304);
        o.writeUInt16(65535);
        o.writeUInt32(4294967295L);
        // The order is a public field; changing it affects only the writes that follow.
        o.byteOrder = ByteOrder.BIG_ENDIAN;
        o.writeShort((short) 0x0102);
        o.writeInt(0x01020304);
        // Little-endian 8001 becomes 0180 and 01020304 becomes 04030201, followed by the
        // big-endian bytes; the leading ff means BigInteger loses no leading zero.
        assertEquals("ff018004030201ffffffffffff010201020304", new BigInteger(1, b.toByteArray()).toString(16));
        assertThrows(IllegalArgumentException.class, () -> o.writeUInt16(65536));
        assertThrows(IllegalArgumentException.class, () -> o.writeUInt32(4294967296L));
        // The rejected values wrote nothing, so the size stays 19.
        assertEquals(19, b.size());
    }

    @Test
    public void adapterSeeksAndRefuses() {
        MediaSourceAdapter m = new MediaSourceAdapter(new MediaSource(new ByteArrayInputStream(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9})));
        byte[] buf = new byte[4];
        assertEquals(4, m.readAt(2, buf, 0, 4));
        assertEquals(2, buf[0]);
        assertEquals(2, m.readAt(0, buf, 0, 2));
        assertEquals(0, buf[0]);
        // Offsets past the end or negative give -1; a read near the end returns only the 3 bytes
        // left.
        assertEquals(-1, m.readAt(12, buf, 0, 1));
        assertEquals(-1, m.readAt(-1, buf, 0, 1));
        assertEquals(3, m.readAt(7, buf, 0, 4));
        assertEquals(-1, m.readAt(10, buf, 0, 1));
        // After a read at the end the position is -1, yet a later read at 9 still works.
        assertEquals(-1, m.position);
        assertEquals(1, m.readAt(9, buf, 0, 1));
        assertEquals(9, buf[0]);
    }
}
