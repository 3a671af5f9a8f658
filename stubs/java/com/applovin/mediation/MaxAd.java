/*
 * Stand-in for AppLovin MAX (served only as an AAR): a plain ad stand-in, no ad server.
 */
package com.applovin.mediation;

public interface MaxAd {
    /** What the ad earned, in US dollars. */
    double getRevenue();
}
