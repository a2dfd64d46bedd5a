/*
 * Runs at app launch and resets several ad counters in shared preferences to fixed starting
 * values. It also increments a launch counter, sets two static ad globals and switches to full
 * screen. An AsyncTask then waits SPLASH_TIME_OUT milliseconds off the main thread before it opens
 * MainDrawerActivity. Because onPause finishes the activity, the main screen only opens if the
 * user is still here when the wait ends.
 */
package lordafen.com.pv;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;

import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;
import lordafen.com.pv.utility.SharedPreferenceHelper;

public class Splash extends Activity {
    LinearLayout ll;

    /**
     * The wait, in milliseconds, that doInBackground sleeps before the main screen opens.
     */
    private static int SPLASH_TIME_OUT = 1600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // These are overwritten on every launch, so counts from a previous run never carry over.
        // For example, OPNER_AD_For_MainDrawer always starts at 5 and OPNER_AD_For_MAP at 1.
        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.FACEBOOK_MAIN_BANNER,0);
        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.FB_Interstitial,0);
        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.OPNER_AD_For_MAP,1);
        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.OPNER_AD_For_Warning,0);
        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.OPNER_AD_For_LiveAdapter,0);
        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.OPNER_AD_For_MainDrawer,5);

        // A counter that grows by one per launch. The first launch reads the default 0 and stores
        // 1, and the next launch stores 2.
        int Pervious = SharedPreferenceHelper.getSharedPreferenceInt(this,Global.Show_POPUP,0);
        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.Show_POPUP,Pervious+1);

        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.INTERSTITIAL_GLOBAL,0);
        SharedPreferenceHelper.setSharedPreferenceInt(this,Global.Opner_Ads_On_Live_Today_Grid,0);

        Global.whichAdToShow_LiveVote=1;
        Global.whichAdToShow_MainDrawer=1;

        // Full Screen
        GenericUtility.FullScreencall(this);
        // Any exception thrown while starting the task is shown as a long message, and in that
        // case no navigation happens.
        try {
            MyAsyncTask mTask = new MyAsyncTask();
            mTask.execute("");
        }catch (Exception e)
        {
            Message.ShowLong(this,e.getMessage());
        }
    }
    /**
     * NEW_TASK together with CLEAR_TOP brings up MainDrawerActivity and removes any activities
     * stacked above an existing instance of it.
     */
    private void Initialization()
    {
        Intent mainIntent = new Intent(getBaseContext(), MainDrawerActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause takes the splash off the back stack. Pressing back from the main
        // screen therefore never returns here, and a user who leaves during the wait is not
        // brought back by it.
        finish();
    }


    /**
     * The sleep runs on a background thread so the splash layout stays responsive. The returned
     * String is always null and is not read by onPostExecute.
     */
    private class MyAsyncTask extends AsyncTask<String, Void, String> {



        protected String doInBackground(String... params) {
            try {
                Thread.sleep(SPLASH_TIME_OUT);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String result) {
            // A splash that the user left has finished on pause: the app stays in the background.
            if (!isFinishing()) {
                Initialization();
            }
        }
    }
}
