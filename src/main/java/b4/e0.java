package b4;

public final class e0 {
    private e0() {}

    /** The capacity to grow an array of oldCapacity slots to: half as much again plus one, and at least minCapacity. */
    public static int e(int oldCapacity, int minCapacity) {
        return Math.max(oldCapacity + (oldCapacity >> 1) + 1, minCapacity);
    }
}
