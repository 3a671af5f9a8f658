/*
 * Stand-in for the Adjust SDK's attribution: a device with no install referrer is organic.
 */
package com.adjust.sdk;

public class AdjustAttribution {
    @Override
    public String toString() {
        return "tracker: Organic, network: Organic";
    }
}
