/*
 * Maps an ironSource ad unit to a fixed integer code for several kinds of load and ad event. Each
 * static method compares the enum by identity in a fixed order and returns the code of the first
 * match. The class holds no state, so the methods need no setup and can be called in any order. A
 * unit that a method does not handle, including null, logs an internal warning and gets 510, the
 * fallback every method shares.
 */
package app.adunit;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronLog;

public class AdUnitCodes {
    /**
     * Only rewarded video and interstitial have a load result code, so banner and native ad fall
     * through to the warning and 510.
     */
    public static int getLoadResultCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1042;
        }
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1043;
        }
        IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        return 510;
    }

    /**
     * Maps all four units the class checks, each to a distinct code, so 510 here means null or
     * some other unit.
     */
    public static int getShowEventCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1021;
        }
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1020;
        }
        if (adUnit == IronSource.AD_UNIT.BANNER) {
            return 1019;
        }
        if (adUnit == IronSource.AD_UNIT.NATIVE_AD) {
            return 1018;
        }
        IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        return 510;
    }

    /**
     * Also maps all four units, so the fallback is reached only by null or an unlisted unit.
     */
    public static int getClickEventCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1040;
        }
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1041;
        }
        if (adUnit == IronSource.AD_UNIT.BANNER) {
            return 612;
        }
        if (adUnit == IronSource.AD_UNIT.NATIVE_AD) {
            return 712;
        }
        IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        return 510;
    }

    /**
     * Ready codes exist only for rewarded video and interstitial, and banner gets 510.
     */
    public static int getReadyEventCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1027;
        }
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1037;
        }
        IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        return 510;
    }

    /**
     * All four units are mapped, as in the show and click lookups.
     */
    public static int getImpressionEventCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1024;
        }
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1035;
        }
        if (adUnit == IronSource.AD_UNIT.BANNER) {
            return 1044;
        }
        if (adUnit == IronSource.AD_UNIT.NATIVE_AD) {
            return 1045;
        }
        IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        return 510;
    }

    public static int getPlacementCode(IronSource.AD_UNIT adUnit) {
        // Interstitial and rewarded video share 524, so this result alone cannot tell those two
        // units apart.
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL || adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 524;
        }
        if (adUnit == IronSource.AD_UNIT.BANNER) {
            return 604;
        }
        if (adUnit == IronSource.AD_UNIT.NATIVE_AD) {
            return 704;
        }
        IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        return 510;
    }

    /**
     * Only two units are mapped, so a banner or native ad logs a warning and returns 510.
     */
    public static int getCloseEventCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1022;
        }
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1036;
        }
        IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        return 510;
    }

    /**
     * Mirrors the close lookup: rewarded video and interstitial get distinct codes, and every
     * other unit gets 510.
     */
    public static int getErrorEventCode(IronSource.AD_UNIT adUnit) {
        if (adUnit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            return 1038;
        }
        if (adUnit == IronSource.AD_UNIT.INTERSTITIAL) {
            return 1039;
        }
        IronLog.INTERNAL.warning("ad unit not supported - " + adUnit);
        return 510;
    }
}
