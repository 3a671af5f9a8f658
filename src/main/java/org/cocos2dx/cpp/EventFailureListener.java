/*
 * Adjust calls this when an event fails to be tracked; it writes two debug lines under the
 * "example" tag, the second holding the failure data's string form, and does nothing else.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;

class EventFailureListener implements OnEventTrackingFailedListener {
    EventFailureListener(GlobalApplication globalApplication) {
    }

    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData) {
        Log.d("example", "### adjust onFinishedEventTrackingFailed Event failure callback called!");
        Log.d("example", "### adjust onFinishedEventTrackingFailed Event failure data: " + eventFailureResponseData.toString());
    }
}
