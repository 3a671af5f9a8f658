/*
 * Connects the game's native layer to a billing client: a fixed product catalogue is built, the
 * client is set up, and once setup reports success the code loads product details, restorable
 * purchases and purchase history. Static JNI entry points reach the single instance through
 * MainActivity.InGameIap, so Init_Iap must run first. Purchase results come back through
 * purchasesUpdatedListener, which handles each purchased item and reports back. Every call into
 * native code is queued with queueEvent, so the C++ side is always called on the GL thread and
 * never on the billing callback thread.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.b;
import com.android.billingclient.api.c;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.q_2;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import r.d.b.b.g;

public class PivotIAP {
    /**
     * Shared by every static entry point and set only by Init_Iap; BuyItem is the only static
     * method that returns early when it or InGameIap is null.
     */
    private static AppActivity MainActivity;

    /**
     * Fixed catalogue filled by init_ItemList. Lookups by name or ID scan the whole list without
     * stopping, so if several entries matched, the last one would win.
     */
    List<PivotProductInfo> PivotProductInfoList;
    /**
     * Product details returned by the queries, appended in callback order, one per non-empty
     * response. Nothing in this class removes entries, and BuyItem_Inapp and fnGetReInAppInfo read
     * it.
     */
    List<k> ProductItemList;

    private c billingClient = null;
    private o_2 purchasesUpdatedListener;
    private b acknowledgePurchaseResponseListener;

    /**
     * Becomes true only in the setup callback on result 0; Start_Iap_Info_Load polls it.
     */
    boolean bIsIapLoadOK = false;

    /**
     * Set to the history size by getPurchaseHistoryAsync and raised by one for each purchased item
     * in the update listener; getPurchaseHistoryCount reads it.
     */
    int _nPurchaseHistoryCount = 0;

    /**
     * Set by BuyItem_Inapp before a flow starts and read later by the purchase listener for the
     * name, ID, currency and price it reports.
     */
    private PivotProductInfo pCurrentProduct = null;

    /**
     * One catalogue entry: type 1 or 2 selects the "inapp" query and purchase path, any other
     * value selects "subs". dwPrice and strCurrency stay 0 and null until BuyItem_Inapp fills
     * them.
     */
    public final class PivotProductInfo{
        int nProductType = 0;
        String strProductName;
        String strProductID;
        double dwPrice;
        String strCurrency;

        PivotProductInfo(int nPivotProductType, String PivotProductName, String PivotProductID) {
            nProductType = nPivotProductType;
            strProductName = PivotProductName;
            strProductID = PivotProductID;
            dwPrice = 0;
            strCurrency = null;
        }
    }

    /**
     * Native callbacks implemented on the C++ side; each call in this class runs inside a queued
     * Runnable.
     */
    public static native void sendIapInfo(String strProductID, String strProductName, String strPrice);
    public static native void sendIapInfoRestore(String strProductName);
    public static native void sendBuyItemInfo(String strProductName);
    public static native void sendPurchaseHistory();
    public static native void sendPurchaseHistoryZERO();
    public static native void IapClose();

    /**
     * Order matters: init_ItemList must fill the catalogue before init_billing, because the setup
     * callback iterates PivotProductInfoList right away.
     */
    public void Init_Iap(AppActivity PivotActivity) {
        MainActivity = PivotActivity;
        ProductItemList = new ArrayList<k>();
        PivotProductInfoList = new ArrayList<PivotProductInfo>();
        Log.d("IAP_LOG", " IAP _ Init  = 1 ");

        init_ItemList();

        Log.d("IAP_LOG", " IAP _ Init  = 2 ");

        init_billing();

        Log.d("IAP_LOG", " IAP _ Init  = 3 ");
    }

    /**
     * JNI entry that replays cached product details; it assumes Init_Iap has already set
     * MainActivity.
     */
    static public void fnGetReInAppInfoJNI() {
        MainActivity.InGameIap.fnGetReInAppInfo();
    }

    /**
     * JNI entry for a purchase by catalogue name, such as "remove_ads", delegated to BuyItem_Inapp
     * on the shared instance.
     */
    static public void BuyItem(String strName) {
        Log.d("IAP_LOG", " IAP _ BuyItem = In "+ strName + " ###");
        if(MainActivity == null) {
            Log.d("IAP_LOG", "### IAP _ BuyItem MainActivity = null ###");
            return;
        }

        if(MainActivity.InGameIap == null) {
            Log.d("IAP_LOG", "### IAP _ BuyItem InGameIap = null ###");
            return;
        }

        MainActivity.InGameIap.BuyItem_Inapp(strName);
    }

    /**
     * Reports history only when the count is above zero; at zero nothing is sent, unlike
     * getPurchaseHistoryAsync, which sends sendPurchaseHistoryZERO.
     */
    static public void getPurchaseHistoryCount() {
        Log.d("IAP_LOG", " IAP _ BuyItem = In ");

        if(MainActivity.InGameIap._nPurchaseHistoryCount>0){
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    sendPurchaseHistory();
                }
            });
        }
    }

    /**
     * JNI entry that reruns the restore query on the shared instance.
     */
    static public void getRestoreList() {
        Log.d("IAP_LOG", "### IAP _ getRestoreList = In ");
        MainActivity.InGameIap.getRestoreList_Recive();
    }

    /**
     * Queries details for one product ID, choosing "inapp" for types 1 and 2 and "subs" otherwise.
     * Every entry in init_ItemList has type 1 or 2, so every catalogue product takes the first
     * branch.
     */
    private void Load_ProductInfo(int nBillingType, String strProductID) {
        if(nBillingType == 1 || nBillingType == 2) {

            // Builds a one-product query: ID and type go into a product builder, and that result,
            // wrapped by g.q, goes into the list builder.
            p_2.a productListBuilder = p_2.a();
            p_2.b.a productBuilder = p_2.b.a();
            productBuilder.b(strProductID);
            productBuilder.c("inapp");
            productListBuilder.b(g.q(productBuilder.a()));
            p_2 productParams = productListBuilder.a();
            billingClient.d(productParams, new l() {
                @Override
                public void a(com.android.billingclient.api.g billingResult, List<k> productDetailsList) {
                    // Only the first returned detail is used. An empty response adds nothing and
                    // sends nothing to native code.
                    if (productDetailsList.size() > 0 && productDetailsList.get(0) != null)
                    {
                        ProductItemList.add(productDetailsList.get(0));
                        Log.d("IAP_LOG", "### IAP ProductItemList size : "+ ProductItemList.size() + " ###");

                        // The price string sent is b().a() of the detail, so the native call is
                        // skipped when c(), b() or b().a() is null, although the detail was
                        // already cached above.
                        if(productDetailsList.get(0).c() != null && productDetailsList.get(0).b() != null && productDetailsList.get(0).b().a() != null) {
                            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                    String _Title = null;
                                    // Maps the returned c() value back to a catalogue name by
                                    // comparing it to strProductID. If no entry matches, _Title
                                    // stays null and null is sent as the name.
                                    for (final PivotProductInfo Prod : PivotProductInfoList) {
                                        if (Prod.strProductID.compareTo(productDetailsList.get(0).c()) == 0) {
                                            _Title = Prod.strProductName;
                                        }
                                    }

                                    sendIapInfo(productDetailsList.get(0).c(), _Title, productDetailsList.get(0).b().a());
                                }
                            });
                        }
                    }
                }
            });
        }
        else {
            // Subscription path: same query shape with "subs", and the price taken from e() offers
            // instead of b().
            Log.d("PivotIAP", "### Load_ProductInfo nBillingType = " + nBillingType + ", strProductID = "+ strProductID + " ###");

            p_2.a productListBuilder = p_2.a();
            p_2.b.a productBuilder = p_2.b.a();
            productBuilder.b(strProductID);
            productBuilder.c("subs");
            productListBuilder.b(g.q(productBuilder.a()));
            p_2 productParams = productListBuilder.a();
            billingClient.d(productParams, new l() {
                @Override
                public void a(com.android.billingclient.api.g billingResult, List<k> productDetailsList) {
                    if (productDetailsList.size() > 0 && productDetailsList.get(0) != null)
                    {
                        ProductItemList.add(productDetailsList.get(0));
                        Log.d("IAP_LOG", "### IAP ProductItemList SUBS size : "+ ProductItemList.size() + " ###");

                        for(int i = 0; i< productDetailsList.size(); i++) {
                            for(int j = 0; j<productDetailsList.get(i).e().size(); j++) {
                                for(int k = 0; k<productDetailsList.get(i).e().get(j).b().a().size(); k++) {
                                }
                            }
                        }

                        // Only c() and e() are checked for null here. The price expression further
                        // down also indexes e().get(0) and its nested lists, so it depends on them
                        // being non-empty.
                        if(productDetailsList.get(0).c() != null && productDetailsList.get(0).e() != null) {
                            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                    String _Title = null;
                                    for (final PivotProductInfo Prod : PivotProductInfoList) {
                                        if (Prod.strProductID.compareTo(productDetailsList.get(0).c()) == 0) {
                                            _Title = Prod.strProductName;
                                        }
                                    }

                                    sendIapInfo(productDetailsList.get(0).c(), _Title, productDetailsList.get(0).e().get(0).b().a().get(productDetailsList.get(0).e().get(0).b().a().get(0).a()).b());
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the catalogue of name/ID pairs with type 1 or 2. Entries are added in reverse of
     * their declaration order, and that order sets the order in which Start_Iap_Info_Load issues
     * queries.
     */
    private void init_ItemList() {
        PivotProductInfo PivotProdTest = new PivotProductInfo(1, "25_coins","com.qualatro.puzzleglow.gp.250_coins.new");
        PivotProductInfo PivotProd1 = new PivotProductInfo(2, "limited","com.qualatro.puzzleglow.gp.limited");
        PivotProductInfo PivotProd2 = new PivotProductInfo(2, "premium_nl","com.qualatro.puzzleglow.gp.premium_nl");
        PivotProductInfo PivotProd3 = new PivotProductInfo(1, "150_coins","com.qualatro.puzzleglow.gp.1500_coins.new");
        PivotProductInfo PivotProd4 = new PivotProductInfo(2, "limited_dummy","com.qualatro.puzzleglow.gp.limited_dummy");
        PivotProductInfo PivotProd5 = new PivotProductInfo(1, "1050_coins","com.qualatro.puzzleglow.gp.10500_coins.new");
        PivotProductInfo PivotProd6 = new PivotProductInfo(2, "starter_dummy","com.qualatro.puzzleglow.gp.starter_dummy");
        PivotProductInfo PivotProd7 = new PivotProductInfo(2, "remove_ads","com.qualatro.puzzleglow.gp.remove_ads");
        PivotProductInfo PivotProd8 = new PivotProductInfo(2, "remove_ads_2","com.qualatro.puzzleglow.gp.remove_ads_2");
        PivotProductInfo PivotProd9 = new PivotProductInfo(2, "remove_ads_3","com.qualatro.puzzleglow.gp.remove_ads_3");
        PivotProductInfo PivotProd10 = new PivotProductInfo(2, "starter_pack_1","com.qualatro.puzzleglow.gp.starter_pack_1");
        PivotProductInfo PivotProd101 = new PivotProductInfo(2, "starter_pack_1_dummy","com.qualatro.puzzleglow.gp.starter_pack_1_dummy");
        PivotProductInfo PivotProd11 = new PivotProductInfo(2, "starter_pack_2","com.qualatro.puzzleglow.gp.starter_pack_2");
        PivotProductInfo PivotProd110 = new PivotProductInfo(2, "starter_pack_2_dummy","com.qualatro.puzzleglow.gp.starter_pack_2_dummy");
        PivotProductInfo PivotProd12 = new PivotProductInfo(2, "starter_pack_3","com.qualatro.puzzleglow.gp.starter_pack_3");
        PivotProductInfo PivotProd120 = new PivotProductInfo(2, "starter_pack_3_dummy","com.qualatro.puzzleglow.gp.starter_pack_3_dummy");
        PivotProductInfo PivotProd13 = new PivotProductInfo(2, "starterbundle_new","com.qualatro.puzzleglow.gp.starterbundle.new");
        PivotProductInfo PivotProd14 = new PivotProductInfo(2, "starterbundle","com.qualatro.puzzleglow.gp.starterbundle");
        PivotProductInfo PivotProd15 = new PivotProductInfo(2, "premium_nl_dummy","com.qualatro.puzzleglow.gp.premium_nl_dummy");

        PivotProductInfo PivotProd16 = new PivotProductInfo(2, "premium_hexa","com.qualatro.puzzleglow.gp.premium_hexa");
        PivotProductInfo PivotProd17 = new PivotProductInfo(2, "premium_slide","com.qualatro.puzzleglow.gp.premium_slide");
        PivotProductInfo PivotProd18 = new PivotProductInfo(2, "premium_square","com.qualatro.puzzleglow.gp.premium_square");
        PivotProductInfo PivotProd19 = new PivotProductInfo(2, "premium_fill","com.qualatro.puzzleglow.gp.premium_fill");
        PivotProductInfo PivotProd20 = new PivotProductInfo(1, "55_coins","com.qualatro.puzzleglow.gp.550_coins.new");
        PivotProductInfo PivotProd21 = new PivotProductInfo(1, "500_coins","com.qualatro.puzzleglow.gp.5000_coins.new");
        PivotProductInfo PivotProd22 = new PivotProductInfo(2, "premium_onetouch","com.qualatro.puzzleglow.gp.premium_onetouch");

        PivotProductInfoList.add(PivotProd22);
        PivotProductInfoList.add(PivotProd21);
        PivotProductInfoList.add(PivotProd20);
        PivotProductInfoList.add(PivotProd19);
        PivotProductInfoList.add(PivotProd18);
        PivotProductInfoList.add(PivotProd17);
        PivotProductInfoList.add(PivotProd16);
        PivotProductInfoList.add(PivotProd15);
        PivotProductInfoList.add(PivotProd14);
        PivotProductInfoList.add(PivotProd13);
        PivotProductInfoList.add(PivotProd120);
        PivotProductInfoList.add(PivotProd12);
        PivotProductInfoList.add(PivotProd110);
        PivotProductInfoList.add(PivotProd11);
        PivotProductInfoList.add(PivotProd101);
        PivotProductInfoList.add(PivotProd10);
        PivotProductInfoList.add(PivotProd9);
        PivotProductInfoList.add(PivotProd8);
        PivotProductInfoList.add(PivotProd7);
        PivotProductInfoList.add(PivotProd6);
        PivotProductInfoList.add(PivotProd5);
        PivotProductInfoList.add(PivotProd4);
        PivotProductInfoList.add(PivotProd3);
        PivotProductInfoList.add(PivotProd2);
        PivotProductInfoList.add(PivotProd1);
        PivotProductInfoList.add(PivotProdTest);
    }

    /**
     * Issues one detail query per catalogue entry once setup has succeeded. Otherwise it reposts
     * itself on the main looper every 300 ms, so a call made before setup succeeds keeps polling
     * until bIsIapLoadOK turns true. For example, setup finishing after 700 ms means the queries
     * start on the third retry, at about 900 ms.
     */
    public void Start_Iap_Info_Load() {

        Log.d("IAP_LOG", "### IAP _ Start_Iap_Info_Load = "+ bIsIapLoadOK);

        if (bIsIapLoadOK) {
            for (final PivotProductInfo Prod : PivotProductInfoList) {
                Load_ProductInfo(Prod.nProductType, Prod.strProductID);
            }
        }
        else{
            // Billing setup not finished yet: retry shortly
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Start_Iap_Info_Load();
                }
            }, 300);
        }
    }

    /**
     * Creates the purchase-update and acknowledge listeners, builds billingClient with the update
     * listener, and starts the connection. Everything else depends on the connection callback
     * below.
     */
    private void init_billing() {
        Log.d("IAP_LOG", "### IAP _  init_billing ###");

        purchasesUpdatedListener = new o_2() {
            @Override
            public void a(com.android.billingclient.api.g billingResult, List<Purchase> purchases) {
                Log.d("IAP_LOG", "### IAP _ onPurchasesUpdated_1 = "+billingResult.toString());
                Log.d("IAP_LOG", "### IAP _ onPurchasesUpdated_2 = "+purchases);

                // Result code 0 with a non-null list is the success path; code 1 and every other
                // code only close the native purchase UI.
                if ((billingResult.a() == 0 /*BillingClient.BillingResponseCode.OK*/) && purchases != null) {
                    Log.d("IAP_LOG", "### IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.OK");
                    // Touches on the activity window are blocked while the purchases are processed
                    // and cleared again after the loop, so input is held for the length of this
                    // loop only.
                    MainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    for (Purchase purchase : purchases) {
                        if (purchase.d() == 1 /*Purchase.PurchaseState.PURCHASED*/) {
                            handlePurchase(purchase);
                            // Counts the purchase locally, so getPurchaseHistoryCount can report
                            // history without another query.
                            _nPurchaseHistoryCount++;

                            // The Runnable reads pCurrentProduct when the GL thread runs it, not
                            // when it is queued, so it reports whatever product is current at that
                            // moment.
                            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                    if (pCurrentProduct != null) {
                                        sendBuyItemInfo(pCurrentProduct.strProductName);
                                    }
                                }
                            });

                            // Forwards the ID, currency and price that BuyItem_Inapp stored,
                            // together with the purchase. With no current product, only
                            // handlePurchase runs.
                            if (pCurrentProduct != null) {
                                MainActivity.SendSingular(pCurrentProduct.strProductID, pCurrentProduct.strCurrency, pCurrentProduct.dwPrice, purchase);
                            }
                        } else if (purchase.d() == 2 /*Purchase.PurchaseState.PENDING*/) {
                            Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = Purchase.PurchaseState.PENDING");
                        } else if (purchase.d() == 0 /*Purchase.PurchaseState.UNSPECIFIED_STATE*/) {
                            Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = Purchase.PurchaseState.UNSPECIFIED_STATE");
                        }
                    }
                    // Cleared after the loop, so touches come back once every purchase in the list
                    // has been handled.
                    MainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // Closes the native purchase UI after a successful update, whether or not any
                    // item was in the purchased state.
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            IapClose();
                        }
                    });
                } else if (billingResult.a() == 1 /*BillingClient.BillingResponseCode.USER_CANCELED*/) {
                    // A code-1 result is logged and, like other failures, only closes the native
                    // UI.
                    Log.d("IAP_LOG", "### IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.USER_CANCELED");

                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            IapClose();
                        }
                    });
                } else {
                    // Any other result code is logged in full and also ends with IapClose.
                    Log.d("IAP_LOG", "### IAP _ onPurchasesUpdated = " + billingResult.toString());

                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            IapClose();
                        }
                    });
                }
            }
        };

        acknowledgePurchaseResponseListener = new b() {
            @Override
            public void a(com.android.billingclient.api.g billingResult){
            }
        };

        // The builder gets the app context and the update listener, then b() and a() produce the
        // client stored in billingClient.
        c.a builder = c.c(MainActivity.getApplicationContext());
        builder.c(purchasesUpdatedListener);
        builder.b();
        billingClient = builder.a();
        // Starts the connection. On result 0 the flag is set and three loads run back to back:
        // detail queries, the restore query and the history query. The two history-based queries
        // run at the same time and their callbacks may arrive in either order.
        billingClient.f(new e() {
            @Override
            public void a(com.android.billingclient.api.g billingResult) {
                if (billingResult.a() == 0/*BillingClient.BillingResponseCode.OK*/) {
                    Log.d("IAP_LOG", "### IAP _ onPurchasesUpdated = onBillingSetupFinished ###");
                    bIsIapLoadOK = true;

                    Start_Iap_Info_Load();
                    getRestoreList_Recive();
                    getPurchaseHistoryAsync();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("IAP_LOG", "### IAP _ onPurchasesUpdated = onBillingServiceDisconnected ###");
            }
        });
    }

    /**
     * Queries "inapp" history and turns the record count into one of two native signals:
     * sendPurchaseHistory for a positive count, sendPurchaseHistoryZERO for zero or a null list.
     */
    public void getPurchaseHistoryAsync() {
        c client = billingClient;
        q_2.a historyBuilder = q_2.a();
        historyBuilder.b("inapp");
        q_2 historyParams = historyBuilder.a();

        client.e(historyParams, new m() {
            @Override
            public void a(com.android.billingclient.api.g billingResult, List records) {
                if (records != null) {
                    Log.d("IAP_LOG", "### IAP _ PurchaseHistory Size = " + records.size());
                    Log.d("IAP_LOG", "### IAP _ PurchaseHistory String = " + records.toString());
                    // This overwrites any count built up by the purchase listener with the size
                    // returned here, for example 3 records sets the count to 3.
                    _nPurchaseHistoryCount = records.size();
                    if(_nPurchaseHistoryCount>0){
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                sendPurchaseHistory();
                            }
                        });
                    }else{
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                sendPurchaseHistoryZERO();
                            }
                        });
                    }
                }
                else {
                    // A null list resets the count to 0, so getPurchaseHistoryCount then sends
                    // nothing.
                    _nPurchaseHistoryCount =0;
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            sendPurchaseHistoryZERO();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs the same "inapp" history query as getPurchaseHistoryAsync, but matches each record
     * against the catalogue and reports each matching catalogue name to sendIapInfoRestore.
     */
    public void getRestoreList_Recive() {

        c client = billingClient;
        q_2.a historyBuilder = q_2.a();
        historyBuilder.b("inapp");
        q_2 historyParams = historyBuilder.a();

        client.e(historyParams, new m() {
            @Override
            public void a(com.android.billingclient.api.g billingResult, List records) {

                if (records != null) {
                    // Records come back as a raw List and are cast one by one; a record whose b()
                    // list is empty is skipped.
                    for(Object obj : records){
                        PurchaseHistoryRecord pprod =  (PurchaseHistoryRecord)obj;
                        Log.d("IAP_LOG", " IAP _ onPurchaseHistoryResponse = In Title :" + pprod.b().toString());

                        if( pprod != null && pprod.b().size() > 0 ) {
                            for (final PivotProductInfo Prod : PivotProductInfoList) {

                                // Only the first element of b() is compared with catalogue IDs. A
                                // record is reported once per catalogue entry with the same ID,
                                // and the IDs in init_ItemList are all distinct.
                                if( Prod.strProductID.compareTo(pprod.b().get(0).toString()) == 0 ) {

                                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A matching entry with an empty name sends nothing.
                                            if(!Prod.strProductName.isEmpty()) {
                                                sendIapInfoRestore(Prod.strProductName);
                                            }
                                        }
                                    });

                                }

                            }

                        }

                    }
                }
            }
        });
    }

    /**
     * Replays every cached detail to native code in list order, sending c(), a() and b().a() of
     * the detail. The name sent here comes from the detail, not from the catalogue.
     */
    public void fnGetReInAppInfo()
    {
        // With an empty cache, nothing is sent and no new query is started.
        if(ProductItemList.size()>0) {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    for (Object item : ProductItemList) {
                        k ProductDetailsItem = (k) item;
                        sendIapInfo(ProductDetailsItem.c(), ProductDetailsItem.a(), ProductDetailsItem.b().a());
                    }
                }
            });
        }
    }

    /**
     * Resolves a catalogue name to an ID, finds the matching cached detail and starts a purchase
     * flow for it. Any path that does not start a flow ends by queueing IapClose.
     */
    public void BuyItem_Inapp(String ItemName) {
        Log.d("IAP_LOG", "### IAP _ BuyItem = In  1");

        String IAPprodid = null;
        f flowParams;

        // No break, so pCurrentProduct is set even when the purchase later cannot start, and a
        // later purchase update may report this product.
        for (final PivotProductInfo Prod : PivotProductInfoList) {
            if(Prod.strProductName.compareTo(ItemName) == 0) {
                IAPprodid = Prod.strProductID;
                pCurrentProduct = Prod;
            }
        }

        // An unknown name skips straight to IapClose.
        if(IAPprodid != null) {
            if(ProductItemList.size()>0) {
                for (Object item : ProductItemList) {

                    k Prod = (k) item;

                    // Cached details with a null c() are skipped rather than compared.
                    if(Prod == null || Prod.c() == null) {
                        Log.d("IAP_LOG", "### PivotIAP.java BuyItem_Inapp Prod.getProductId() == null ###");
                        continue;
                    }
                    Log.d("IAP_LOG", "### IAP _ BuyItem = In  3 = "+ Prod.c() +" And "+ IAPprodid);
                    // First cached detail whose c() equals the catalogue ID wins; the return below
                    // stops the search.
                    if (Prod.c().compareTo(IAPprodid) == 0) {

                        Log.d("IAP_LOG", "### IAP _ BuyItem = In  3 = "+ Prod.e());
                        Log.d("IAP_LOG", "### IAP _ BuyItem = In  3 = "+ Prod.toString());
                        Log.d("IAP_LOG", "### IAP _ BuyItem = In  3 InAppType = "+ pCurrentProduct.nProductType+ " ###");

                        // Types 1 and 2 read currency and price from b(); other types read them
                        // from the first e() offer.
                        if((pCurrentProduct.nProductType == 1)||(pCurrentProduct.nProductType == 2)) {
                            //InApp
                            pCurrentProduct.strCurrency = Prod.b().c();
                            // The value is divided by 1,000,000 before it is stored, for example
                            // 4990000 becomes 4.99, and that is the price passed to SendSingular
                            // after a purchase.
                            pCurrentProduct.dwPrice = Prod.b().b();
                            pCurrentProduct.dwPrice /= 1000000;
                            f.a flowBuilder = f.a();
                            f.b.a productParamsBuilder = f.b.a();
                            productParamsBuilder.c(Prod);
                            flowBuilder.b(g.q(productParamsBuilder.a()));
                            flowParams = flowBuilder.a();

                            // Starts the flow on MainActivity. The result arrives asynchronously
                            // in purchasesUpdatedListener, not here.
                            billingClient.b(MainActivity, flowParams);

                        }else {
                            //SUBS
                            pCurrentProduct.strCurrency = Prod.e().get(0).b().a().get(Prod.e().get(0).b().a().get(0).a()).d();
                            // Same division as above, applied to the price picked from the first
                            // offer.
                            pCurrentProduct.dwPrice = Prod.e().get(0).b().a().get(Prod.e().get(0).b().a().get(0).a()).c();
                            pCurrentProduct.dwPrice /= 1000000;
                            f.a flowBuilder = f.a();
                            f.b.a productParamsBuilder = f.b.a();
                            productParamsBuilder.c(Prod);
                            // Subscription flows also pass e().get(0).a() to the product params
                            // builder.
                            productParamsBuilder.b(Prod.e().get(0).a());
                            flowBuilder.b(g.q(productParamsBuilder.a()));
                            flowParams = flowBuilder.a();

                            billingClient.b(MainActivity, flowParams);
                        }
                        Log.d("IAP_LOG", "### IAP _ BuyItem = In 4" );


                        // Returning here skips the IapClose below, so the UI stays open until the
                        // purchase listener closes it.
                        return;
                    }
                }
            }else {
                // With no cached details yet, loading is restarted, and this call still falls
                // through to IapClose below.
                Start_Iap_Info_Load();
            }
        }

        // Reached for an unknown name, for no cached match, or after a reload request; each of
        // these closes the native UI.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                IapClose();
            }
        });
        Log.d("IAP_LOG", "### IAP _ BuyItem = In  5" );
    }

    /**
     * Takes the first element of purchase.c() and, if it matches a catalogue ID, builds params
     * from purchase.e() and hands them to billingClient.a with a listener that only logs.
     * Purchases whose c() list is empty, or that match no catalogue entry, are left alone.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase == null || purchase.c().size()<=0)
            return;

        for (final PivotProductInfo Prod : PivotProductInfoList) {
            Log.d("IAP_LOG", "### IAP _ handlePurchase = In "+Prod.strProductID );
            // Every catalogue entry is logged until a match is found, so a miss logs all of them.
            if(Prod.strProductID.compareTo(purchase.c().get(0)) == 0) {

                h.a ConsumeParams = h.b();
                ConsumeParams.b(purchase.e());
                h PivotConsumeParams = ConsumeParams.a();

                i consumeListener = new i() {
                    @Override
                    public void a(com.android.billingclient.api.g billingResult, String purchaseToken) {
                        Log.d("IAP_LOG", "### IAP _ onConsumeResponse = In ");
                        if (billingResult.a()== 0/* BillingClient.BillingResponseCode.OK*/) {
                            // Nothing further to do once consumed.
                        }
                    }
                };

                // The request runs asynchronously; its result goes only to consumeListener and has
                // no effect on the counters or the UI.
                billingClient.a(PivotConsumeParams, consumeListener);

                // Stops after the first matching entry, so each purchase leads to at most one
                // request.
                return;
            }
        }
    }

    /**
     * On result 0 with a non-null list, every purchase is passed to handlePurchase; this does not
     * count, report or close anything, unlike purchasesUpdatedListener.
     */
    void onPurchasesUpdated(com.android.billingclient.api.g PivotResult, List<Purchase> purchases) {
        if ((PivotResult.a() == 0/*BillingClient.BillingResponseCode.OK*/) && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
        else if (PivotResult.a() == 1 /*BillingClient.BillingResponseCode.USER_CANCELED*/) {
            // User cancellation is ignored.
        } else {
            // Other error codes are ignored.
        }
    }
}
