/*
 * Shows today's live vote list with a total count and reloads it from the server every minute
 * while the screen is in the foreground. onCreate sets up the views and requests an interstitial
 * ad, then runs m_Runnable at once; each run calls callLiveVoteService, whose Retrofit callback
 * passes the votes and total to bindRecyclerView, and then posts itself again on mHandler. onPause
 * clears isInForeground so that the next run ends the cycle, and onResume starts it again.
 * bindRecyclerView keeps PreviousVoteCount from one reload to the next, so it can hold the scroll
 * position and play a coin sound when the total rises. The map and details links open other
 * screens and then show the interstitial if one has loaded.
 */
package lordafen.com.pv;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import lordafen.com.pv.adapter.LiveTodaysVotesAdapter;
import lordafen.com.pv.api.model.Vote;
import lordafen.com.pv.api.model.VoteDetailM;
import lordafen.com.pv.api.service.TodayLiveVotesApi;
import lordafen.com.pv.utility.AdMobUtil;
import lordafen.com.pv.utility.ApiClient;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TodaysLiveVoteActivity extends AppCompatActivity {
    ProgressBar loadingMain ;
    private RecyclerView.LayoutManager mLayoutManager;
    LiveTodaysVotesAdapter adapter = null;
    RecyclerView recycler_view;
    TextView tvTodaysVoteCount;
    TextView tvSelect;
    MaterialRippleLayout rippleBack ;
    private LinearLayout llMap;
    private int OldVoteDayCount = 0;
    /**
     * This is the total from the last bind. A value of 0 makes bindRecyclerView treat the next
     * load as the first: it does not read the old scroll position and does not play the sound.
     */
    private int PreviousVoteCount=0;
    boolean IsListLoaded=false;
    boolean isOnResume=true;
    Handler mHandler;
    TextView tvMoreDetails;
    int refresSeconds=60;
    /**
     * This is computed once, when the object is built: 60 * 1000 = 60000 ms between reloads.
     * Changing refresSeconds later does not change it.
     */
    int refreshMS=refresSeconds * 1000;
    private AdView adView;
    /**
     * The load callback sets this, and a failed load sets it back to null. showAd does nothing
     * while it is null.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_live_vote);
        LinearLayout llParent = findViewById(R.id.llParent);
        GenericUtility.ScaleView(this, llParent);
        // Ad loading is asynchronous and fills mInterstitialAd later, so a tap on a link before
        // that opens its screen without an ad.
        AdMobUtil.GetInterstitialAd(this, getInterstitialAdLoadCallback());
        isOnResume=true;
        init();
        // The list is created only while it is still null, so a list another screen already filled
        // is kept.
        if (Global.todayList==null)
        {
            Global.todayList=new ArrayList<>();
        }
        // A Handler made here is bound to the main thread's looper, so every run of m_Runnable
        // happens on the UI thread. Calling run directly gives the first load at once instead of
        // after a full interval.
        mHandler = new Handler();
        m_Runnable.run();
    }

    public InterstitialAdLoadCallback getInterstitialAdLoadCallback()
    {
        InterstitialAdLoadCallback intADCB = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
            }
        };
        return intADCB;
    }
    /**
     * The ad is shown over the screen that was just started; if none has loaded, the user only
     * sees that screen.
     */
    private void showAd()
    {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }
    private void init()
    {
        rippleBack = findViewById(R.id.rippleBack);
        rippleBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        tvSelect= findViewById(R.id.tvSelect);
        GenericUtility.setFontRegular(this, tvSelect);


        tvTodaysVoteCount=findViewById(R.id.tvTodaysVoteCount);
        GenericUtility.setFontBold(this, tvTodaysVoteCount);
        loadingMain = findViewById(R.id.loadingMain);


        llMap = findViewById(R.id.llMap);
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTodayAllMapActivity();
            }
        });
        tvMoreDetails = findViewById(R.id.tvMoreDetails);
        GenericUtility.setFontBold(this, tvMoreDetails);
        tvMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TodaysVoteActivity reads these two values: its service call gets party ID 0, and
                // its title becomes "Today's Votes " with nothing after it.
                Global.TodaysVotesPartyID=0;
                Global.TodaysVotesPartyName="";
                loadTodaysVoteActivity();
            }
        });

    }
    private void loadTodayAllMapActivity()
    {
        Intent nextScreen = new Intent(this, TodayAllMapActivity.class);
        startActivity(nextScreen);
        showAd();
    }
    private void callLiveVoteService() {
        // The spinner appears on every reload, the periodic ones included, and both callbacks hide
        // it again.
        loadingMain.setVisibility(View.VISIBLE);
        Retrofit retrofit = ApiClient.getClient();
        TodayLiveVotesApi service          = retrofit.create(TodayLiveVotesApi.class);
        Call<VoteDetailM> call             = service.TodayLiveVotes();
        call.enqueue(new Callback<VoteDetailM>() {
            @Override
            public void onResponse(Call<VoteDetailM> call, Response<VoteDetailM> response) {
                // A null body, such as on an HTTP error status, is ignored without a message. A
                // body with success false shows its message. In both cases the previous list and
                // count stay on screen.
                if (response.body() != null) {
                    if (response.body().getSuccess()) {
                        bindRecyclerView(response.body().getVotes(),response.body().getTotalVoteCount());
                    } else {

                        Message.ShowLong(TodaysLiveVoteActivity.this, response.body().getMessage());
                    }
                }
                loadingMain.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<VoteDetailM> call, Throwable t) {
                // On a network or parsing failure the shared error text is shown and the list is
                // left as it was; the next timer run tries again.
                Message.ShowLong(TodaysLiveVoteActivity.this, Global.ServiceErrorMaessage);
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });
    }
    private void bindRecyclerView(List<Vote> todayVotes,int cnt) {
        tvTodaysVoteCount.setText("" + cnt);
        int firstVisibleItem=0;
        recycler_view = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        // The current layout manager is certain to be the LinearLayoutManager set below only after
        // an earlier bind, so the cast holds only then. The first fully visible row has to be read
        // before the manager and adapter are replaced, because replacing them resets the scroll.
        if (PreviousVoteCount!=0)
        {
            firstVisibleItem = ((LinearLayoutManager) recycler_view.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        recycler_view.setLayoutManager(mLayoutManager);
        adapter = new LiveTodaysVotesAdapter(this, todayVotes);
        recycler_view.setAdapter(adapter);
        mLayoutManager.onSaveInstanceState();
        // The sound plays only when a nonzero total rises. For example, 120 then 125 plays it,
        // while 125 then 125 and 0 then 125 do not.
        if (PreviousVoteCount!=0 && PreviousVoteCount<cnt)
        {
            final MediaPlayer mp = MediaPlayer.create(this , R.raw.coin);
            // Each sound's player is released once it has played.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        }

        // The row saved above is restored on the new manager, so a reload keeps the user's place
        // instead of jumping to the top.
        if (PreviousVoteCount!=0) {
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPosition(firstVisibleItem);
        }
        // This is stored last so that the next bind compares against this total. A total of 0
        // makes the next bind count as the first again.
        PreviousVoteCount=cnt;
    }
    private void openLiveVoteActivity()
    {
        Intent nextScreen = new Intent(this, MainDrawerActivity.class);
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextScreen);
    }
    private void loadTodaysVoteActivity()
    {
        Intent nextScreen = new Intent(this, TodaysVoteActivity.class);
        startActivity(nextScreen);
        showAd();
    }
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // This only sets the flag. A run that is already posted still fires once, sees the flag,
        // and does not post again, which ends the cycle.
        isInForeground=false;
    }

    private boolean isInForeground = true;
    // Reloads the live votes every refreshMS while the activity is in the foreground
    private final Runnable m_Runnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (isInForeground==true)
            {
                if (GenericUtility.IsConnected(TodaysLiveVoteActivity.this)) {
                    callLiveVoteService();
                }
                // The next run is posted even when there is no connection, so the cycle keeps
                // trying every refreshMS until the connection returns.
                mHandler.postDelayed(m_Runnable, refreshMS);
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the cycle has stopped, or stops at its next run: it starts again here,
        // with a reload at once.
        if (!isInForeground) {
            isInForeground=true;
            // If the screen resumes before the stale run fires, that run would see the flag set
            // again and keep its own cycle going. Removing it first leaves a single cycle.
            mHandler.removeCallbacks(m_Runnable);
            m_Runnable.run();
        }
    }




}
