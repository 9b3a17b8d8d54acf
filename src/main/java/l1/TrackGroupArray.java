/*
 * Copies the given groups into an immutable list, which rejects null groups, so later changes to
 * the argument array don't show.
 */
package l1;

import com.google.common.collect.ImmutableList;

import n0.TrackGroup;

/** The track groups of a period; groups lists them in order. */
public final class TrackGroupArray {
    public final ImmutableList<TrackGroup> groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = ImmutableList.copyOf(groups);
    }
}
