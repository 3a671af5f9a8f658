/*
 * Stand-in for Flurry's performance metric flags (Flurry is served only as an AAR).
 */
package com.flurry.android;

public final class FlurryPerformance {
    /** Every performance metric: cold start and screen time. */
    public static final int ALL = 3;
}
