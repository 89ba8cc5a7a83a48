package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Estimates the device's year tier from total RAM, CPU core count and maximum CPU frequency.
 */
public class DeviceTier {
    /**
     * volatile so the double-checked read in getTier sees a fully published value; null means the
     * tier has not been computed yet.
     */
    private static volatile Integer cachedTier = null;
    private static final int DEFAULT_CAPACITY = 1000;
    private static final long ONE_MB = 1048576;
    public static final int UNKNOWN_TIER = -1;
    public static final int TIER_2008 = 2008, TIER_2009 = 2009, TIER_2010 = 2010,
            TIER_2011 = 2011, TIER_2012 = 2012, TIER_2013 = 2013, TIER_2014 = 2014, TIER_2015 = 2015;

    /**
     * Computed once per process; later calls ignore ctx and return the cached value, including a
     * cached UNKNOWN_TIER.
     */
    public static int getTier(Context ctx) {
        if (cachedTier == null)
            synchronized (DeviceTier.class) {
                // Checked again under the lock so a thread that waited does not compute a second
                // time.
                if (cachedTier == null)
                    cachedTier = computeTier(ctx);
            }
        return cachedTier;
    }

    /**
     * Computes the year tier of the device
     *
     * @param c {@link Context} to pass along
     * @return tier or -1 if computation failed
     */
    private static int computeTier(Context c) {
        // A value of -1 means total RAM could not be read.
        final long DEVICE_RAM = DeviceStats.getTotalRam(c);

        // RAM unknown: fall back to the median of all signals
        if (DEVICE_RAM == -1) {
            return tierFromAllSignals(c);
        }

        // Step #1 Separate by RAM
        if (DEVICE_RAM <= (768 * ONE_MB)) {
            // Up to 768MB: single-core devices are 2009 tier, others 2010.
            return DeviceStats.getCpuCount() <= 1 ? TIER_2009 : TIER_2010;
        } else if (DEVICE_RAM <= (1024 * ONE_MB)) {
            // Up to 1GB: 2012 tier when clocked at 1.3Ghz (1300000) or more, otherwise 2011.
            return DeviceStats.getCpuFrequency() < 1300000 ? TIER_2011 : TIER_2012;
        } else if (DEVICE_RAM <= (1536 * ONE_MB)) {
            // Up to 1.5GB: 2013 tier when clocked at 1.8Ghz (1800000) or more, otherwise 2012.
            return DeviceStats.getCpuFrequency() >= 1800000 ? TIER_2013 : TIER_2012;
        } else if (DEVICE_RAM <= (2048 * ONE_MB)) {
            // From 1.5GB up to 2GB the tier is 2013 whatever the CPU.
            return TIER_2013;
        } else if (DEVICE_RAM <= (3072 * ONE_MB))
            return TIER_2014;
        else
            return TIER_2015;
    }

    /**
     * Computes the tier as the median of all available signals
     *
     * @param c Calling {@link Context}
     * @return {@link Integer} tier or UNKNOWN_TIER if computation failed
     */
    private static int tierFromAllSignals(Context c) {

        // check all 3 signals (ram, cpu freq, and cpu count)
        final ArrayList<Integer> tiers = new ArrayList<>();
        // Signals that return UNKNOWN_TIER are dropped, so the median covers zero to three values.
        addIfValid(tiers, tierFromCpuCount());
        addIfValid(tiers, tierFromCpuFreq());
        addIfValid(tiers, tierFromRam(c));

        // nothing == failure so handle as like that
        if (tiers.isEmpty()) return UNKNOWN_TIER;

        // get median tier based off inputs
        Collections.sort(tiers);
        // Odd count takes the middle value, e.g. [2008, 2011, 2012] gives 2011.
        if ((tiers.size() & 1) == 1) return tiers.get(tiers.size() / 2); // odd middle
        else { // even midpoint
            final int f = tiers.size() / 2 - 1;
            // Lower value plus half the gap, rounded down by integer division, e.g. 2011 and 2014
            // give 2011 + 1 = 2012.
            return tiers.get(f) + (tiers.get(f + 1) - tiers.get(f)) / 2;
        }
    }

    /**
     * Adds a tier to list of tiers unless it is UNKNOWN_TIER
     *
     * @param tiers {@link ArrayList} of tiers to add to
     * @param tier  {@link Integer} tier to add
     */
    private static void addIfValid(ArrayList<Integer> tiers, int tier) {
        if (tier == UNKNOWN_TIER) return;
        tiers.add(tier);
    }

    /**
     * Tier device based on count of cores detected
     *
     * @return {@link Integer} tier or UNKNOWN_TIER if computation failed
     */
    private static int tierFromCpuCount() {
        final int count = DeviceStats.getCpuCount();
        // A zero or negative core count is treated as unreadable.
        if (count < 1) return UNKNOWN_TIER;
        else if (count == 1) return TIER_2008; // 1 core is classed as 2008
        else if (count <= 3) return TIER_2011; // 2 or 3 cores are classed as 2011
        else return TIER_2012; // 4 or more cores are classed as 2012
    }

    /**
     * Helper for computing the tier using concrete thresholds and {@link DeviceStats#getCpuFrequency()}
     *
     * @return {@link Integer} tier or UNKNOWN_TIER if computation failed
     */
    private static int tierFromCpuFreq() {
        final long cpuMaxFreq = DeviceStats.getCpuFrequency();
        // Only -1 counts as unknown. Units match computeTier, e.g. 1300000 for 1.3GHz. Bounds are
        // inclusive, and anything above 2020000 caps at 2014.
        if (cpuMaxFreq == -1) return UNKNOWN_TIER;
        else if (cpuMaxFreq <= 528000) return TIER_2008;
        else if (cpuMaxFreq <= 620000) return TIER_2009;
        else if (cpuMaxFreq <= 1020000) return TIER_2010;
        else if (cpuMaxFreq <= 1220000) return TIER_2011;
        else if (cpuMaxFreq <= 1520000) return TIER_2012;
        else if (cpuMaxFreq <= 2020000) return TIER_2013;
        else return TIER_2014;
    }

    /**
     * Returns RAM equivalent tier
     *
     * @param c {@link Context} to calculate RAM with
     * @return {@link Integer} tier or UNKNOWN_TIER if computation failed
     */
    private static int tierFromRam(Context c) {
        final long ram = DeviceStats.getTotalRam(c);
        // Here any non-positive value counts as unknown. Above 2GB the result caps at 2014, not
        // 2015 as in computeTier.
        if (ram <= 0) return UNKNOWN_TIER;
        else if (ram <= 192 * ONE_MB) return TIER_2008;
        else if (ram <= 290 * ONE_MB) return TIER_2009;
        else if (ram <= 512 * ONE_MB) return TIER_2010;
        else if (ram <= 1024 * ONE_MB) return TIER_2011;
        else if (ram <= 1536 * ONE_MB) return TIER_2012;
        else if (ram <= 2048 * ONE_MB) return TIER_2013;
        else return TIER_2014;
    }
}
