/*
 * Learns whether the phone shows a 5G NSA connection by registering a TelephonyCallback that
 * listens for display info, then translating the override network type into NetworkTypeMonitor's
 * codes. register does the setup and unregisters right away; DisplayInfoCallback carries the
 * monitor and writes the code through updateNetworkType. Any runtime failure during setup writes
 * the 4G code instead.
 */
package app.util;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

/** API 31+: tells 4G from 5G NSA by the telephony display info's override network type. */
public final class DisplayInfoRegistrar {
    private DisplayInfoRegistrar() {}

    /**
     * Registers for the display info just long enough to get its current value. When telephony
     * cannot be asked (no service, no permission), the type stays 4G.
     */
    public static void register(Context context, NetworkTypeMonitor monitor) {
        try {
            // When the telephony service is absent this yields null, and the
            // registerTelephonyCallback call then throws a NullPointerException that the catch
            // below handles.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            DisplayInfoCallback callback = new DisplayInfoCallback(monitor);
            // The callback is run through the main executor, so monitor updates from it arrive on
            // the main thread.
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
            telephonyManager.unregisterTelephonyCallback(callback);
        } catch (RuntimeException e) {
            monitor.updateNetworkType(5);
        }
    }

    static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        final NetworkTypeMonitor monitor;

        DisplayInfoCallback(NetworkTypeMonitor monitor) {
            this.monitor = monitor;
        }

        /** NR NSA, NR NSA mmWave and NR advanced overrides mean 5G NSA (10); anything else 4G (5). */
        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
            int override = displayInfo.getOverrideNetworkType();
            boolean nrNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                    || override == 4 /* OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE */
                    || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
            monitor.updateNetworkType(nrNsa ? 10 : 5);
        }
    }
}
