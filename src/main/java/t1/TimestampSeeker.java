package t1;

/** Searches an input for the position of a timestamp. */
public interface TimestampSeeker {
    /** Looks for timeUs in the input from its current position. */
    TimestampSearchResult searchForTimestamp(ExtractorInput input, long timeUs);

    /** Called when a seek is done, to drop what the search held. */
    void onSeekFinished();
}
