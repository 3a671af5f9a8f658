/*
 * Adjust calls this when a session fails to be tracked; it writes two debug lines under the
 * "example" tag, the second holding the failure data's string form, and does nothing else.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;

class SessionFailureListener implements OnSessionTrackingFailedListener {
    SessionFailureListener(GlobalApplication globalApplication) {
    }

    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailureResponseData) {
        Log.d("example", "### adjust onFinishedSessionTrackingFailed Session failure callback called!");
        Log.d("example", "### adjust onFinishedSessionTrackingFailed Session failure data: " + sessionFailureResponseData.toString());
    }
}
