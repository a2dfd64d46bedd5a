/*
 * Shows a screen with a back control, a bold title and two banner ads, and keeps one interstitial
 * ad ready in a field. Each resume asks AdMobUtil for an interstitial and passes it a callback
 * that stores the loaded ad, or null on failure. showAd reads that field, so it can display only
 * an ad from the latest successful load. onDestroy releases both banners before the superclass
 * tears the activity down.
 */
package lordafen.com.pv;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import lordafen.com.pv.adapter.TodaysVoteAdapter;
import lordafen.com.pv.utility.AdMobUtil;
import lordafen.com.pv.utility.GenericUtility;

public class Result2018Activity extends AppCompatActivity {
    private RecyclerView.LayoutManager mLayoutManager;

    TextView tvTodaysVoteCount;
    ProgressBar loadingMain;
    TextView tvSelect;
    MaterialRippleLayout rippleBack;
    RecyclerView recycler_view;
    TodaysVoteAdapter adapter = null;
    private AdView adView,adView2;
    private LinearLayout llMap;
    private InterstitialAd mInterstitialAd;

    private int OldVoteDayCount = 0;
    private int PreviousVoteCount = 0;
    boolean IsListLoaded = false;

    boolean isOnResume = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2018_result);
        GenericUtility.ScaleView(this, findViewById(R.id.llParent));
        isOnResume = true;
        init();
    }



    /**
     * Builds a new callback on each call. A successful load stores the ad in mInterstitialAd, and
     * a failed load clears it to null, so the field always reflects the latest load result.
     */
    public InterstitialAdLoadCallback getInterstitialAdLoadCallback() {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                mInterstitialAd = null;
            }
        };
    }

    /**
     * Shows the ad only if the last load succeeded. While the field is null, because nothing has
     * loaded yet or the load failed, the call does nothing.
     */
    private void showAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Result2018Activity.this);
        }
    }

    private void init() {
        rippleBack = findViewById(R.id.rippleBack);
        rippleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSelect = findViewById(R.id.tvSelect);
        GenericUtility.setFontBold(this, tvSelect);
        adView = findViewById(R.id.adView);
        // Each banner gets its own AdRequest from a fresh builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        adView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);


    }

    protected void LoadAdd() {
    }

    @Override
    protected void onDestroy() {
        // The banners are only assigned in init, so the null checks cover a teardown that happens
        // before they were found. They are destroyed before super.onDestroy so their resources are
        // freed while the activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made on every resume, so coming back to this screen replaces
        // mInterstitialAd with the outcome of a new load.
        AdMobUtil.GetInterstitialAd(Result2018Activity.this,getInterstitialAdLoadCallback());
    }
}
