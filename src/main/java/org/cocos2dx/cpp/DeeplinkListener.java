/*
 * Logs each deferred deep link that Adjust delivers and returns true, which under the Adjust
 * listener contract lets the SDK go on to open that link.
 */
package org.cocos2dx.cpp;

import android.net.Uri;
import android.util.Log;

import com.adjust.sdk.OnDeeplinkResponseListener;

class DeeplinkListener implements OnDeeplinkResponseListener {
    DeeplinkListener(GlobalApplication globalApplication) {
    }

    @Override
    public boolean launchReceivedDeeplink(Uri deeplink) {
        Log.d("example", "### adjust launchReceivedDeeplink Deferred deep link callback called!");
        Log.d("example", "### adjust launchReceivedDeeplink Deep link URL: " + deeplink);
        return true;
    }
}
