package app.io;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.ColorSpace;
import app.seek.KeysetStore;
import app.seek.ListenerHolder;
import app.seek.TsSeeker;
import com.google.common.collect.ImmutableList;
import crypto.registry.KeyIdComputer;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import t1.i_2;

@RunWith(RobolectricTestRunner.class)
public class ExtractorSeekTest {
    @Test
    public void typeDispatcherModes() {
        assertEquals(16, ((n2.ModuleWrapper) new TypeDispatcher(24).b()[0]).flags);
        assertTrue(new TypeDispatcher(3).b()[0] instanceof o2.d_2);
        TypeDispatcher d = new TypeDispatcher(13);
        assertTrue(d.a(3, 'C', 'O', 'M', 'M') && d.a(2, 'M', 'L', 'L', 'X'));
        assertFalse(d.a(3, 'M', 'L', 'L', 'X') || d.a(4, 'T', 'I', 'T', '2'));
        assertEquals("d_2", d.apply(new o2.d_2()));
        q2.a_2 pair = new q2.a_2("x", "y");
        assertEquals("xy", "" + new TypeDispatcher(20).apply(pair) + new TypeDispatcher(21).apply(pair));
        assertEquals("k: v", new TypeDispatcher(19).apply(new n0.o_2("k", "v")));
        assertEquals(ImmutableList.of(1, 2), new TypeDispatcher(8).apply(new m1.i_2(1, 2)));
        l1.b0_2 period = new l1.b0_2(new l1.c1_2(new n0.r0_2(3), new n0.r0_2(4)));
        assertEquals(ImmutableList.of(3, 4), new TypeDispatcher(14).apply(period));
        KeyIdComputer k = new KeyIdComputer();
        assertSame(k, new TypeDispatcher(new n2.l()).apply(k));
        assertThrows(ClassCastException.class, () -> new TypeDispatcher(22).apply("x"));
        d.accept(new l1.c1_2());
        assertThrows(ClassCastException.class, () -> d.accept("x"));
        assertEquals(ColorSpace.Named.SRGB, TypeDispatcher.getSrgbColorSpace());
        assertEquals("bad 7", assertThrows(IOException.class, () -> TypeDispatcher.throwWithMessage(7, "bad ")).getMessage());
    }

    @Test
    public void sessionsAndHelpersPerMode() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        ListenerHolder plain = new TypeDispatcher(9).createSession(c);
        ListenerHolder other = new TypeDispatcher(1).createSession(c);
        assertTrue(plain.getClass() == ListenerHolder.class && other instanceof j5.b_2);
        assertEquals(c, other.value);
        assertEquals(8, other.version);
        KeysetStore helper = new TypeDispatcher(11).createHelper(c, plain);
        assertTrue(helper.getClass() == KeysetStore.class && helper.c == plain);
        assertTrue(new TypeDispatcher(1).createHelper(c, other) instanceof j5.d_2);
    }

    private static byte[] ts(int pid, long... pcrMs) {
        byte[] b = new byte[188 * pcrMs.length];
        for (int i = 0; i < pcrMs.length; i++) {
            int p = i * 188;
            long base = pcrMs[i] * 90;
            b[p] = 0x47;
            b[p + 1] = (byte) (pid >> 8);
            b[p + 2] = (byte) pid;
            b[p + 3] = 0x30;
            b[p + 4] = 7;
            b[p + 5] = 0x10;
            for (int j = 0; j < 4; j++) b[p + 6 + j] = (byte) (base >> (25 - 8 * j));
            b[p + 10] = (byte) (base << 7);
        }
        return b;
    }

    private static TsSeeker seeker(int pid, long offsetUs) {
        TsSeeker s = new TsSeeker(pid, 6);
        s.state = new q0.f0_2(offsetUs);
        s.handler = new q0.t();
        return s;
    }

    private static String find(TsSeeker s, long targetUs, int pid) {
        i_2 r = s.a(new t1.p_2(ts(pid, 0, 200, 400, 600)), targetUs);
        return r.type + "," + r.timeUs + "," + r.position;
    }

    @Test
    public void tsSeekerFindsPcrPackets() {
        TsSeeker s = seeker(256, 0);
        assertEquals("0,-9223372036854775807,376", find(s, 450_000, 256));
        assertEquals("0,-9223372036854775807,188", find(s, 350_000, 256));
        assertEquals("-2,600000,752", find(s, 10_000_000, 256));
        assertEquals("-1,1000000,0", find(seeker(256, 1_000_000), 500_000, 256));
        assertSame(i_2.d, s.a(new t1.p_2(ts(257, 0, 200)), 0));
        s.h();
        assertEquals(0, ((q0.t) s.handler).a_5.length + ((q0.t) s.handler).c);
    }
}
