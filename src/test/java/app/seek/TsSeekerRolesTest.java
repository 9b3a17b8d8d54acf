/*
 * TsSeeker keeps an untyped state field whose meaning depends on the constructor. These tests
 * cover four roles: a worker thread, a map builder, a splitter and a sorted lookup.
 */
package app.seek;

import static org.junit.Assert.*;

import android.os.HandlerThread;
import android.os.Process;
import android.util.SparseArray;
import app.task.Holder;
import com.google.common.collect.ImmutableMap;
import java.util.Arrays;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsSeekerRolesTest {
    @Test
    public void workerRunsTasksOnItsThread() throws Exception {
        // Starts a HandlerThread, kept in state, with the given priority; posted tasks run on that
        // thread.
        TsSeeker w = new TsSeeker(Process.THREAD_PRIORITY_BACKGROUND, 6);
        w.start();
        String[] seen = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        w.post(new l5.Task(() -> {
            seen[0] = Thread.currentThread().getName() + Process.getThreadPriority(Process.myTid());
            done.countDown();
        }));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The thread's name followed by its priority, which is 10 for THREAD_PRIORITY_BACKGROUND.
        assertEquals("Sqflite10", seen[0]);
        HandlerThread t = (HandlerThread) w.state;
        w.quit();
        t.join(5000);
        assertFalse(t.isAlive());
        // Quitting a second time must not throw.
        w.quit();
    }

    @Test
    public void mapBuilder() {
        TsSeeker m = new TsSeeker(1, 2);
        m.put("a", 1);
        m.putAll(ImmutableMap.of("b", 2, "c", 3).entrySet());
        // After three entries the array has 6 slots; a fourth put grows it to 10.
        assertEquals(6, ((Object[]) m.state).length);
        assertEquals(ImmutableMap.of("a", 1, "b", 2, "c", 3), m.buildMap(true));
        m.put("a", 4);
        assertEquals(10, ((Object[]) m.state).length);
        assertThrows(NullPointerException.class, () -> m.put(null, 1));
        assertThrows(NullPointerException.class, () -> m.put("d", null));
        // Without the duplicate check the later a=4 wins and insertion order is kept; with the
        // check, the duplicate is rejected and both values are named.
        assertEquals("{a=4, b=2, c=3}", m.buildMap(false).toString());
        assertEquals("Multiple entries with same key: a=1 and a=4",
                assertThrows(IllegalArgumentException.class, () -> m.buildMap(true)).getMessage());
    }

    @Test
    public void splitter() {
        // Splits on the whole two-character separator, keeping empty pieces, spaces and a trailing
        // empty piece.
        assertEquals(Arrays.asList("a", " b ", "", "c", ""), new TsSeeker(new Holder("::")).split("a:: b ::::c::"));
    }

    @Test
    public void valueAtKey() {
        SparseArray<Object> a = new SparseArray<>();
        a.put(0, "x");
        a.put(10, "y");
        a.put(20, "z");
        TsSeeker s = new TsSeeker();
        s.state = a;
        s.count = -1;
        // Returns the value of the largest key not above the argument; below the first key it
        // falls back to the first value.
        assertEquals("y", s.valueAtKey(15));
        assertEquals("z", s.valueAtKey(99));
        assertEquals("x", s.valueAtKey(-5));
        assertEquals("y", s.valueAtKey(10));
    }
}
