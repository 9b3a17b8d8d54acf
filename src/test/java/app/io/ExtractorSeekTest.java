/*
 * Tests TypeDispatcher, whose int mode chooses what each call produces or does, and TsSeeker's
 * timestamp search over a synthetic stream. find builds four 188-byte packets whose clock values
 * are 0, 18000, 36000 and 54000 ticks. It runs one search, then checks that onSeekFinished emptied
 * the scratch buffer.
 */
package app.io;

import static org.junit.Assert.*;

import android.content.Context;
import app.seek.*;
import com.google.common.collect.ImmutableList;
import crypto.registry.KeyIdComputer;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import t1.TimestampSearchResult;

@RunWith(RobolectricTestRunner.class)
public class ExtractorSeekTest {
    @Test
    public void typeDispatcherModes() {
        assertEquals(16, ((n2.ModuleWrapper) new TypeDispatcher(24).createExtractors()[0]).flags);
        TypeDispatcher d = new TypeDispatcher(13);
        assertTrue(d.createExtractors()[0] instanceof o2.DefaultExtractor);
        // Mode 13 accepts 3 with COMM and 2 with MLLX, and rejects 3 with MLLX and 4 with TIT2.
        assertTrue(d.evaluate(3, 'C', 'O', 'M', 'M') && d.evaluate(2, 'M', 'L', 'L', 'X'));
        assertFalse(d.evaluate(3, 'M', 'L', 'L', 'X') || d.evaluate(4, 'T', 'I', 'T', '2'));
        assertEquals("DefaultExtractor", d.apply(new o2.DefaultExtractor()));
        q2.Pair pair = new q2.Pair("x", "y");
        // Modes 20 and 21 return the pair's first and second values.
        assertEquals("xy", "" + new TypeDispatcher(20).apply(pair) + new TypeDispatcher(21).apply(pair));
        assertEquals("k: v", new TypeDispatcher(19).apply(new n0.NamedEntry("k", "v")));
        assertEquals(ImmutableList.of(1, 2), new TypeDispatcher(8).apply(new m1.ValueArray(1, 2)));
        assertEquals(ImmutableList.of(3, 4), new TypeDispatcher(14).apply(new l1.MediaPeriod(new l1.TrackGroupArray(new n0.TrackGroup(3), new n0.TrackGroup(4)))));
        KeyIdComputer k = new KeyIdComputer();
        // Built from ExtractorSettings instead of a mode, the dispatcher returns its argument
        // unchanged.
        assertSame(k, new TypeDispatcher(new n2.ExtractorSettings()).apply(k));
        d.accept(new l1.TrackGroupArray());
        // The number is appended after the prefix, which gives "bad 7".
        assertEquals("bad 7", assertThrows(IOException.class, () -> TypeDispatcher.throwWithMessage(7, "bad ")).getMessage());
    }

    @Test
    public void sessionsAndHelpersPerMode() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Mode 9 yields a plain ListenerHolder; mode 1 yields a DefaultSessionClient holding the
        // context and version 8.
        ListenerHolder plain = new TypeDispatcher(9).createSession(c);
        ListenerHolder other = new TypeDispatcher(1).createSession(c);
        assertTrue(plain.getClass() == ListenerHolder.class && other instanceof j5.DefaultSessionClient);
        assertEquals(c + "8", other.value + "" + other.version);
        KeysetStore helper = new TypeDispatcher(11).createHelper(c, plain);
        assertTrue(helper.getClass() == KeysetStore.class && helper.c == plain);
        assertTrue(new TypeDispatcher(1).createHelper(c, other) instanceof j5.DefaultHelper);
    }

    static String find(int pid, long offsetUs, long targetUs) {
        byte[] b = new byte[752];
        for (int p = 0; p < 752; p += 188) {
            // Packet k carries k*18000 ticks, which TimestampAdjuster turns into k*200000 µs plus
            // the offset.
            long pcr = p / 188 * 18000;
            byte[] head = {0x47, 1, 0, 0x30, 7, 0x10, (byte) (pcr >> 25), (byte) (pcr >> 17), (byte) (pcr >> 9), (byte) (pcr >> 1), (byte) (pcr << 7)};
            System.arraycopy(head, 0, b, p, 11);
        }
        TsSeeker s = new TsSeeker(pid, 6);
        // The fields are set by hand: state supplies the offset and handler the scratch buffer.
        s.state = new q0.TimestampAdjuster(offsetUs);
        s.handler = new q0.ParsableByteArray();
        TimestampSearchResult r = s.searchForTimestamp(new t1.ExtractorInput(b), targetUs);
        s.onSeekFinished();
        // The sum is zero only if onSeekFinished left both the data length and the limit at zero.
        assertEquals(0, ((q0.ParsableByteArray) s.handler).data.length + ((q0.ParsableByteArray) s.handler).limit);
        return r == TimestampSearchResult.NO_TIMESTAMP_IN_RANGE ? "none" : r.type + "," + r.timeUs + "," + r.position;
    }

    @Test
    public void tsSeeker() {
        // 450000 µs falls between 400000 and 600000, so the result is packet 2 at byte 376; 350000
        // falls between 200000 and 400000, so the result is packet 1 at byte 188.
        assertEquals("0,-9223372036854775807,376", find(256, 0, 450_000));
        assertEquals("0,-9223372036854775807,188", find(256, 0, 350_000));
        // Past the last clock value, the result is type -2 with 600000 and the input end, 752.
        // With offset 1000000 the first timestamp already exceeds 500000, so the result is type -1
        // at byte 0.
        assertEquals("-2,600000,752", find(256, 0, 10_000_000));
        assertEquals("-1,1000000,0", find(256, 1_000_000, 500_000));
        // With pid 257 nothing is found, and the shared NO_TIMESTAMP_IN_RANGE instance is returned
        // and matched by identity.
        assertEquals("none", find(257, 0, 0));
    }
}
