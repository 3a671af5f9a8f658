/*
 * Stand-in for AppLovin's incentivized interstitial (AppLovin is served only as an AAR). The code
 * only declares a field of this type and never makes one.
 */
package com.applovin.adview;

public class AppLovinIncentivizedInterstitial {
}
