package app.rtsp;

import android.os.Handler;
import android.os.Looper;

import app.seek.TsSeeker;

import com.google.common.collect.ImmutableMap;

/** Keeps a playing session alive: sends OPTIONS every interval on the main looper's handler. */
public final class KeepAliveTask implements Runnable {
    public final RtspSession session;
    public final long intervalMs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set by whoever first posts the task, so it is posted once. */
    public boolean started;

    public KeepAliveTask(RtspSession session, long intervalMs) {
        this.session = session;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        TsSeeker sender = session.sender;
        sender.sendRequest(sender.createRequest(4, session.sessionId, ImmutableMap.of(), session.uri));
        handler.postDelayed(this, intervalMs);
    }
}
