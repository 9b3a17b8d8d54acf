/*
 * Fetches an HLS media playlist from its URL, keeps its lines, and spaces reloads by the
 * playlist's target duration. load either runs loadImmediately at once or posts a delayed
 * DispatchTask on the handler, and loadImmediately sets nextLoadTimeMs for the next call.
 */
package app.hls;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import app.task.DispatchTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One media playlist of an HLS stream: loads it from its uri and keeps its lines. A playlist may
 * be loaded again only once its target duration has passed since the last load.
 */
public final class PlaylistBundle {
    public final Uri uri;
    public final Handler handler;
    /** The lines of the last playlist read, or null before the first. */
    public List<String> lines;
    /** The error of the last load, or null when it succeeded. */
    public IOException loadError;
    /** A load is posted for the time the next load is due. */
    public boolean loadPending;
    /** SystemClock.elapsedRealtime() from which the next load may run. */
    public long nextLoadTimeMs;

    public PlaylistBundle(Uri uri, Handler handler) {
        this.uri = uri;
        this.handler = handler;
    }

    /**
     * Loads the playlist now, or when it is due; a load already posted covers this one. The whole
     * playlist is always read, so allowDeltaUpdates asks for nothing more.
     */
    public void load(boolean allowDeltaUpdates) {
        if (loadPending) {
            return;
        }
        Uri loadUri = uri;
        long nowMs = SystemClock.elapsedRealtime();
        // Before the due time, a delayed task is posted for the remaining gap: with nextLoadTimeMs
        // 10000 and now 7000, it waits 3000 ms. While loadPending is set, further calls return at
        // once.
        if (nowMs < nextLoadTimeMs) {
            loadPending = true;
            handler.postDelayed(new DispatchTask(1, this, loadUri), nextLoadTimeMs - nowMs);
            return;
        }
        loadImmediately(loadUri);
    }

    /** Reads the playlist at loadUri and keeps its lines; the next load is due a target duration later. */
    public void loadImmediately(Uri loadUri) {
        ArrayList<String> read = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(loadUri.toString()).openStream(), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                read.add(line);
            }
        } catch (IOException e) {
            // On failure, lines and nextLoadTimeMs keep their earlier values, so the older
            // playlist stays readable and the next load is not pushed later.
            loadError = e;
            return;
        }
        lines = read;
        loadError = null;
        long targetDurationMs = 0;
        for (String line : read) {
            // The tag prefix is 22 characters long, so "#EXT-X-TARGETDURATION:6" gives 6000 ms. A
            // later tag overrides an earlier one, and with no tag the next load is due at once.
            if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                targetDurationMs = 1000L * Long.parseLong(line.substring(22).trim());
            }
        }
        nextLoadTimeMs = SystemClock.elapsedRealtime() + targetDurationMs;
    }
}
