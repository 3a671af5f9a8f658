package org.cocos2dx.cpp;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Task;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: creates each helper the game calls and sets it going, and ends them with
 * the activity.
 */
public class AppActivity extends Cocos2dxActivity implements MaxAdRevenueListener {
    /** How long the game waits at start for the app-open ad, in milliseconds. */
    private static final long APP_OPEN_TIME_LIMIT = 5000;
    private static long s_StartTime;

    public PivotIAP InGameIap;
    public AdAllMakes m_AdAllMakes;
    public MaxADAppOpen m_MaxADAppOpen;
    public MaxADBannerAd m_MaxADBannerAd;
    public MaxADInterstitialAd m_MaxADInterstitialAd;
    public MaxADRewardVideoAd m_MaxADRewardVideoAd;
    public MyFlurry m_MyFlurry;
    public MyByteBrew m_MyByteBrew;
    SnapshotsClient mSnapshotsClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s_StartTime = SystemClock.elapsedRealtime();

        Singular.init(this, new SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET"));

        // MyBroadcast posts its notifications on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "channel_id", getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }

        m_MyFlurry = new MyFlurry();
        m_MyFlurry.fnCreate(this);
        m_MyByteBrew = new MyByteBrew();
        m_MyByteBrew.fnCreate(this);

        mSnapshotsClient = PlayGames.getSnapshotsClient(this);

        InGameIap = new PivotIAP();
        InGameIap.Init_Iap(this);

        m_AdAllMakes = new AdAllMakes();
        m_AdAllMakes.Init_Ads(this);

        AppLovinSdk.getInstance(this).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized() {
                m_MaxADAppOpen = new MaxADAppOpen();
                m_MaxADAppOpen.AppOpenManager(AppActivity.this, AppActivity.this);
                m_MaxADBannerAd = new MaxADBannerAd();
                m_MaxADBannerAd.createBannerAd(AppActivity.this);
                m_MaxADInterstitialAd = new MaxADInterstitialAd();
                m_MaxADInterstitialAd.createInterstitialAd(AppActivity.this);
                m_MaxADRewardVideoAd = new MaxADRewardVideoAd();
                m_MaxADRewardVideoAd.createRewardedAd(AppActivity.this);
            }
        });
    }

    /** Schedules a local notification: after delaySeconds, MyBroadcast posts it under number. */
    public void fnLocalNotification(int number, String title, String msg, int delaySeconds) {
        Intent intent = new Intent(this, MyBroadcast.class)
                .putExtra("number", Integer.toString(number))
                .putExtra("tt", title)
                .putExtra("msg", msg);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, number, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L, pendingIntent);
    }

    /**
     * Opens a saved game, from its metadata when byMetadata, else by name (made if missing), once
     * an earlier open of it has ended; the task returned hands the saved game back.
     */
    public Task<SnapshotsClient.DataOrConflict<Snapshot>> fnOpenSnapshot(boolean byMetadata, SnapshotMetadata metadata, String snapshotName) {
        String filename = byMetadata ? metadata.getUniqueName() : snapshotName;
        return SnapshotCoordinator.getInstance().waitForPendingOpen(filename)
                .continueWithTask(new SnapshotOpener(this, byMetadata, metadata, snapshotName));
    }

    /** Shows the player what went wrong, with the exception's text, and logs it. */
    public void handleException(Exception exception, String details) {
        String message = details + " " + exception.getMessage();
        Log.e("AppActivity", message, exception);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** True once the time the game waits at start for the app-open ad has run out. */
    public static boolean fnStartTimeLimit() {
        return SystemClock.elapsedRealtime() - s_StartTime > APP_OPEN_TIME_LIMIT;
    }

    /** Tells the game that the app-open ad step is over. */
    public static native void fnAppOpenSHow();

    /** Reports a purchase's revenue, its price in units of its currency, to Singular. */
    public void SendSingular(String productId, String currency, double price, Purchase purchase) {
        Log.d("Singular", "### SendSingular " + productId + " ###");
        Singular.revenue(currency, price, purchase);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Singular.customRevenue("MaxAdRevenue", "USD", ad.getRevenue());
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_AdAllMakes.onPauseRewardAD();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_AdAllMakes.onResumeRewardAD();
    }

    @Override
    protected void onDestroy() {
        m_AdAllMakes.onDestroyRewardAD();
        super.onDestroy();
    }
}
