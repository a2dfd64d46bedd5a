/*
 * Sets up the app process: installs multidex, initializes OneSignal push and the Mobile Ads SDK,
 * and registers a handler for notification taps. When a notification is opened, the handler copies
 * the region and city selection from its data into Global's static fields. It then opens
 * MainDrawerActivity in a fresh task.
 */
package lordafen.com.pv.utility;

import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import lordafen.com.pv.MainDrawerActivity;

public class MyApplication extends MultiDexApplication {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
            // Copies the region and city selection from the notification data, then opens the app.
            @Override
            public void notificationOpened(OSNotificationOpenedResult result) {
                // The selection comes in the notification's extra data. Missing keys fall back to 0
                // or an empty string, and these overwrite any earlier selection in Global.
                JSONObject data = result.getNotification().getAdditionalData();
                if (data != null) {
                    Global.selectedRegionID = data.optInt("selectedRegionID", 0);
                    Global.selectedCityID = data.optInt("selectedCityID", 0);

                    Global.selectedRegionName = data.optString("selectedRegionName", "");
                    Global.selectedCityName = data.optString("selectedCityName", "");
                }
                OSNotificationAction.ActionType actionType = result.getAction().getType();
                // Both branches call startApp, so a tap on the notification body or on any action
                // button opens the app the same way.
                if (actionType == OSNotificationAction.ActionType.Opened)
                    startApp();
                else {
                    startApp();
                }

            }
        });
        // Runs once per process in Application.onCreate, which comes before any activity can load
        // ads through AdMobUtil.
        MobileAds.initialize(getApplicationContext());
    }


    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // attachBaseContext runs before onCreate, so classes in secondary dex files are loadable
        // before the SDK setup in onCreate.
        MultiDex.install(this);
    }

    /**
     * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
     * FLAG_ACTIVITY_CLEAR_TASK clears any existing task, so MainDrawerActivity becomes its new
     * root.
     */
    private void startApp() {
        Intent startActivityIntent = new Intent(MyApplication.this, MainDrawerActivity.class);
        startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startActivityIntent);
    }
}
