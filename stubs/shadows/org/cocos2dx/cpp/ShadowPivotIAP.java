/*
 * The game's native side of PivotIAP (a Robolectric shadow): logs what the game receives under the
 * tag "Game".
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PivotIAP.class)
public class ShadowPivotIAP {
    @Implementation
    protected static void sendIapInfo(String strProductID, String strProductName, String strPrice) {
        Log.d("Game", "PivotIAP.sendIapInfo " + strProductID + " " + strProductName + " " + strPrice);
    }

    @Implementation
    protected static void sendIapInfoRestore(String strProductName) {
        Log.d("Game", "PivotIAP.sendIapInfoRestore " + strProductName);
    }

    @Implementation
    protected static void sendBuyItemInfo(String strProductName) {
        Log.d("Game", "PivotIAP.sendBuyItemInfo " + strProductName);
    }

    @Implementation
    protected static void sendPurchaseHistory() {
        Log.d("Game", "PivotIAP.sendPurchaseHistory");
    }

    @Implementation
    protected static void sendPurchaseHistoryZERO() {
        Log.d("Game", "PivotIAP.sendPurchaseHistoryZERO");
    }

    @Implementation
    protected static void IapClose() {
        Log.d("Game", "PivotIAP.IapClose");
    }
}
