/*
 * Adjust calls this when an event is tracked successfully; it writes two debug lines under the
 * "example" tag, the second holding the response data's string form, and does nothing else.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;

class EventSuccessListener implements OnEventTrackingSucceededListener {
    EventSuccessListener(GlobalApplication globalApplication) {
    }

    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
        Log.d("example", "### adjust onFinishedEventTrackingSucceeded Event success callback called!");
        Log.d("example", "### adjust onFinishedEventTrackingSucceeded Event success data: " + eventSuccessResponseData.toString());
    }
}
