/*
 * Shows live results for one party, whose id arrives as the Global.PARTY_ID intent extra. The root
 * layout stays hidden while LivepartystatsApi is queried. On success, bindView fills the name and
 * history fields, animates the vote count from zero, sets the donut percentage and lists
 * per-region figures in a four-column grid, then reveals the root. bindView also stores a Party
 * built from the stats in Global.selectedParty. An interstitial ad is requested at creation, and
 * the cast-vote button shows it if it has loaded. The button then resets several Global fields and
 * opens CastVoteActivity.
 */
package lordafen.com.pv;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import github.nisrulz.screenshott.ScreenShott;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.List;

import lordafen.com.pv.adapter.PartyVotesAdapter;
import lordafen.com.pv.api.model.LivePartyStats;
import lordafen.com.pv.api.model.LivepartystatsM;
import lordafen.com.pv.api.model.Party;
import lordafen.com.pv.api.model.RegionStatsList;
import lordafen.com.pv.api.service.LivepartystatsApi;
import lordafen.com.pv.utility.AdMobUtil;
import lordafen.com.pv.utility.ApiClient;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PartyDetailActivity extends AppCompatActivity {

    private GridLayoutManager mLayoutManager;
    TextView tvPartyFullName, tvPartyShortName,tvPostFix,tvPostion, tvCharimanHeading,tvChariman,tvPartyHistoryHeading,tvFoundedYearHeading
            ,tvFoundedYear,tvFoundedByHeading,tvFoundedBy,tvVoteCount;

    MaterialRippleLayout rippleBack;
    RecyclerView recycler_view;
    PartyVotesAdapter adapter;
    public DonutProgress progress;
    public LinearLayout llProgress;
    ProgressBar loadingMain;
    ImageView ivShare;
    ImageView ivSymbol,ivPartyImg;
    /**
     * Requested with code 200, which onRequestPermissionsResult matches.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean permissionWRITEEXTERNALSTORAGE = false;
    public LinearLayout llParent;
    /**
     * Read from the extras with a default of 0 when the key is absent, and passed to the stats
     * request.
     */
    int PartyID;
    public LinearLayout llBody;
    FloatingActionButton fabCastVote;
    boolean isInForground=true;
    /**
     * Written only by the load callback and reset to null when loading fails. Every show() call
     * first checks it for null.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_detail);
        llParent = findViewById(R.id.llParent);
        GenericUtility.ScaleView(this, llParent);
        // Hidden until bindView sets it visible as its last view step. If the request fails or the
        // server reports failure, the root stays hidden.
        llParent.setVisibility(View.INVISIBLE);
         PartyID =getIntent().getExtras().getInt(Global.PARTY_ID,0);
        llBody = findViewById(R.id.llBody);
        // Loading is asynchronous. The ad arrives later through the callback, which assigns
        // mInterstitialAd.
        AdMobUtil.GetInterstitialAd(this,getInterstitialAdLoadCallback());
        init();

        if (mInterstitialAd != null) {
            mInterstitialAd.show(PartyDetailActivity.this);
        }
    }
    /**
     * Each call returns a new callback. All of them write the same activity field.
     */
    public InterstitialAdLoadCallback getInterstitialAdLoadCallback(){
        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // Clearing the field makes every later show path skip the ad.
                mInterstitialAd=null;

            }

        };
        return interstitialAdLoadCallback;
    }

    private void init() {
        rippleBack = findViewById(R.id.rippleBack);
        rippleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             onBackPressed();
            }
        });


        // loadingMain must be found before callService runs, because both the request and its
        // callbacks change its visibility.
        loadingMain = findViewById(R.id.loadingMain);
        loadingMain.setVisibility(View.VISIBLE);
        callService(PartyID);

        fabCastVote= findViewById(R.id.fabCastVote);
        fabCastVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad show is not awaited. CastVoteActivity is opened whether or not an ad was
                // available.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(PartyDetailActivity.this);
                }
                openCastVoteActivity();
            }
        });

    }
    private void openAuthActivity() {
        Global.location=null;
        Global.IEMICode=null;
        Global.description="";
        Global.isFromLiveVote=true;
        Intent intent= new Intent(this,MainActivity.class);
        startActivity(intent);
    }
    /**
     * Resets location, IEMICode and description and marks isFromLiveVote each time, so values from
     * an earlier pass through these shared fields are not carried into this one.
     */
    private void openCastVoteActivity() {
        Global.location=null;
        Global.IEMICode=null;
        Global.description="";
        Global.isFromLiveVote=true;
        Intent intent= new Intent(this,CastVoteActivity.class);
        startActivity(intent);
    }

    private void callService(int partyId) {
        loadingMain.setVisibility(View.VISIBLE);
        LivepartystatsApi api = ApiClient.getClient().create(LivepartystatsApi.class);
        Call<LivepartystatsM> call = api.Livepartystats(partyId);
        call.enqueue(new Callback<LivepartystatsM>() {
            @Override
            public void onResponse(Call<LivepartystatsM> call, Response<LivepartystatsM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    // Routes an error status through onFailure, so it gets the same messages and
                    // hides the spinner.
                    onFailure(call, new HttpException(response));
                    return;
                }
                if(response.body().getSuccess()) {
                   bindView(response.body().getLivePartyStats());
                }
                else {
                    Message.ShowLong(PartyDetailActivity.this, response.body().getMessage());
                }
                loadingMain.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<LivepartystatsM> call, Throwable t) {
                // The generic error toast is always shown. A timeout adds a second, more specific
                // toast after it.
                Message.ShowLong(PartyDetailActivity.this, Global.ServiceErrorMaessage);
                loadingMain.setVisibility(View.INVISIBLE);
                if (t instanceof SocketTimeoutException) {
                    Message.ShowLong(PartyDetailActivity.this, Global.ServiceErrorMaessage2);
                }
            }
        });


    }

    /**
     * Copies the stats into a new Party and stores it as Global.selectedParty, the same shared
     * field PartyActivity writes on a tap. It then finds each view, applies fonts and fills it
     * from the stats.
     */
    private void bindView(LivePartyStats livePartyStats) {
        Party party =new Party();
        party.setID(livePartyStats.getPartyID());
        party.setName(livePartyStats.getPartyName());
        party.setSymbolName(livePartyStats.getSymbolName());
        party.setImage(livePartyStats.getImage());
        party.setIsLocalPath(livePartyStats.getIsLocalPath());
        party.setChairman(livePartyStats.getChairman());
        // The founded year arrives as a String. It is parsed to an int for the Party, while the
        // text view below shows the raw string.
        party.setFoundedYear(Integer.parseInt(livePartyStats.getFoundedYear()));
        party.setFoundedBy(livePartyStats.getFoundedBy());
        Global.selectedParty=party;
        tvPartyFullName = findViewById(R.id.tvPartyFullName);
        GenericUtility.setFontRegular(this,tvPartyFullName);
        tvPartyFullName.setText(livePartyStats.getPartyName());

        tvPartyShortName = findViewById(R.id.tvPartyShortName);
        GenericUtility.setFontBold(this,tvPartyShortName);
        tvPartyShortName.setText(livePartyStats.getShortName());
        tvCharimanHeading = findViewById(R.id.tvCharimanHeading);
        GenericUtility.setFontRegular(this,tvCharimanHeading);

        tvChariman = findViewById(R.id.tvChariman);
        GenericUtility.setFontRegular(this,tvChariman);
        tvChariman.setText(livePartyStats.getChairman());

        tvPartyHistoryHeading = findViewById(R.id.tvPartyHistoryHeading);
        GenericUtility.setFontRegular(this,tvPartyHistoryHeading);
        tvFoundedYearHeading = findViewById(R.id.tvFoundedYearHeading);
        GenericUtility.setFontRegular(this,tvFoundedYearHeading);

        tvFoundedYear = findViewById(R.id.tvFoundedYear);
        GenericUtility.setFontRegular(this,tvFoundedYear);
        tvFoundedYear.setText(livePartyStats.getFoundedYear()+"");

        tvFoundedByHeading = findViewById(R.id.tvFoundedByHeading);
        GenericUtility.setFontRegular(this,tvFoundedByHeading);

        tvFoundedBy = findViewById(R.id.tvFoundedBy);
        GenericUtility.setFontRegular(this,tvFoundedBy);
        tvFoundedBy.setText(livePartyStats.getFoundedBy());

        tvPostion = findViewById(R.id.tvPostion);
        tvPostFix = findViewById(R.id.tvPostFix);
        tvPostion.setText(String.valueOf(livePartyStats.getPosition()));
        // The number shows the position as given, while the suffix lookup is passed the position
        // minus one. For example, position 3 asks GetPostFix for index 2.
        tvPostFix.setText(GenericUtility.GetPostFix(livePartyStats.getPosition()-1));
        tvVoteCount = findViewById(R.id.tvVoteCount);
        // Counts from 0 up to the vote count over Global.AnimatorDurationMS. Each frame writes the
        // current value to tvVoteCount.
        ValueAnimator animator = ValueAnimator.ofInt(0, livePartyStats.getVoteCount());
        animator.setDuration(Global.AnimatorDurationMS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // DecimalFormat applies only the last grouping interval in a pattern, so this
                // groups by threes. For example, 1234567 formats as "1,234,567".
                DecimalFormat formatter = new DecimalFormat("#,##,##,###");

                String formatted = formatter.format(animation.getAnimatedValue());
                tvVoteCount.setText(formatted);
            }
        });
        animator.start();

        ivSymbol = findViewById(R.id.ivSymbol);
        // The symbol goes through setSign, which also gets the local-path flag. The party picture
        // is a resource looked up by the same image name.
        GenericUtility.setSign(livePartyStats.getImage(),livePartyStats.getIsLocalPath(),ivSymbol);


        ivPartyImg = findViewById(R.id.ivPartyImg);
        ivPartyImg.setImageResource(GenericUtility.getImageResourceIDByName(livePartyStats.getImage()));
        ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenericUtility.ShareApp(PartyDetailActivity.this);
            }
        });



        progress = findViewById(R.id.progress);
        // The ring takes the truncated whole number, while the label shows the full value. For
        // example, 42.7 gives progress 42 and the text "42.7%".
        progress.setProgress(livePartyStats.getPercent().intValue());
        progress.setText(livePartyStats.getPercent() + "%");
        llProgress = findViewById(R.id.llProgress);
        // Makes the progress container square by setting both sides of its layout params to the
        // smaller of the two. Padding is a twelfth of that side. For example, 300 by 240 becomes
        // 240 by 240 with padding 20.
        ViewGroup.LayoutParams parms2 = llProgress.getLayoutParams();
        int min = parms2.width;
        if (parms2.height < min) min = parms2.height;
        parms2.height = min;
        parms2.width = min;
        int progressPadding = min / 12;
        llProgress.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);


        llParent.setVisibility(View.VISIBLE);

        bindRecyclerView( livePartyStats.getRegionStatsList());

    }
    private void bindRecyclerView( List<RegionStatsList> list) {
        recycler_view = findViewById(R.id.recycler_view);
        // Four region cells per row.
        mLayoutManager = new GridLayoutManager(this, 4);
        recycler_view.setLayoutManager(mLayoutManager); // set LayoutManager to RecyclerView
        // The adapter receives the ad reference as it stands at bind time. An ad that loads later
        // is assigned only to the activity field, not to this adapter.
        adapter = new PartyVotesAdapter(PartyDetailActivity.this, list, mInterstitialAd);
        recycler_view.setAdapter(adapter);

    }
    private void ShareScreenShot() {
        // Captures llBody as a bitmap and saves it to the pictures folder. It then offers it
        // through an ACTION_SEND chooser, with the party name in the text and the file as the
        // stream. Any exception is printed and nothing is shared.
        Bitmap screenShot = github.nisrulz.screenshott.ScreenShott.getInstance().takeScreenShotOfView(llBody);
        try {
          File imageFile=  github.nisrulz.screenshott.ScreenShott.getInstance().saveScreenshotToPicturesFolder(
                    PartyDetailActivity.this, screenShot, "my_screenshot_filename");
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("image/*");


              shareIntent.putExtra(Intent.EXTRA_TEXT,tvPartyFullName.getText() + " Result By Pak vote, For further detail or cast your vote please install below https://play.google.com/store/apps/details?id=com.example.app");

              shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
          startActivity(Intent.createChooser(shareIntent, "Party Details by Pak vote"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void CaptureScreen(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 200);
            }else {
                ShareScreenShot();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 200:
                // Records only the first grant result for request code 200.
                permissionWRITEEXTERNALSTORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
        // The share is attempted after any permission result, whatever the request code or grant
        // outcome.
        ShareScreenShot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForground=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInForground=false;

    }
}
