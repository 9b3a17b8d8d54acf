/*
 * Runs one of many small deferred actions, chosen by an int kind and given up to two operand
 * objects. run() switches on kind, casts the two operands to the types that branch expects, and
 * makes one call or a short sequence of calls on them. The actions include reloading playlists,
 * answering RTSP messages, registering for connectivity changes and mapping the network type,
 * releasing a wake lock, applying player state updates, and forwarding analytics and metrics
 * events. Some kinds build or run another DispatchTask: kind 18 starts a thread running a kind 19
 * task, and kind 4 runs a nested task while it holds a queue lock.
 */
package app.task;

import app.activity.BackDispatcher;
import app.activity.HostActivity;
import app.analytics.AnalyticsDispatcher;
import app.analytics.EventAction;
import app.analytics.EventTime;
import app.analytics.MetricsReporter;
import app.audio.AudioManagerCache;
import app.bridge.ReplyHolder;
import app.check.Assertions;
import app.hls.PlaylistBundle;
import app.jobs.Job;
import app.jobs.JobScheduler;
import app.jobs.JobState;
import app.jobs.JobStep;
import app.lifecycle.ObserverAdapter;
import app.media.ParserException;
import app.media.Period;
import app.media.Timeline;
import app.media.VideoSize;
import app.player.AudioAttributesData;
import app.player.CounterSnapshot;
import app.player.ExoPlayerImpl;
import app.player.MultiTimeline;
import app.player.PlaybackSnapshot;
import app.player.PlayerListener;
import app.player.SourceHolder;
import app.player.VideoSizeEvent;
import app.rtsp.ByteRange;
import app.rtsp.KeepAliveTask;
import app.rtsp.MessageHeaders;
import app.rtsp.OutputWriter;
import app.rtsp.PendingRequest;
import app.rtsp.RtpInfoParser;
import app.rtsp.RtspMessages;
import app.rtsp.RtspSession;
import app.rtsp.SdpParser;
import app.rtsp.SessionListener;
import app.rtsp.UnsupportedUdpException;
import app.rtsp.UserInfo;
import app.seek.EventPayload;
import app.seek.ListenerHolder;
import app.seek.PlaybackSnapshotUpdate;
import app.seek.TsSeeker;
import app.source.MediaPeriodId;
import app.source.Sink;
import app.strings.LineJoiner;
import app.track.TrackUpdate;
import app.util.ConditionSignal;
import app.util.ConnectivityReceiver;
import app.util.DisplayInfoRegistrar;
import app.util.LooperHandler;
import app.util.NetworkTypeMonitor;
import app.util.PendingUpdate;
import app.util.Util;
import app.util.ValueConsumer;
import app.util.WakeLockManager;
import app.values.Tuple;
import app.video.AudioEventDispatcher;
import app.video.VideoSurfaceHolder;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Instances never change after construction. The kind alone decides how first and second are cast,
 * so each caller must pair a kind with operands of the matching types, or run() throws
 * ClassCastException.
 */
public final class DispatchTask implements Runnable {

    /**
     * Values 0 to 28 each have their own branch in run(); any other value falls to the default
     * branch, which reports a playback error event.
     */
    public final int kind;
    /**
     * The operand types depend on kind. Some branches, such as kinds 8 and 10, pass second on to
     * the target unchanged.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the kind and both operands as given, without checking them.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch ends with return, so exactly one action runs per call.
        switch (kind) {
            case 0: {
                // Looks up the bundle keyed by the playlist's URI in the tracker's bundles map and
                // loads it with true.
                PlaylistRefresher refresher = (PlaylistRefresher) this.first;
                PlaylistData playlist = (PlaylistData) second;
                Holder holder = refresher.holder;
                Uri playlistUri = playlist.uri;
                ((PlaylistBundle) ((TrackerOwner) holder.value).tracker.bundles.get(playlistUri)).load(true);
                return;
            }
            case 1: {
                PlaylistBundle bundle = (PlaylistBundle) this.first;
                Uri uri = (Uri) second;
                // loadPending is cleared before loadImmediately runs, so the flag is already false
                // during that call.
                bundle.loadPending = false;
                bundle.loadImmediately(uri);
                return;
            }
            case 2: {
                com.meizu.cloud.pushsdk.b.a_2 pushHelper = (com.meizu.cloud.pushsdk.b.a_2) this.first;
                Context context = (Context) second;
                com.meizu.cloud.pushsdk.b.a_2.a(pushHelper, context);
                return;
            }
            case 3: {
                HostActivity activity = (HostActivity) this.first;
                BackDispatcher observer = (BackDispatcher) this.second;
                // Registers an ObserverAdapter of kind 1 that wraps the back dispatcher together
                // with the activity on the activity's lifecycle.
                activity.getLifecycle().addObserver(new ObserverAdapter(1, observer, activity));
                return;
            }
            case 4: {
                WorkRunner runner = (WorkRunner) this.first;
                DispatchTask task = (DispatchTask) this.second;
                // The monitor is notified before the lock is taken. The nested task runs only
                // after drain() and while queue.lock is still held, so any other code that
                // synchronizes on that lock cannot change the queue during it.
                runner.monitor.onRun();
                WorkQueue queue = runner.queue;
                synchronized (queue.lock) {
                    queue.drain();
                    task.run();
                }
                return;
            }
            case 5: {
                WorkSession workSession = (WorkSession) this.first;
                ListenerHolder request = (ListenerHolder) this.second;
                // Executes the request with the session's options and 0, and publishes the result
                // through pendingResult.
                workSession.pendingResult.set(workSession.execute(request, workSession.options, 0));
                return;
            }
            case 6: {
                // Handles one received RTSP message, given as its list of lines. A first line that
                // matches the status-line pattern is treated as a reply to one of the session's
                // requests; any other first line is treated as a request from the server.
                ListenerHolder listenerHolder = (ListenerHolder) this.first;
                ImmutableList immutableList = (ImmutableList) this.second;
                RtspSession session = (RtspSession) listenerHolder.value;
                // The bare getClass() calls in this branch act only as null checks: each one
                // throws NullPointerException before the value is used.
                session.getClass();
                TsSeeker sender = session.sender;
                SparseArray sparseArray = session.pendingRequests;
                Pattern pattern = RtspMessages.STATUS_LINE;
                if (pattern.matcher((CharSequence) immutableList.get(0)).matches()) {
                    // A fresh matcher is built and matches() is called again because group() needs
                    // a successful match on that same matcher.
                    Matcher matcher = pattern.matcher((CharSequence) immutableList.get(0));
                    Assertions.checkArgument(matcher.matches());
                    String group = matcher.group(1);
                    group.getClass();
                    int status = Integer.parseInt(group);
                    // The first empty line separates the headers from the body. Requiring its
                    // index to be above 0 ensures that at least the status line comes before it;
                    // otherwise checkArgument throws IllegalArgumentException.
                    int indexOf = immutableList.indexOf("");
                    Assertions.checkArgument(indexOf > 0);
                    // Header lines run from index 1 up to the blank line. For example, lines
                    // ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] give indexOf 2, the header list
                    // ["CSeq: 3"], and a body built from index 3 on.
                    List list = immutableList.subList(1, indexOf);
                    Holder headerLines = new Holder(16);
                    headerLines.addAllLines(list);
                    MessageHeaders headers = new MessageHeaders(headerLines);
                    // Everything after the blank line is joined back into one string with the RTSP
                    // line break, so a body that spans several lines such as SDP stays intact.
                    String body = new LineJoiner(RtspMessages.LINE_BREAK).join((List) immutableList.subList(indexOf + 1, immutableList.size()));
                    // Every reply must carry CSeq. A missing header makes value() return null, and
                    // the null check below then throws.
                    String cseq = headers.value("CSeq");
                    cseq.getClass();
                    int parseInt2 = Integer.parseInt(cseq);
                    SessionListener listener = session.sessionListener;
                    // Replies are matched to requests by CSeq. A reply whose CSeq has no pending
                    // entry is dropped without any action. The entry is removed before handling,
                    // so a second reply with the same CSeq is ignored.
                    PendingRequest pendingRequest = (PendingRequest) sparseArray.get(parseInt2);
                    if (pendingRequest != null) {
                        sparseArray.remove(parseInt2);
                        int action = pendingRequest.method;
                        Exception e;
                        try {
                            // Non-200 statuses are checked in this order: 401, then 461, then 301
                            // and 302. Any other status is reported as a SessionException whose
                            // text is the method name plus the status, for example the method name
                            // followed by " 404".
                            if (status != 200) {
                                if (status != 401) {
                                    if (status == 461) {
                                        String reason = RtspMessages.methodName(action) + " " + status;
                                        String transport = pendingRequest.headers.value("Transport");
                                        transport.getClass();
                                        // A 461 reply to a method-10 request whose Transport
                                        // header does not contain "TCP" is reported as
                                        // UnsupportedUdpException. Every other 461 reply becomes a
                                        // plain SessionException with the same text.
                                        RtspSession.reportError(session, action == 10 && !transport.contains("TCP")
                                                ? new UnsupportedUdpException(reason)
                                                : new SessionException(reason));
                                        return;
                                    } else if (status != 301 && status != 302) {
                                        RtspSession.reportError(session, new SessionException(RtspMessages.methodName(action) + " " + status));
                                        return;
                                    } else if (session.state != -1) {
                                        session.state = 0;
                                    }
                                    // A redirect must name its target. Without a Location header
                                    // the failure is passed to the listener and nothing is
                                    // re-sent.
                                    String location = headers.value("Location");
                                    if (location == null) {
                                        listener.onRequestFailed("Redirection without new location.", null);
                                        return;
                                    }
                                    session.uri = Uri.parse(location);
                                    // Credentials are replaced only when the new URI contains user
                                    // info. Otherwise the earlier credentials stay in use for the
                                    // new location.
                                    UserInfo userInfo = RtspMessages.parseUserInfo(session.uri);
                                    if (userInfo != null) {
                                        session.userInfo = userInfo;
                                    }
                                    Uri uri3 = session.uri;
                                    String str28 = session.sessionId;
                                    sender.getClass();
                                    // Sends a method-2 request again, with Accept set to
                                    // application/sdp, to the new URI and the current session id.
                                    sender.sendRequest(sender.createRequest(2, str28, ImmutableMap.of("Accept", "application/sdp"), uri3));
                                    return;
                                } else if (session.userInfo != null && !session.authRequested) {
                                    // Header names are normalized before lookup, so a differently
                                    // cased WWW-Authenticate header is still found.
                                    ImmutableList authHeaders = headers.map.get(MessageHeaders.normalize("WWW-Authenticate"));
                                    if (authHeaders.isEmpty()) {
                                        throw ParserException.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // The loop stops at the first header whose scheme is 2; if
                                    // none has that scheme, the last parsed header is kept. For
                                    // example, with three headers of schemes 1, 2 and 1, it stops
                                    // at the second header.
                                    for (int i10 = 0; i10 < authHeaders.size(); i10++) {
                                        session.authInfo = RtspMessages.parseAuthHeader((String) authHeaders.get(i10));
                                        if (session.authInfo.scheme == 2) {
                                            break;
                                        }
                                    }
                                    // The last request is re-sent before authRequested is set.
                                    // Because the flag is set, any further 401 reaches the error
                                    // path.
                                    sender.retryLast();
                                    session.authRequested = true;
                                    return;
                                }
                                RtspSession.reportError(session, new SessionException(RtspMessages.methodName(action) + " " + status));
                                return;
                            }
                            switch (action) {
                                // A 200 reply to these methods needs no follow-up here.
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    // The body of a method-2 reply is parsed as SDP and delivered
                                    // to the listener holder together with the headers.
                                    listenerHolder.setResult(new ListenerHolder(headers, SdpParser.parse(body)));
                                    return;
                                case 4: {
                                    // Once the keep-alive task exists, which happens only after a
                                    // method-6 reply, this reply is ignored.
                                    ImmutableList publicMethods = ImmutableList.copyOf(RtspMessages.parsePublicHeader(headers.value("Public")));
                                    if (session.keepAlive != null) {
                                        return;
                                    }
                                    // An empty or missing Public list is treated as allowing every
                                    // method. Only a non-empty list that lacks method 2 fails with
                                    // "DESCRIBE not supported."
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        listener.onRequestFailed("DESCRIBE not supported.", null);
                                        return;
                                    }
                                    Uri describeUri = session.uri;
                                    String sessionId = session.sessionId;
                                    sender.getClass();
                                    sender.sendRequest(sender.createRequest(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), describeUri));
                                    return;
                                }
                                case 5:
                                    listenerHolder.onFinished();
                                    return;
                                case 6: {
                                    // Without a Range header, ByteRange.DEFAULT supplies the start
                                    // position.
                                    String rangeHeader = headers.value("Range");
                                    ByteRange range = rangeHeader == null ? ByteRange.DEFAULT : ByteRange.parse(rangeHeader);
                                    ImmutableList rtpInfo;
                                    // A malformed RTP-Info header is not fatal. The
                                    // ParserException is caught and an empty timing list is used,
                                    // so playback still starts.
                                    try {
                                        String rtpInfoHeader = headers.value("RTP-Info");
                                        if (rtpInfoHeader == null) {
                                            rtpInfo = ImmutableList.of();
                                        } else {
                                            rtpInfo = RtpInfoParser.parse(session.uri, rtpInfoHeader);
                                        }
                                    } catch (ParserException ignored) {
                                        rtpInfo = ImmutableList.of();
                                    }
                                    ImmutableList trackTimings = ImmutableList.copyOf(rtpInfo);
                                    int currentState = session.state;
                                    // State 1 is set by the method-10 reply branch. State 2 is
                                    // accepted too, so repeated method-6 replies pass this check;
                                    // any other state throws IllegalStateException.
                                    Assertions.checkState(currentState == 1 || currentState == 2);
                                    session.state = 2;
                                    // The keep-alive task is created only once per session, with
                                    // half the session timeout as its delay. For example, a
                                    // timeoutMs of 60000 posts its first run after 30000 ms.
                                    if (session.keepAlive == null) {
                                        long interval = session.timeoutMs / 2L;
                                        KeepAliveTask keepAlive = new KeepAliveTask(session, interval);
                                        session.keepAlive = keepAlive;
                                        if (!keepAlive.started) {
                                            keepAlive.started = true;
                                            keepAlive.handler.postDelayed(keepAlive, interval);
                                        }
                                    }
                                    // The pending seek is reset to the sentinel Long.MIN_VALUE +
                                    // 1.
                                    session.pendingSeekUs = -9223372036854775807L;
                                    // The range start is converted from milliseconds to
                                    // microseconds before it is reported, so 1500 ms becomes
                                    // 1500000 µs.
                                    session.playbackListener.onPlaybackStarted(Util.msToUs(range.startMs), trackTimings);
                                    return;
                                }
                                case 10: {
                                    // Session and Transport are both mandatory. If either is
                                    // missing, the ParserException thrown below is caught and
                                    // reported as a SessionException.
                                    String sessionHeader = headers.value("Session");
                                    String transportHeader = headers.value("Transport");
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw ParserException.malformed("Missing mandatory session or transport header", null);
                                    }
                                    // The Session header yields the session id and the timeout.
                                    Tuple sessionInfo = RtspMessages.parseSessionHeader(sessionHeader);
                                    Assertions.checkState(session.state != -1);
                                    session.state = 1;
                                    session.sessionId = (String) sessionInfo.item;
                                    session.timeoutMs = sessionInfo.number;
                                    // The id and timeout are stored first, so setupNextTrack
                                    // already sees the new values.
                                    session.setupNextTrack();
                                    return;
                                }
                                default:
                                    // A 200 reply to a method code that has no case here is a
                                    // programming error.
                                    throw new IllegalStateException();
                            }
                        } catch (ParserException parserException) {
                            // Parse failures inside the try are reported through the session
                            // rather than thrown. NumberFormatException is a subclass of
                            // IllegalArgumentException, so number parsing errors inside the try
                            // end up here as well.
                            e = parserException;
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                        }
                        RtspSession.reportError(session, new SessionException(e));
                    }
                } else {
                    // Requests sent by the server are answered with 405 Method Not Allowed.
                    Matcher matcher2 = RtspMessages.REQUEST_LINE.matcher((CharSequence) immutableList.get(0));
                    Assertions.checkArgument(matcher2.matches());
                    String group2 = matcher2.group(1);
                    group2.getClass();
                    RtspMessages.parseMethod(group2);
                    String group3 = matcher2.group(2);
                    group3.getClass();
                    Uri.parse(group3);
                    // Only the CSeq header of the server's request is used; the reply must echo
                    // it.
                    int indexOf2 = immutableList.indexOf("");
                    Assertions.checkArgument(indexOf2 > 0);
                    List list2 = immutableList.subList(1, indexOf2);
                    Holder headerLines2 = new Holder(16);
                    headerLines2.addAllLines(list2);
                    MessageHeaders headers2 = new MessageHeaders(headerLines2);
                    new LineJoiner(RtspMessages.LINE_BREAK).join((List) immutableList.subList(indexOf2 + 1, immutableList.size()));
                    String cseq2 = headers2.value("CSeq");
                    cseq2.getClass();
                    int parseInt3 = Integer.parseInt(cseq2);
                    RtspSession owner = (RtspSession) sender.handler;
                    // The reply headers are built from the request's CSeq, the owner's user agent
                    // and its session id.
                    Holder responseLines = new Holder(parseInt3, owner.userAgent, owner.sessionId);
                    MessageHeaders headers3 = new MessageHeaders(responseLines);
                    // The TsSeeker object holds the reply: count is the status (405), state is the
                    // headers, and handler is the body (empty).
                    TsSeeker tsSeeker = new TsSeeker();
                    tsSeeker.count = 405;
                    tsSeeker.state = headers3;
                    tsSeeker.handler = "";
                    MessageHeaders headers4 = (MessageHeaders) tsSeeker.state;
                    int status2 = tsSeeker.count;
                    // A reply without CSeq is rejected before any line is built.
                    Assertions.checkArgument(headers4.value("CSeq") != null);
                    // The reply lines are, in order: the status line, one "Name: value" line per
                    // header value, an empty line, and the body. For example: "RTSP/1.0 405 Method
                    // Not Allowed", "CSeq: 7", …, "", "".
                    ImmutableList.Builder lineBuilder = ImmutableList.builderWithExpectedSize(4);
                    ImmutableList response;
                    buildResponse: {
                        String reason;
                        // Maps the status code to the reason phrase that goes on the status line.
                        switch (status2) {
                            case 200:
                                reason = "OK";
                                break;
                            case 461:
                                reason = "Unsupported Transport";
                                break;
                            case 500:
                                reason = "Internal Server Error";
                                break;
                            case 505:
                                reason = "RTSP Version Not Supported";
                                break;
                            case 301:
                                reason = "Move Permanently";
                                break;
                            case 302:
                                reason = "Move Temporarily";
                                break;
                            case 400:
                                reason = "Bad Request";
                                break;
                            case 401:
                                reason = "Unauthorized";
                                break;
                            case 404:
                                reason = "Not Found";
                                break;
                            case 405:
                                reason = "Method Not Allowed";
                                break;
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            default:
                                com.huawei.hms.framework.common.a_2.u();
                                response = null;
                                break buildResponse;
                        }
                        lineBuilder.add("RTSP/1.0 " + status2 + " " + reason);
                        ImmutableListMultimap headerMap = headers4.map;
                        // A header with several values produces one line per value. Locale.US
                        // keeps the formatting independent of the device locale.
                        Iterator it = headerMap.keySet().iterator();
                        while (it.hasNext()) {
                            String name = (String) it.next();
                            ImmutableList values = headerMap.get(name);
                            for (int i65 = 0; i65 < values.size(); i65++) {
                                Object[] args = {name, values.get(i65)};
                                lineBuilder.add(String.format(Locale.US, "%s: %s", args));
                            }
                        }
                        lineBuilder.add("");
                        lineBuilder.add((String) tsSeeker.handler);
                        response = lineBuilder.build();
                    }
                    owner.channel.send(response);
                    int i67 = sender.count;
                    // Keeps the sender's count at least one above the CSeq just answered. For
                    // example, a count of 5 with server CSeq 9 becomes 10, while a count of 12
                    // stays 12.
                    sender.count = Math.max(i67, parseInt3 + 1);
                }
                return;
            }
            case 7: {
                OutputWriter writer = (OutputWriter) this.first;
                byte[] bArr = (byte[]) this.second;
                writer.getClass();
                // Any exception thrown by the write is caught and ignored, so a failed write never
                // leaves run().
                try {
                    writer.stream.write(bArr);
                } catch (Exception unused) {
                }
                return;
            }
            case 8: {
                ReplyHolder reply = (ReplyHolder) this.first;
                Object obj = this.second;
                // Delivers second as the success result of the reply, unchanged, even when it is
                // null.
                reply.result.success(obj);
                return;
            }
            case 9:
                JavaScriptChannel.a((JavaScriptChannel) this.first, (String) this.second);
                return;
            case 10:
                ((ValueConsumer) this.first).accept(this.second);
                return;
            case 11:
                ((Sink) this.first).handleUpdate((TrackUpdate) this.second);
                return;
            case 12: {
                Job job = (Job) this.first;
                JobStep step = (JobStep) this.second;
                job.getClass();
                // The step's action runs before current is set and the change callback fires, so
                // if the action throws, current keeps the previous step and no notification is
                // sent.
                step.action.run();
                job.current = step;
                job.onStepChanged.run();
                return;
            }
            case 13: {
                JobScheduler scheduler = (JobScheduler) this.first;
                Job finishedJob = (Job) this.second;
                synchronized (scheduler) {
                    // The copy is taken before finishedJob is added. The finished job is therefore
                    // notified first and only once, followed by each job that was already done.
                    HashSet hashSet = new HashSet(scheduler.doneJobs);
                    scheduler.activeJobs.remove(finishedJob);
                    scheduler.doneJobs.add(finishedJob);
                    JobStep currentStep = finishedJob.current;
                    Holder stepHolder;
                    // The key of the job's current step is removed from byKey unless that step has
                    // a holder whose JobState reports itself as active. A job with no current
                    // step, or a step with a null key, removes nothing.
                    if (currentStep == null || (stepHolder = currentStep.holder) == null || !((JobState) stepHolder.value).isActive()) {
                        JobStep keyStep = finishedJob.current;
                        if ((keyStep != null ? keyStep.key() : null) != null) {
                            HashMap hashMap = scheduler.byKey;
                            JobStep removedStep = finishedJob.current;
                            hashMap.remove(removedStep != null ? removedStep.key() : null);
                        }
                    }
                    scheduler.notifyJob(finishedJob);
                    Iterator it3 = hashSet.iterator();
                    while (it3.hasNext()) {
                        scheduler.notifyJob((Job) it3.next());
                    }
                }
                return;
            }
            case 14: {
                Context context2 = (Context) this.first;
                ConditionSignal callback = (ConditionSignal) this.second;
                // The AudioManager is stored in the static cache before the signal opens, so any
                // thread waiting on the signal finds the cache already filled.
                AudioManagerCache.audioManager = (AudioManager) context2.getSystemService("audio");
                callback.open();
                return;
            }
            case 15: {
                androidx.appcompat.widget.c_2 target = (androidx.appcompat.widget.c_2) this.first;
                io.flutter.plugins.webviewflutter.d0_2 transform = (io.flutter.plugins.webviewflutter.d0_2) this.second;
                // The transformed value is stored on the target before the update is queued.
                target.f = transform.apply(target.f);
                PendingUpdate runnable = new PendingUpdate(target, target.f, 1);
                LooperHandler looperHandler = (LooperHandler) target.c;
                // The update is posted only while the handler's looper thread is alive. Otherwise
                // nothing is posted, but the value stored above is kept.
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(runnable);
                }
                return;
            }
            case 16: {
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) this.first;
                Context appContext = (Context) this.second;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a kind 0 receiver that wraps the monitor, so later connectivity
                // broadcasts reach it.
                appContext.registerReceiver(new ConnectivityReceiver(0, monitor), filter);
                return;
            }
            case 17: {
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.first;
                Context receiverContext = (Context) this.second;
                NetworkTypeMonitor networkMonitor = (NetworkTypeMonitor) receiver.monitor;
                ConnectivityManager connectivityManager = (ConnectivityManager) receiverContext.getSystemService("connectivity");
                // Maps the active network to the monitor's network type codes.
                int networkType = 0;
                // A null ConnectivityManager leaves the code at 0. If a SecurityException is
                // thrown while the active network is being read, the code also stays 0.
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives code 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Android network types 0, 4 and 5 are mobile variants and are told
                            // apart by subtype. Wi-Fi (type 1) gives 2, WiMAX (type 6) gives 5,
                            // Ethernet (type 9) gives 7, and any other type gives 8.
                            switch (activeNetworkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 (NR) gives code 9 only on API 29 or
                                            // higher. On older releases the code stays 0.
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        }
                    } catch (SecurityException unused3) {
                    }
                }
                // From API 31 on, code 5 is not reported directly. The monitor is registered with
                // DisplayInfoRegistrar instead. For example, LTE (subtype 13) on API 33 registers,
                // while on API 30 it calls updateNetworkType(5).
                if (Build.VERSION.SDK_INT < 31 || networkType != 5) {
                    networkMonitor.updateNetworkType(networkType);
                    return;
                }
                DisplayInfoRegistrar.register(receiverContext, networkMonitor);
                return;
            }
            case 18: {
                WakeLockManager wakeLockManager = (WakeLockManager) this.first;
                AtomicBoolean releaseRequested = (AtomicBoolean) this.second;
                ListenerHolder lockHolder = wakeLockManager.wakeLockHolder;
                lockHolder.getClass();
                // The release runs on its own thread and only while the flag is set.
                // releaseWakeLock checks the flag again under the holder's lock, since it can change
                // in between.
                if (releaseRequested.get()) {
                    new Thread(new DispatchTask(19, lockHolder, releaseRequested), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            }
            case 19:
                // Runs on the thread started by kind 18.
                releaseWakeLock((ListenerHolder) this.first, (AtomicBoolean) this.second);
                return;
            case 20: {
                ListenerHolder holder = (ListenerHolder) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                ((VideoSurfaceHolder) holder.value).videoListener.onVideoSizeChanged(videoSize);
                return;
            }
            case 21: {
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.first;
                AudioAttributesData audioAttributes = (AudioAttributesData) this.second;
                PlayerListener playerListener = dispatcher.listener;
                // Passes the audio attributes to the player's audio attributes holder through
                // ListenerHolder.dispatch.
                ListenerHolder.dispatch(playerListener.player.audioAttributesHolder, audioAttributes);
                return;
            }
            case 22: {
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                PlayerListener playerListener = dispatcher.listener;
                ExoPlayerImpl player = playerListener.player;
                // The size is stored before event 25 is sent, so listeners that read the player
                // during the event already see the new size.
                player.videoSize = videoSize;
                player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
                return;
            }
            case 23: {
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.first;
                androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.second;
                PlayerListener playerListener = dispatcher.listener;
                ExoPlayerImpl player = playerListener.player;
                // The format is stored before event 1017 is sent, using the current event time.
                player.videoFormat = format;
                AnalyticsDispatcher analytics = player.analytics;
                analytics.send(analytics.currentEventTime(), 1017, new EventAction(27));
                return;
            }
            case 24: {
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.first;
                CounterSnapshot counters = (CounterSnapshot) this.second;
                synchronized (counters) {
                }
                PlayerListener playerListener = dispatcher.listener;
                ExoPlayerImpl player = playerListener.player;
                AnalyticsDispatcher analytics = player.analytics;
                // The event time is computed for the period that is currently playing. The video
                // format is cleared only after event 1020 has been sent with the counters.
                EventTime eventTime = analytics.eventTimeFor((MediaPeriodId) analytics.periodQueue.playingPeriodId);
                analytics.send(eventTime, 1020, new EventPayload(eventTime, counters, 19));
                player.videoFormat = null;
                return;
            }
            case 25: {
                androidx.recyclerview.widget.e_2 helper = (androidx.recyclerview.widget.e_2) this.first;
                Typeface typeface = (Typeface) this.second;
                helper.v(typeface);
                return;
            }
            case 26: {
                ExoPlayerImpl player = (ExoPlayerImpl) this.first;
                PlaybackSnapshotUpdate update = (PlaybackSnapshotUpdate) this.second;
                // Acknowledgements are subtracted first. The playback info is applied only when
                // the pending count reaches 0. For example, 3 pending minus an update of 2 leaves
                // 1 and nothing is applied, but a later update of 1 brings it to 0 and applies.
                // Discontinuity flags from the skipped updates carry over.
                int i8 = player.pendingOperationAcks -= update.operationAcks;
                boolean z = true;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (i8 == 0) {
                    Timeline timeline = ((PlaybackSnapshot) update.info).timeline;
                    boolean wasEmpty = player.playbackInfo.timeline.isEmpty();
                    int windowIndex = -1;
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset to -1 and 0.
                    if (!wasEmpty && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((MultiTimeline) timeline).timelines);
                        // Each child timeline belongs to the source holder at the same index, so
                        // the two counts must match, or checkState throws.
                        Assertions.checkState(timelines.size() == player.sourceHolders.size());
                        for (int i11 = 0; i11 < timelines.size(); i11++) {
                            ((SourceHolder) player.sourceHolders.get(i11)).timeline = (Timeline) timelines.get(i11);
                        }
                    }
                    boolean z2 = player.pendingDiscontinuity;
                    // The position stays at the sentinel Long.MIN_VALUE + 1 unless a discontinuity
                    // is actually reported.
                    long j2 = -9223372036854775807L;
                    if (z2) {
                        boolean bothEmpty = ((PlaybackSnapshot) update.info).timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean equals = ((PlaybackSnapshot) update.info).periodId.equals(player.playbackInfo.periodId);
                        boolean samePosition = ((PlaybackSnapshot) update.info).requestedContentUs == player.playbackInfo.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period and position are unchanged. Any other pending discontinuity is
                        // reported.
                        if (bothEmpty || equals && samePosition) {
                            z = false;
                        }
                        if (z) {
                            windowIndex = player.currentWindowIndex();
                            if (!timeline.isEmpty() && !((PlaybackSnapshot) update.info).periodId.isAd()) {
                                PlaybackSnapshot snapshot = (PlaybackSnapshot) update.info;
                                MediaPeriodId mediaPeriodId = snapshot.periodId;
                                long j3 = snapshot.requestedContentUs;
                                Object periodUid = mediaPeriodId.periodUid;
                                Period period = player.period;
                                timeline.periodByUid(periodUid, period);
                                // Outside ads, the requested content position is turned into a
                                // window position by adding the period's offset. For example,
                                // 2000000 µs plus 500000 µs gives 2500000 µs.
                                j2 = j3 + period.positionInWindowUs;
                            } else {
                                j2 = ((PlaybackSnapshot) update.info).requestedContentUs;
                            }
                        }
                    } else {
                        z = false;
                    }
                    // The flag is cleared before the update is applied, so the discontinuity is
                    // reported only once.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackSnapshot) update.info, 1, z, player.pendingDiscontinuityReason, j2, windowIndex);
                }
                return;
            }
            case 27:
                MetricsReporter.onTrackChange((MetricsReporter) first, (TrackChangeEvent) second);
                return;
            case 28:
                MetricsReporter.onNetworkEvent((MetricsReporter) first, (NetworkEvent) second);
                return;
            default:
                // Kind 29 and every other kind without a branch end up here.
                MetricsReporter.onPlaybackError((MetricsReporter) first, (PlaybackErrorEvent) second);
                return;
        }
    }

    /**
     * The flag is read again while holding the holder's lock. A release requested earlier but
     * cancelled since then does nothing, and a null wake lock is skipped.
     */
    private final void releaseWakeLock(ListenerHolder holder, AtomicBoolean releaseRequested) {
        synchronized (holder) {
            if (releaseRequested.get()) {
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.value;
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
        }
    }

    /**
     * Sets kind, first and second from i, obj and obj2, with the kind passed last.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        first = obj;
        second = obj2;
    }
}
