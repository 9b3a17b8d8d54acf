package app.rtsp;

import app.strings.LineJoiner;
import app.task.DispatchTask;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Writes RTSP messages to the session's output stream. */
public final class OutputWriter {
    public final OutputStream stream;

    public OutputWriter(OutputStream stream) {
        this.stream = stream;
    }

    /** Joins a message's lines with CRLF and writes them (DispatchTask 7). */
    public void send(List<String> lines) {
        byte[] bytes = new LineJoiner(RtspMessages.LINE_BREAK).join(lines).getBytes(StandardCharsets.UTF_8);
        new DispatchTask(7, this, bytes).run();
    }
}
