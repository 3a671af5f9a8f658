/*
 * Receives Adjust's attribution-change callback and only writes a notice and the attribution's
 * string form to the debug log; the constructor ignores its argument.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

class AttributionListener implements OnAttributionChangedListener {
    AttributionListener(GlobalApplication globalApplication) {
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.d("example", "### adjust onAttributionChanged Attribution callback called!");
        Log.d("example", "### adjust onAttributionChanged Attribution: " + attribution.toString());
    }
}
