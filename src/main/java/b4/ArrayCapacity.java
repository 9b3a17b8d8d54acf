/*
 * Growth rule for arrays: old 10 with min 12 gives 10 + 5 + 1 = 16, while old 0 with min 4 gives
 * 4.
 */
package b4;

public final class ArrayCapacity {
    private ArrayCapacity() {}

    /** The capacity to grow an array of oldCapacity slots to: half as much again plus one, and at least minCapacity. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        return Math.max(oldCapacity + (oldCapacity >> 1) + 1, minCapacity);
    }
}
