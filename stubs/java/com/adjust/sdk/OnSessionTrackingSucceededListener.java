/*
 * Stand-in for the Adjust SDK's listener of the same name (Adjust is served only as an AAR).
 */
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccessResponseData);
}
