package app.core;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** The device's total memory, core count and top CPU speed, from which DeviceTier guesses its year. */
final class DeviceStats {
    private DeviceStats() {
    }

    /** Total RAM in bytes, or -1 when it cannot be read. */
    static long getTotalRam(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem > 0 ? info.totalMem : -1;
    }

    static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The first core's top frequency in kHz, or -1 when it cannot be read. */
    static long getCpuFrequency() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            return Long.parseLong(reader.readLine().trim());
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
}
