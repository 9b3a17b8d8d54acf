/*
 * Puts several unrelated jobs on the three shared fields, and each method casts state, count and
 * handler to the type it needs. Those jobs are: locating a timestamp in transport-stream data,
 * running tasks on a background handler thread, collecting key/value pairs into a flat array for
 * an ordered map, splitting text, walking a SparseArray with a moving cursor, and building and
 * sending numbered RTSP requests. The constructor chosen, and then methods such as start or
 * sendRequest, decide what the fields hold. So a method is only usable once the fields hold the
 * types it casts them to.
 */
package app.seek;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import app.check.Assertions;
import app.media.ParserException;
import app.rtsp.MessageHeaders;
import app.rtsp.PendingRequest;
import app.rtsp.RtspMessages;
import app.rtsp.RtspSession;
import app.task.Holder;
import app.task.SessionException;

import b4.ImmutableOrderedMap;

import com.google.common.base.CharMatcher;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TsSeeker implements t1.TimestampSeeker, l5.Worker {
    public Object state;
    public int count;
    public Object handler;

    // Finds the TS packet position whose timestamp is closest to the target time.
    @Override
    public t1.TimestampSearchResult searchForTimestamp(t1.ExtractorInput input, long timeUs) {
        long inputPosition = input.getPosition();
        // Reads at most 112800 bytes, which is 600 packets of 188 bytes, or whatever remains of
        // the input if that is less.
        int limit = (int) Math.min(112800L, input.getLength() - inputPosition);
        q0.ParsableByteArray buffer = (q0.ParsableByteArray) this.handler;
        buffer.reset(limit);
        input.readFully(0, limit, buffer.data);
        int limit2 = buffer.limit;

        long startOffset = -1;
        long endOffset = -1;
        long startPts = -9223372036854775807L;

        while (buffer.bytesLeft() >= 188) {
            byte[] data = buffer.data;
            int position = buffer.position;
            // Skip to the next sync byte (0x47).
            while (position < limit2 && data[position] != 71) {
                position++;
            }
            // A packet is only examined if all 188 bytes after its sync byte lie inside the data
            // read, so a partly read last packet ends the scan.
            int positionAfterPacket = position + 188;
            if (positionAfterPacket > limit2) {
                break;
            }
            // The unset sentinel (-9223372036854775807) means this packet gave no timestamp, and
            // it is skipped.
            long pts = androidx.recyclerview.widget.e_2.x(buffer, position, this.count);
            if (pts != -9223372036854775807L) {
                long currentPts = ((q0.TimestampAdjuster) this.state).adjustTsTimestamp(pts);
                // If no earlier packet had a timestamp, this returns the -1 result with the
                // overshooting time. Otherwise it returns the 0 result at the start of the last
                // packet that was still at or before the target.
                if (currentPts > timeUs) {
                    return startPts == -9223372036854775807L ? new t1.TimestampSearchResult(-1, currentPts, inputPosition) : new t1.TimestampSearchResult(0, -9223372036854775807L, inputPosition + startOffset);
                }
                // This accepts a packet whose adjusted time lies within 100000 microseconds below
                // the target. For example, with a target of 1000000 a time of 920000 is returned
                // at once, but 850000 is only recorded.
                if (100000 + currentPts > timeUs) {
                    return new t1.TimestampSearchResult(0, -9223372036854775807L, inputPosition + position);
                }
                startPts = currentPts;
                startOffset = position;
            }
            buffer.setPosition(positionAfterPacket);
            endOffset = positionAfterPacket;
        }
        // When every timestamp found was too early, this returns the -2 result with the last time
        // and the offset just past the last whole packet. When no timestamp was found at all, it
        // returns NO_TIMESTAMP_IN_RANGE.
        return startPts != -9223372036854775807L ? new t1.TimestampSearchResult(-2, startPts, inputPosition + endOffset) : t1.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE;
    }

    @Override
    public void onSeekFinished() {
        byte[] emptyArray = q0.ByteArrays.EMPTY;
        q0.ParsableByteArray buffer = (q0.ParsableByteArray) this.handler;
        buffer.getClass();
        // Points the buffer at the shared empty array, so it no longer refers to the data read for
        // the search.
        buffer.reset(emptyArray, emptyArray.length);
    }

    public TsSeeker(androidx.media3.common.b_2 format, int esInfoStreamType, String debugInfo) {
        this.state = format;
        this.count = esInfoStreamType;
        this.handler = debugInfo;
    }

    /**
     * Leaves every field unset, so state and handler are null until a method such as start fills
     * them.
     */
    public TsSeeker() {}

    @Override
    public void start() {
        // The thread priority comes from count.
        HandlerThread thread = new HandlerThread("Sqflite", this.count);
        this.state = thread;
        thread.start();
        // The handler is only built after the thread has started, because it needs the thread's
        // looper; post therefore needs a prior start.
        this.handler = new Handler(((HandlerThread) this.state).getLooper());
    }

    @Override
    public void quit() {
        HandlerThread thread = (HandlerThread) this.state;
        if (thread != null) {
            thread.quit();
            // Clearing state makes later calls to quit() do nothing.
            this.state = null;
            this.handler = null;
        }
    }

    @Override
    public void post(final l5.Task task) {
        ((Handler) this.handler).post(task.runnable);
    }

    public ImmutableOrderedMap buildMap(boolean throwOnDuplicateKey) {
        if (throwOnDuplicateKey) {
            b4.DuplicateKey duplicateKey = (b4.DuplicateKey) this.handler;
            if (duplicateKey != null) {
                throw duplicateKey.exception();
            }
        }
        // Hands over the entry count, the flat array of alternating keys and values, and this
        // builder.
        ImmutableOrderedMap map = ImmutableOrderedMap.create(this.count, (Object[]) this.state, this);
        // The check runs again after ImmutableOrderedMap.create, which receives this object.
        if (throwOnDuplicateKey) {
            b4.DuplicateKey duplicateKey = (b4.DuplicateKey) this.handler;
            if (duplicateKey != null) {
                throw duplicateKey.exception();
            }
        }
        return map;
    }

    public TsSeeker(Holder adapter) {
        this.handler = adapter;
        this.state = CharMatcher.none();
        // CharMatcher.none() and Integer.MAX_VALUE are passed, through this object, to the
        // splitting iterator used by split.
        this.count = Integer.MAX_VALUE;
    }

    public List<String> split(CharSequence input) {
        // A null input throws a NullPointerException here, before any splitting starts.
        input.getClass();
        ArrayList<String> result = new ArrayList<>();
        a4.SplittingIterator lines = new a4.SplittingIterator((Holder) this.handler, this, input);
        while (lines.hasNext()) {
            result.add((String) lines.next());
        }
        // The caller gets a read-only list and cannot change the stored pieces.
        return Collections.unmodifiableList(result);
    }

    public TsSeeker(int value, int kind) {
        // Kind 6 only stores value as count. Any other kind allocates room for value key/value
        // pairs and starts with no entries.
        switch (kind) {
            case 6:
                this.count = value;
                return;
            default:
                this.state = new Object[value * 2];
                this.count = 0;
                return;
        }
    }

    /**
     * Moves the cursor in count to the last index whose key is not greater than key, starting from
     * where the previous call left it. With keys 0, 10 and 20 and the cursor at 0, key 15 moves it
     * to 1; a later key 5 moves it back to 0. A key below the first key gives the value at index
     * 0.
     */
    public Object valueAtKey(int key) {
        final SparseArray<Object> array = (SparseArray<Object>) this.state;
        if (this.count == -1) {
            this.count = 0;
        }
        while (this.count > 0 && key < array.keyAt(this.count)) {
            this.count--;
        }
        while (this.count < array.size() - 1 && key >= array.keyAt(this.count + 1)) {
            this.count++;
        }
        return array.valueAt(this.count);
    }

    public PendingRequest createRequest(final int method, final String sessionId, final Map<String, String> extraHeaderFields, final Uri uri) {
        final RtspSession client = (RtspSession) this.handler;
        final String contentBase = client.userAgent;
        // Every request takes the next CSeq, which sendRequest uses as its key in pending.
        final int cSeq = this.count++;
        final Holder request = new Holder(cSeq, contentBase, sessionId);
        if (client.authInfo != null) {
            client.userInfo.getClass();
            try {
                request.addHeader("Authorization", client.authInfo.authorization(client.userInfo, uri, method));
            }
            catch (final ParserException ex) {
                // On a ParserException the error is reported to the session, and the request is
                // still built without an Authorization header.
                RtspSession.reportError(client, new SessionException(ex));
            }
        }
        // The extra fields are added after CSeq and authorization, in the map's iteration order.
        for (final Map.Entry<String, String> entry : extraHeaderFields.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue());
        }
        final MessageHeaders response = new MessageHeaders(request);
        return new PendingRequest(uri, method, response, "");
    }

    public void put(final Object key, final Object value) {
        final int required = (this.count + 1) * 2;
        final Object[] entries = (Object[]) this.state;
        // Grows only when the next pair would not fit. For example, 3 stored pairs in a 6-slot
        // array need 8 slots, so the array is expanded.
        if (required > entries.length) {
            this.state = Arrays.copyOf(entries, b4.ArrayCapacity.expandedCapacity(entries.length, required));
        }
        b4.EntryChecks.checkEntryNotNull(key, value);
        final Object[] array = (Object[]) this.state;
        final int current = this.count;
        // The key goes at the even slot 2*count and the value in the slot after it.
        final int index = current * 2;
        array[index] = key;
        array[index + 1] = value;
        this.count = current + 1;
    }

    public void putAll(final Set entries) {
        if (entries != null) {
            final int current = this.count;
            // Sizes the array once for all incoming pairs, so the puts that follow do not grow it
            // one by one.
            final int required = (entries.size() + current) * 2;
            final Object[] array = (Object[]) this.state;
            if (required > array.length) {
                this.state = Arrays.copyOf(array, b4.ArrayCapacity.expandedCapacity(array.length, required));
            }
        }
        for (final Map.Entry entry : (Set<Map.Entry>) entries) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Needs an earlier sendRequest, which stores the request in state.
     */
    public void retryLast() {
        this.state.getClass();
        final ImmutableListMultimap headers = ((PendingRequest) this.state).headers.map;
        final HashMap hashMap = new HashMap<>();
        final Iterator names = headers.keySet().iterator();
        while (names.hasNext()) {
            final String name = (String) names.next();
            // CSeq, User-Agent, Session and Authorization are left out here. createRequest
            // supplies a new CSeq, the current session id and fresh authorization, while the
            // user-agent value is taken from the session again. For a header with several values,
            // only the last one is kept.
            if (!name.equals("CSeq")) {
                if (name.equals("User-Agent")) {
                    continue;
                }
                if (name.equals("Session")) {
                    continue;
                }
                if (name.equals("Authorization")) {
                    continue;
                }
                hashMap.put(name, (String) Iterables.getLast(headers.get(name)));
            }
        }
        final PendingRequest request = (PendingRequest) this.state;
        this.sendRequest(this.createRequest(request.method, ((RtspSession) this.handler).sessionId, hashMap, request.uri));
    }

    public void sendRequest(final PendingRequest request) {
        final String cSeq = request.headers.value("CSeq");
        cSeq.getClass();
        final int cSeqValue = Integer.parseInt(cSeq);
        final RtspSession client = (RtspSession) this.handler;
        final SparseArray pending = client.pendingRequests;
        // Each CSeq may have only one outstanding request. Because createRequest numbers requests
        // in increasing order, append adds each one at the end of the SparseArray.
        Assertions.checkState(pending.get(cSeqValue) == null);
        pending.append(cSeqValue, (Object) request);
        final ImmutableList messageLines = RtspMessages.toLines(request);
        client.channel.send(messageLines);
        // Kept so that retryLast can resend it.
        this.state = request;
    }

}
