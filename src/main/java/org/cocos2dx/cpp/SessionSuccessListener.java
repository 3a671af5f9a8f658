/*
 * Adjust calls this when a session is tracked successfully; it writes two debug lines under the
 * "example" tag, the second holding the response data's string form, and does nothing else.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

class SessionSuccessListener implements OnSessionTrackingSucceededListener {
    SessionSuccessListener(GlobalApplication globalApplication) {
    }

    @Override
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccessResponseData) {
        Log.d("example", "### adjust onFinishedSessionTrackingSucceeded Session success callback called!");
        Log.d("example", "### adjust onFinishedSessionTrackingSucceeded Session success data: " + sessionSuccessResponseData.toString());
    }
}
