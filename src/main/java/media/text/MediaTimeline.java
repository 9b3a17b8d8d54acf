package media.text;

import java.util.List;

/** Timed samples (such as cues) at a list of event times. */
public interface MediaTimeline {
    /** The index of the first event time after timeUs, or -1 when there is none. */
    int seekIndex(long timeUs);

    /** The number of event times. */
    int getCount();

    /** The event time at index. */
    long getSampleIndex(int index);

    /** The samples shown at timeUs. */
    List getSamples(long timeUs);
}
