/*
 * Checks the in-app purchase helper: product info sent to the game once billing connects, a paid
 * purchase being consumed, reported and restorable, a pending purchase, and canceled or unknown
 * items. Each test fixes the store state in stockTheStore, starts the game and calls PivotIAP's
 * static entry points. It drains the looper before reading the Game, Billing and Singular logs.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.android.billingclient.api.c;
import com.android.billingclient.api.k;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PivotIAPTest {
    /**
     * Product ID of the item the game asks for as limited.
     */
    private static final String LIMITED = "com.qualatro.puzzleglow.gp.limited";

    /**
     * Runs before each test, so each test sees exactly the two entries added here, with payFlows
     * and pendFlows false, whatever an earlier test set.
     */
    @Before
    public void stockTheStore() {
        c.products.clear();
        c.history.clear();
        c.payFlows(false);
        c.pendFlows(false);
        c.products.add(new k(LIMITED, "inapp", "Limited offer", new k.a("$1.99", 1990000, "USD"), null));
        c.products.add(new k("com.qualatro.puzzleglow.gp.250_coins.new", "inapp", "250 coins",
                new k.a("$0.99", 990000, "USD"), null));
    }

    @Test
    public void productsReachTheGameOnceBillingConnects() {
        Host.start();
        // The game receives each product under its game name with its price text, then
        // sendPurchaseHistoryZERO because the history is empty.
        assertTrue(Host.logs("Game").containsAll(Arrays.asList(
                "PivotIAP.sendIapInfo " + LIMITED + " limited $1.99",
                "PivotIAP.sendIapInfo com.qualatro.puzzleglow.gp.250_coins.new 25_coins $0.99",
                "PivotIAP.sendPurchaseHistoryZERO")));

        // When asked again, the info goes out with Limited offer in place of the game name.
        PivotIAP.fnGetReInAppInfoJNI();
        Host.idle();
        assertEquals(1, Host.count("Game", "PivotIAP.sendIapInfo " + LIMITED + " Limited offer $1.99"));
    }

    @Test
    public void paidPurchaseIsConsumedReportedAndRestored() {
        Host.start();
        c.payFlows(true);
        PivotIAP.BuyItem("limited");
        Host.idle();

        assertTrue(Host.logs("Game").containsAll(Arrays.asList("PivotIAP.sendBuyItemInfo limited", "PivotIAP.IapClose")));
        // The purchase's token is consumed, and the revenue report carries 1.99 USD.
        assertTrue(Host.logs("Billing").contains("consumed " + LIMITED + ".token.1"));
        assertTrue(Host.logs("Singular").contains("revenue USD 1.99"));

        // After the purchase, restore lists limited, and the history send is the non-ZERO one.
        PivotIAP.getRestoreList();
        PivotIAP.getPurchaseHistoryCount();
        Host.idle();
        assertTrue(Host.logs("Game").containsAll(Arrays.asList("PivotIAP.sendIapInfoRestore limited", "PivotIAP.sendPurchaseHistory")));
    }

    @Test
    public void pendingPurchaseClosesTheShopAndLeavesTheScreenTouchable() {
        AppActivity activity = Host.start();
        c.payFlows(true);
        c.pendFlows(true);
        PivotIAP.BuyItem("limited");
        Host.idle();

        assertTrue(Host.logs("Game").contains("PivotIAP.IapClose"));
        assertFalse(Host.logs("Game").contains("PivotIAP.sendBuyItemInfo limited"));
        // FLAG_NOT_TOUCHABLE is clear, so touches reach the game once the shop has closed.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void unpaidFlowOrUnknownItemClosesTheShop() {
        Host.start();
        // With payFlows false, the flow for limited is canceled, while the unknown item closes the
        // shop without any flow. This gives two IapClose lines and a single Billing line.
        PivotIAP.BuyItem("limited");
        PivotIAP.BuyItem("no_such_item");
        PivotIAP.getPurchaseHistoryCount();
        Host.idle();

        assertEquals(2, Host.count("Game", "PivotIAP.IapClose"));
        assertEquals(Arrays.asList("flow " + LIMITED + " canceled"), Host.logs("Billing"));
        assertFalse(Host.logs("Game").contains("PivotIAP.sendBuyItemInfo limited"));
        // Nothing was bought, so there is no history send and no revenue report.
        assertFalse(Host.logs("Game").contains("PivotIAP.sendPurchaseHistory"));
        assertFalse(Host.logs("Singular").contains("revenue USD 1.99"));
    }
}
