/*
 * Shows today's votes for the party in Global.TodaysVotesPartyID, with a title that includes
 * Global.TodaysVotesPartyName, and reloads them every minute while the screen is in the
 * foreground. onCreate sets up the views and an interstitial ad request, then runs m_Runnable;
 * each run calls callService with the party ID and posts itself again on mHandler. The vote list
 * and count from the response go to bindRecyclerView. That method rebuilds the list with
 * TodaysVoteAdapter, keeps the scroll position from one reload to the next, and plays a coin sound
 * when the count rises. onPause and onResume stop and restart the cycle through isInForeground.
 * The name is read once, in init, and the ID is read at every run, so the screen that opens this
 * one has to set both first.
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

import lordafen.com.pv.adapter.TodaysVoteAdapter;
import lordafen.com.pv.api.model.TodayVote;
import lordafen.com.pv.api.model.TodayVoteM;
import lordafen.com.pv.api.service.TodaysVotesByPartyApi;
import lordafen.com.pv.utility.AdMobUtil;
import lordafen.com.pv.utility.ApiClient;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TodaysVoteActivity extends AppCompatActivity {
    ProgressBar loadingMain ;
    private RecyclerView.LayoutManager mLayoutManager;
    TodaysVoteAdapter adapter = null;
    RecyclerView recycler_view;
    TextView tvTodaysVoteCount;
    TextView tvSelect;
    MaterialRippleLayout rippleBack ;
    private LinearLayout llMap;
    private int OldVoteDayCount = 0;
    /**
     * This is the count from the last bind. A value of 0 makes bindRecyclerView treat the next
     * load as the first: it does not restore the scroll position and does not play the sound.
     */
    private int PreviousVoteCount=0;
    boolean IsListLoaded=false;
    boolean isOnResume=true;
    Handler mHandler;
    int refresSeconds=60;
    /**
     * This is fixed when the object is built: 60 * 1000 = 60000 ms between reloads. A later change
     * to refresSeconds has no effect on it.
     */
    int refreshMS=refresSeconds * 1000;
    private AdView adView;
    /**
     * The load callback sets this, and a failed load clears it. While it is null, showAd does
     * nothing and links just open their screens.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_vote);
        LinearLayout llParent = findViewById(R.id.llParent);
        GenericUtility.ScaleView(this, llParent);
        // The ad arrives asynchronously, so tapping the map link early opens the map without an
        // ad.
        AdMobUtil.GetInterstitialAd(this, getInterstitialAdLoadCallback());
        isOnResume=true;
        init();
        // The shared list is created only when it is still null, so a list another screen already
        // filled is kept.
        if (Global.todayList==null)
        {
            Global.todayList=new ArrayList<>();
        }
        // The Handler is bound to the main thread's looper because it is made in onCreate. Calling
        // run directly loads the votes at once instead of after the first 60 s.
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
        // Because this is the only read of the name, changing it after creation does not update
        // the title. An empty name leaves "Today's Votes " with a trailing space.
        tvSelect.setText("Today's Votes "+Global.TodaysVotesPartyName);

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

    }
    private void loadTodayAllMapActivity()
    {
        Intent nextScreen = new Intent(this, TodayAllMapActivity.class);
        startActivity(nextScreen);
        showAd();
    }
    private void callService(int _pid) {
        // The spinner shows on each reload, the timed ones included, and both callbacks hide it.
        loadingMain.setVisibility(View.VISIBLE);
        Retrofit retrofit = ApiClient.getClient();
        TodaysVotesByPartyApi service = retrofit.create(TodaysVotesByPartyApi.class);
        Call<TodayVoteM> call = service.TodaysVotesByParty(_pid);
        call.enqueue(new Callback<TodayVoteM>() {
            @Override
            public void onResponse(Call<TodayVoteM> call, Response<TodayVoteM> response) {
                // A null body, such as on an HTTP error status, is dropped without a message, and
                // the screen keeps its last list.
                if (response.body() != null) {
                    if (response.body().getSuccess()) {
                        // A successful body without a vote list is skipped, so the count, the list
                        // and PreviousVoteCount all stay as they were.
                        if (response.body().getTodayVotes() != null) {
                            bindRecyclerView(response.body().getTodayVotes(),response.body().getTodaysVoteCount());
                        }
                    } else {

                        Message.ShowLong(TodaysVoteActivity.this, response.body().getMessage());
                    }
                }
                loadingMain.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<TodayVoteM> call, Throwable t) {
                // On a network or parsing failure the shared error text is shown and the old list
                // stays; the next timer run retries.
                Message.ShowLong(TodaysVoteActivity.this, Global.ServiceErrorMaessage);
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });
    }
    private void bindRecyclerView(List<TodayVote> todayVotes,int cnt) {
        tvTodaysVoteCount.setText("" + cnt);
        int firstVisibleItem=0;
        recycler_view = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        // The cast holds only after an earlier bind has installed a LinearLayoutManager. The first
        // fully visible row must be taken before the manager and adapter below are replaced,
        // because replacing them resets the scroll to the top.
        if (PreviousVoteCount!=0)
        {
            firstVisibleItem = ((LinearLayoutManager) recycler_view.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        recycler_view.setLayoutManager(mLayoutManager);
        // The adapter receives the row layout and the server's count along with the list. That
        // count comes from the response and is not computed from todayVotes.
        adapter = new TodaysVoteAdapter(this, todayVotes,R.layout.today_vote_row_new,cnt);
        recycler_view.setAdapter(adapter);
        mLayoutManager.onSaveInstanceState();
        // The sound plays only when a nonzero count rises. For example, 40 then 42 plays it, while
        // 42 then 42 and 0 then 42 do not.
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

        // The row saved above is restored on the new manager, so a periodic reload does not move
        // the user's place.
        if (PreviousVoteCount!=0) {
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPosition(firstVisibleItem);
        }
        // This is stored after the comparison so that the next reload compares against this count.
        // A count of 0 makes the next bind count as the first again.
        PreviousVoteCount=cnt;
    }
    private void LoadRecycleView(List<TodayVote> _todayVoteList)
    {
        recycler_view = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        adapter = new TodaysVoteAdapter(this, _todayVoteList,R.layout.today_vote_row_new,_todayVoteList.size());
        recycler_view.setAdapter(adapter);
        mLayoutManager.onSaveInstanceState();
    }
    private List<TodayVote> MergenedLists(List<TodayVote> target)
    {
        List<TodayVote> NewLists=new ArrayList<>();
        if (Global.todayList.size()>0)
        {

            NewLists.addAll(target);
            NewLists.addAll(Global.todayList);

        }
        else {
            NewLists.addAll(target);
        }
        tvTodaysVoteCount.setText("" + NewLists.size());
        return  NewLists;
    }
    private boolean isDifferentDay(final int _VoteDayCount)
    {
        boolean bol=false;
        if (_VoteDayCount!= Global.VoteDayCount){
            Global.todayList.clear();
            Global.todayList=new ArrayList<>();
            tvTodaysVoteCount.setText("" + 0);
            bol=true;
            Global.VoteDayCount = _VoteDayCount;
        }
        return  bol;
    }
    private void openLiveVoteActivity()
    {
        Intent nextScreen = new Intent(this, MainDrawerActivity.class);
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextScreen);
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
        // This only sets the flag. A run already posted still fires once, skips both the load and
        // the repost, and so ends the cycle.
        isInForeground=false;
    }
    private boolean isInForeground = true;
    // Reloads the party's votes every refreshMS while the activity is in the foreground
    private final Runnable m_Runnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (isInForeground==true)
            {
                if (GenericUtility.IsConnected(TodaysVoteActivity.this)) {
                    // The ID is read at every run, so every reload uses whatever value
                    // Global.TodaysVotesPartyID holds at that moment.
                    callService(Global.TodaysVotesPartyID);
                }
                // The next run is posted even when offline, so reloads resume by themselves once
                // the connection returns.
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
            // A stale run that had not fired yet would see the flag set again and start a second
            // cycle. Removing it first keeps a single cycle.
            mHandler.removeCallbacks(m_Runnable);
            m_Runnable.run();
        }
    }
}
