package app.seek;

/**
 * What the player's internal thread reports: the new playback info (a PlaybackSnapshot), how many
 * of the player's operations it acknowledges, and whether the position jumped and why.
 */
public final class PlaybackSnapshotUpdate {
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;
    public final Object info;

    public PlaybackSnapshotUpdate(int operationAcks, boolean positionDiscontinuity, int discontinuityReason, Object info) {
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.info = info;
    }
}
