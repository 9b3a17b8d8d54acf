/*
 * Holds one network-type code, written under the object's lock; each update replaces the previous
 * code outright.
 */
package app.util;

/**
 * Keeps the current network type: 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 other
 * cellular, 7 ethernet, 8 other, 9 5G SA, 10 5G NSA.
 */
public final class NetworkTypeMonitor {
    public int networkType;

    public synchronized void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
