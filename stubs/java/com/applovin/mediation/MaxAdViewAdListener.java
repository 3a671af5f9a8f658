/*
 * Stand-in for AppLovin MAX (served only as an AAR): a plain ad stand-in, no ad server.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
