package l1;

/** A media period; s() gives its track groups. */
public final class b0_2 {
    private final c1_2 trackGroups;

    public b0_2(c1_2 trackGroups) {
        this.trackGroups = trackGroups;
    }

    public c1_2 s() {
        return trackGroups;
    }
}
