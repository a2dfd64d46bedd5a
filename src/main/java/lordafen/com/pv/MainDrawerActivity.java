/*
 * Main screen of the voting app: a navigation drawer with two repeating timers that fetch vote
 * data and show ad interstitials. One timer refreshes the live vote breakdown every five minutes
 * for the origin chosen in the Global city and region fields. It writes the total into eight digit
 * views and hands the vote list to one of three fragments picked by Global.selectedPageNo. The
 * other timer fetches today's vote count every fifteen seconds and shows it in a snackbar. The
 * loaded interstitial lives in mInterstitialAd, filled by one shared load callback and shown only
 * when counters kept in shared preferences allow it.
 */
package lordafen.com.pv;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import github.nisrulz.screenshott.ScreenShott;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import lordafen.com.pv.apdroid.StarterAdActivity;
import lordafen.com.pv.api.model.TodaysTotalVotesM;
import lordafen.com.pv.api.model.Vote;
import lordafen.com.pv.api.model.VoteDetailM;
import lordafen.com.pv.api.service.LiveVotesApi;
import lordafen.com.pv.api.service.TodaysTotalVotesApi;
import lordafen.com.pv.freg.StateF;
import lordafen.com.pv.freg.StateNewF;
import lordafen.com.pv.utility.AdMobUtil;
import lordafen.com.pv.utility.ApiClient;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;
import lordafen.com.pv.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MainDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Spinner shared by both network calls; each of their callbacks hides it on success, error
     * body and failure alike.
     */
    ProgressBar loadingMain;

    /**
     * Field initializers run in order, so refreshMS is fixed at construction: 5 * 60 * 1000 =
     * 300000 ms. Changing refreshminuts later has no effect on it.
     */
    int refreshminuts = 5;
    int refreshMS =  refreshminuts * 60 * 1000;
    /**
     * 1000 * 15 = 15000 ms between fetches of today's total.
     */
    int refreshMS_SB  = 1000 * 15;

    Handler mHandler;
    Handler mHandlerSB;

    /**
     * Starts true because onCreate runs both timers once directly, before onResume has set it.
     */
    private boolean isInForeground = true;
    Snackbar snackbar;

    LinearLayout llParent, llTotalVoteCount;
    MaterialRippleLayout rippleInviteFriends;
    RelativeLayout rlParent;
    /**
     * One Dialog instance reused by ShowPopup; each call replaces its content view.
     */
    Dialog myDialog;
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;
    TextView tvInviteFriends,tv2018States;
    TextView tvTotalVotesHeading;

    /**
     * Set by onCreateOptionsMenu from the Global selection and reused as the lead text of the
     * screenshot share message.
     */
    String title = "";
    /**
     * The fragment last placed by bindPagerView; ShareScreenShot captures its view, so it must be
     * non-null with a created view by then.
     */
    Fragment fragment = null;
    /**
     * Passed to requestPermissions with request code 200, which onRequestPermissionsResult checks.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean permissionWRITEEXTERNALSTORAGE = false;
    FloatingActionButton fabCastVote;

    boolean isAdMobAd = true;
    /**
     * Filled by interstitialAdLoadCallback and set back to null when a load fails, so every show
     * path checks for null first.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // startActivity returns at once, so the rest of onCreate still runs while
        // StarterAdActivity is placed on top of this screen.
        StartStarterActivity();


        myDialog = new Dialog(this);

        llParent = findViewById(R.id.llParent);
        GenericUtility.ScaleView(this,llParent);
        // Kept hidden until PopulateTotalVotes receives the first successful live-vote reply.
        llParent.setVisibility(View.INVISIBLE);
        // Looked up before the timers start, because both services' callbacks hide it.
        loadingMain = findViewById(R.id.loadingMain);

        llTotalVoteCount = findViewById(R.id.llTotalVoteCount);
        llTotalVoteCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv8 = findViewById(R.id.tv8);
        GenericUtility.setFontBold(this,tv8);
        tv7 = findViewById(R.id.tv7);
        GenericUtility.setFontBold(this,tv7);
        tv6 = findViewById(R.id.tv6);
        GenericUtility.setFontBold(this,tv6);
        tv5 = findViewById(R.id.tv5);
        GenericUtility.setFontBold(this,tv5);
        tv4 = findViewById(R.id.tv4);
        GenericUtility.setFontBold(this,tv4);
        tv3 = findViewById(R.id.tv3);
        GenericUtility.setFontBold(this,tv3);
        tv2 = findViewById(R.id.tv2);
        GenericUtility.setFontBold(this,tv2);
        tv1 = findViewById(R.id.tv1);
        GenericUtility.setFontBold(this,tv1);

        rippleInviteFriends= findViewById(R.id.rippleInviteFriends);
        rippleInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTodaysVoteActivity();
            }
        });
        tvInviteFriends = findViewById(R.id.tvInviteFriends);
        GenericUtility.setFontBold(this,tvInviteFriends);

        tv2018States = findViewById(R.id.tv2018States);
        tv2018States.setSelected(true);
        tv2018States.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load2018ResultActivity();
            }
        });


        setSupportActionBar(toolbar);
        // The default toolbar title is hidden; the location title is shown through the action_text
        // menu item set in onCreateOptionsMenu.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView txtviewtitle = new TextView(getApplication());
        txtviewtitle.setText("ALL Pakistan");

        // The load is asynchronous; the ad arrives later through interstitialAdLoadCallback, which
        // stores it in mInterstitialAd.
        AdMobUtil.GetInterstitialAd(this,getInterstitialAdLoadCallback());

        fabCastVote = findViewById(R.id.fabCastVote);
        fabCastVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCastVoteActivity();
            }
        });



        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button; syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item clicks are routed to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        mHandler = new Handler();
        // Handler() binds to this thread's looper, so both runnables run on the UI thread. Calling
        // run() directly makes the first fetch happen now instead of after five minutes.
        m_Runnable.run();

        mHandlerSB = new Handler();
        // Same pattern for the snackbar timer: first fetch immediately, then every refreshMS_SB.
        m_RunnableSnakeBar.run();

        // Runs after the ad load request above, so if no ad has been delivered yet ShowAdAtStart
        // starts another load instead of showing one.
        ShowAdAtStart();


        // The stored counter defaults to 0 when never saved, and 0 % 5 == 0, so a first launch
        // passes the test below.
        int showPopupCtr = SharedPreferenceHelper.getSharedPreferenceInt(this, Global.Show_POPUP, 0);

        // Show the popup once every five counter values
        if (showPopupCtr % 5 == 0) {
            ShowPopup(getResources().getString(R.string.popup_message2));

            SharedPreferenceHelper.setSharedPreferenceInt(this, Global.Show_POPUP, showPopupCtr + 1);
        }
    }

    private void StartStarterActivity() {
        Intent intent = new Intent(this, StarterAdActivity.class);
        startActivity(intent);

    }

    /**
     * Lets AdMobUtil calls in onCreate and ShowAdAtStart share the single callback, so every load
     * result ends up in the same field.
     */
    public InterstitialAdLoadCallback getInterstitialAdLoadCallback() {
        return interstitialAdLoadCallback;
    }



    /**
     * Success stores the ad for the show paths and for the fragments built in bindPagerView;
     * failure clears the field so a stale ad is not shown.
     */
    private InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            mInterstitialAd = interstitialAd;
            Log.i("ContentValues", "onAdLoaded");
        }
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
//            Remove Ad If failed
            mInterstitialAd = null;
        }
    };


    public void ShowPopup(String message) {

        // Replaces the dialog content on each call, so views are looked up fresh and listeners are
        // attached to the new views.
        myDialog.setContentView(R.layout.popup);
        LinearLayout linearLayout = myDialog.findViewById(R.id.llParent);
        GenericUtility.ScaleView(this, linearLayout);

        ImageView ivCross = myDialog.findViewById(R.id.ivCross);
        TextView tvMessage = myDialog.findViewById(R.id.tvMessage);
        GenericUtility.setFontUrdu(this,tvMessage);

        tvMessage.setText(message);

        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        ImageView ivShare = myDialog.findViewById(R.id.ivShare);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenericUtility.ShareApp(MainDrawerActivity.this);
                myDialog.dismiss();
            }
        });
        // Touches outside the dialog do not close it; the cross button closes it, and the share
        // button closes it after starting the share.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    private void showSnakBar(int totalVote) {
        // 4000 is a custom duration in milliseconds. Because the timer fires every 15 s, each
        // snackbar disappears well before the next one replaces the field.
        snackbar = Snackbar.make(llParent, "Today's Votes: " + totalVote, 4000)
                .setAction("More Details", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        {
                            loadTodaysVoteListActivity();
                        }
                    }
                });
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_drawer, menu);
        MenuItem item = menu.findItem(R.id.action_text);
        // A city ID wins over a region ID, and 0 means not chosen. Example: city 0, region 3 named
        // X gives "All X"; both 0 gives "All Pakistan".
        if (Global.selectedCityID != 0) {
            title = Global.selectedCityName;
        } else if (Global.selectedRegionID != 0) {
            title = "All " + Global.selectedRegionName;
        } else {
            title = "All Pakistan";
        }
        item.setTitle(title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search || id == R.id.action_text) {
            // Both the search icon and the location title open RegionActivity to change the
            // selection.
            loadRegionActivity();
        } else if (id == R.id.share_item) {
            GenericUtility.ShareApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    private void ShareScreenShot() {

        // Captures only the current fragment's view, not the toolbar or digit panel.
        Bitmap bitmap = ScreenShott.getInstance().takeScreenShotOfView(fragment.getView());
        try {
            // Saving and sharing share one try block, so a failure at any step is printed and the
            // share is silently skipped.
            File mFile = ScreenShott.getInstance().saveScreenshotToPicturesFolder(MainDrawerActivity.this, bitmap, "my_screenshot_filename");
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, title + " Result By Pak vote, For further detail or cast your vote please install below https://play.google.com/store/apps/details?id=lordafen.com.pv");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mFile));
            startActivity(Intent.createChooser(share, "Dashboard by Pak vote"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CaptureScreen() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(MainDrawerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 200);
            } else {
                ShareScreenShot();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            // grantResults can be empty when the request is interrupted, so the length check comes
            // before reading index 0.
            permissionWRITEEXTERNALSTORAGE = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }

        ShareScreenShot();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The first three items only set the page number and refetch through init; the displayed
        // fragment changes when bindPagerView runs on the reply. Nothing changes when offline or
        // in the background.
        if (id == R.id.nav_dashboard) {
            Global.selectedPageNo = 0;
            init();
        } else if (id == R.id.nav_list) {
            Global.selectedPageNo = 1;
            init();
        } else if (id == R.id.nav_graphs) {
            Global.selectedPageNo = 2;
            init();
        } else if (id == R.id.nav_map) {
            loadMapActivity();
        } else if (id == R.id.nav_todays_vote) {
            loadTodaysVoteActivity();
        } else if (id == R.id.nav_cast_vote) {
            openCastVoteActivity();
        } else if (id == R.id.nav_help) {
            LoadHelpPDF();
        } else if (id == R.id.nav_terms_and_conditions) {
            LoadTermsAndConditionPDF();
        } else if (id == R.id.nav_privacy_policy) {
            ViewLinkPrivacyPolicy();
        } else if (id == R.id.nav_rate_us) {
            RateUs();
        } else if (id == R.id.nav_share) {
                GenericUtility.ShareApp(this);

        } else if (id == R.id.nav_contac_us) {
            ContactUs();
        }

        // The drawer is closed for every item, including ones that launch another activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void loadSplashActivity() {
        Intent intent = new Intent(MainDrawerActivity.this, Splash.class);
        startActivity(intent);
    }

    private void loadTodaysVoteActivity() {
        Intent intent = new Intent(MainDrawerActivity.this, TodaysLiveVoteActivity.class);
        startActivity(intent);

        // The ad is requested after startActivity, so it is shown over the newly opened screen.
        showAd();
    }
    private void loadTodaysVoteListActivity() {
        Intent intent = new Intent(MainDrawerActivity.this, TodaysVoteActivity.class);
        startActivity(intent);

        showAd();
    }




    private void ContactUs() {

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@app.example"});
        emailIntent.putExtra(Intent.EXTRA_CC, new String[]{"person@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Pak Vote app!");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Pak Vote Team!");
        // With no mail app installed the ActivityNotFoundException is caught and the tap does
        // nothing.
        try {
            startActivity(Intent.createChooser(emailIntent, "Select Gmail or any other Mailing App..?"));
        } catch (ActivityNotFoundException ex) {

        }
    }
    private void RateUs() {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(Global.Play_Store_LordaFen_URL));
        startActivity(i);
    }

    private void init() {
        // isInForeground is cleared in onPause and set again in onResume, so timer ticks while
        // paused send no request.
        if (isInForeground && GenericUtility.IsConnected(this)) {
            // originType: 2 = city, 1 = region, 0 = whole country
            int originType = 0, originID = 0;
            // Example: city 12 and region 3 both set gives originType 2 and originID 12. Only a
            // region set gives type 1 with the region ID; neither gives 0, 0.
            if (Global.selectedCityID != 0) {
                originID = Global.selectedCityID;

                originType = 2;
            } else if (Global.selectedRegionID != 0) {
                originID = Global.selectedRegionID;
                originType = 1;
            }
            // The first argument is the origin type, the second the city or region ID.
            callLiveVoteService(originType, originID);
        }
    }

    private void callLiveVoteService(int reg_cty_constID, int reg_cty_ID) {

        // loadingMain is looked up in onCreate, before the first call.
        loadingMain.setVisibility(View.VISIBLE);
        // A new service proxy is built on every call from the client returned by ApiClient.
        LiveVotesApi apiService =
                ApiClient.getClient().create(LiveVotesApi.class);

        Call<VoteDetailM> call = apiService.LiveVotes(reg_cty_constID, reg_cty_ID);

        call.enqueue(new Callback<VoteDetailM>() {
            @Override
            public void onResponse(Call<VoteDetailM> call, Response<VoteDetailM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    // Calling onFailure directly reuses its path, so the error message is shown
                    // and the spinner hidden. The return stops the null body being read below.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A reply with success false carries a server message, which is shown instead of
                // updating the digits or the fragment.
                if (response.body().getSuccess()) {
                            PopulateTotalVotes(response.body().getTotalVoteCount());
                            bindPagerView(response.body().getVotes());
                } else {
                    Message.ShowLong(MainDrawerActivity.this, response.body().getMessage());
                }
                // Hidden on both branches so the spinner never stays up after a reply with a body.
                loadingMain.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<VoteDetailM> call, Throwable t) {
                Message.ShowLong(MainDrawerActivity.this, Global.ServiceErrorMaessage);
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void callTodaysTotalVotes() {

        TodaysTotalVotesApi apiService =
                ApiClient.getClient().create(TodaysTotalVotesApi.class);

        // Called every 15 s from m_RunnableSnakeBar, only when in the foreground and connected.
        Call<TodaysTotalVotesM> call = apiService.TodaysTotalVotes();

        call.enqueue(new Callback<TodaysTotalVotesM>() {
            @Override
            public void onResponse(Call<TodaysTotalVotesM> call, Response<TodaysTotalVotesM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response.body().getSuccess()) {
                    // Only the count is shown; the snackbar's action opens the detailed list
                    // screen.
                    showSnakBar(response.body().getTodaysVoteCount());
                } else {
                    Message.ShowLong(MainDrawerActivity.this, response.body().getMessage());
                }
                loadingMain.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<TodaysTotalVotesM> call, Throwable t) {
                Message.ShowLong(MainDrawerActivity.this, Global.ServiceErrorMaessage);
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void PopulateTotalVotes(int totalVotes) {
        // The first successful reply reveals the panel hidden in onCreate.
        llParent.setVisibility(View.VISIBLE);
        // Zero-pad to eight digits; tv1 holds the last digit, tv8 the first
        DecimalFormat mDecimalFormat = new DecimalFormat("00000000");
        // Example: 1234 formats to "00001234", so tv1 shows 4, tv2 3, tv3 2, tv4 1 and tv5 to tv8
        // show 0. A value of nine or more digits is not padded, and only characters 0 to 7 are
        // read.
        String mFormat = mDecimalFormat.format(totalVotes);
        tv1.setText(String.valueOf(mFormat.charAt(7)));
        tv2.setText(String.valueOf(mFormat.charAt(6)));
        tv3.setText(String.valueOf(mFormat.charAt(5)));
        tv4.setText(String.valueOf(mFormat.charAt(4)));
        tv5.setText(String.valueOf(mFormat.charAt(3)));
        tv6.setText(String.valueOf(mFormat.charAt(2)));
        tv7.setText(String.valueOf(mFormat.charAt(1)));
        tv8.setText(String.valueOf(mFormat.charAt(0)));
    }

    private void PopulateTodaysTotalVotes(int totalVotes) {
    }

    private void bindPagerView(List<Vote> votes) {

        // The vote list is shared through Global.listVote; the fragments are built with only the
        // current interstitial.
        Global.listVote = votes;


        // For a page number other than 0, 1 or 2 no new fragment is made and the previous fragment
        // object is used again.
        if (Global.selectedPageNo == 0) {
                        fragment = new StateNewF(mInterstitialAd);
        } else if (Global.selectedPageNo == 1) {
            fragment = new StateF(mInterstitialAd);
        } else if (Global.selectedPageNo == 2) {
            fragment = new GraphF();
        }
        // commit throws IllegalStateException once the activity state has been saved, which a late
        // network reply can reach; the catch turns any exception here into a message.
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        } catch (Exception ex) {
            Message.ShowLong(MainDrawerActivity.this, "Oh! Some Thing is Happening Wrong..!");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    private void loadMapActivity() {
        Intent intent = new Intent(MainDrawerActivity.this, CityMapActivity.class);
        startActivity(intent);
        showAd();
    }

    private void showAd() {
        try {
            // The counter check runs first and stores its increment even when no ad is loaded, so
            // each call advances the count.
            if (isMapActivityAdShouldBeShown() && mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
        } catch (Exception ex) {

        }
    }

    private void loadRegionActivity() {
        // Marks the region screen as opened from search before starting it.
        Global.isFromSearch = true;
        Intent intent = new Intent(MainDrawerActivity.this, RegionActivity.class);
        startActivity(intent);
    }

    private void openAuthActivity() {
        Global.location = null;
        Global.IEMICode = null;
        Global.selectedParty = null;
        Global.description = "";
        Global.isFromLiveVote = true;
        Intent intent = new Intent(MainDrawerActivity.this, MainActivity.class);
        startActivity(intent);
    }
    private void openCastVoteActivity() {
        // Clears the shared vote fields before the cast-vote screen starts, so no value set
        // earlier remains in them.
        Global.location = null;
        Global.IEMICode = null;
        Global.selectedParty = null;
        Global.description = "";
        Global.isFromLiveVote = true;
        Intent intent = new Intent(MainDrawerActivity.this, CastVoteActivity.class);
        startActivity(intent);
    }

    private void load2018ResultActivity() {
        Intent intent = new Intent(MainDrawerActivity.this, Result2018Activity.class);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        // The two timers repost themselves, so they are stopped with the activity.
        mHandler.removeCallbacks(m_Runnable);
        mHandlerSB.removeCallbacks(m_RunnableSnakeBar);
        super.onDestroy();
    }


    /**
     * This reschedules itself on every run, also while paused, until onDestroy. init sends no
     * request when not in the foreground or offline, so only the timer keeps going.
     */
    private final Runnable m_Runnable = new Runnable() {
        @Override
        public void run() {
            init();
            mHandler.postDelayed(m_Runnable, refreshMS);
        }
    };

    private final Runnable m_RunnableSnakeBar = new Runnable() {
        @Override
        public void run() {
            // Unlike init, the connection check passes false as a second argument. The repost
            // below still runs when the check fails, so the timer keeps going.
            if (isInForeground && GenericUtility.IsConnected(MainDrawerActivity.this, false)) {
                callTodaysTotalVotes();
            }
            // Reposting itself every 15000 ms keeps the loop alive until onDestroy removes it.
            mHandlerSB.postDelayed(m_RunnableSnakeBar, refreshMS_SB);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here so timer ticks in the background skip their network calls; onResume sets it
        // again.
        this.isInForeground = false;
        mIsResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isInForeground = true;
        mIsResumed = true;
    }

    private void LoadHelpPDF() {

        // Opens the document from the server URL in whichever app handles a VIEW intent for it.
        String url = Global.BASE_URL + "/assets/help.pdf";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void LoadTermsAndConditionPDF() {

        String url = Global.BASE_URL + "/assets/tandc.pdf";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void ViewLinkPrivacyPolicy() {
        String url = Global.BASE_URL + "/privacypolicy.html";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void LoadRateUs() {
        final String appName = getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));

    }


    private void showAdMobBanner() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
    }

    private boolean isMapActivityAdShouldBeShown() {
        // Defaults to 1 when never stored, so the first call stores and tests 2; each later call
        // adds one more.
        int adCounter = SharedPreferenceHelper.getSharedPreferenceInt(this, Global.OPNER_AD_For_MAP, 1);
        adCounter = adCounter + 1;
        SharedPreferenceHelper.setSharedPreferenceInt(this, Global.OPNER_AD_For_MAP, adCounter);

        // Whether an ad is due is decided by GenericUtility.contains on the new counter value.
        return GenericUtility.contains(adCounter);
    }

    private boolean isPartdetialActivityAdShouldBeShown() {
        int adCounter = SharedPreferenceHelper.getSharedPreferenceInt(this, Global.OPNER_AD_For_Pary_Details, 3);
        adCounter = adCounter + 1;
        Message.ShowLong(this, "Inter " + adCounter);
        SharedPreferenceHelper.setSharedPreferenceInt(this, Global.OPNER_AD_For_Pary_Details, adCounter);

        return GenericUtility.contains(adCounter);
    }


    // AdMob Ad Reference

    private void ShowAd() {
        if (is_Ad_ShouldBeShown()) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
        }
    }

    private boolean is_Ad_ShouldBeShown() {
        int adCounter = SharedPreferenceHelper.getSharedPreferenceInt(this, Global.OPNER_AD_For_MainDrawer, 0);
        adCounter = adCounter + 1;
        SharedPreferenceHelper.setSharedPreferenceInt(this, Global.OPNER_AD_For_MainDrawer, adCounter);
        boolean isShownable = GenericUtility.contains(adCounter);
        return isShownable;
    }


    private boolean mIsResumed = false;

    //    AdMob Ad At Start
    private void ShowAdAtStart() {
        // Skipped entirely when the global check in GenericUtility says no ad is due.
        if (GenericUtility.is_Global_Ad_ShouldBeShown(this)) {
            try {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    // No ad is loaded yet, so another load is started; its result reaches
                    // mInterstitialAd through the shared callback for later show calls.
                    AdMobUtil.GetInterstitialAd(this, getInterstitialAdLoadCallback());
                }
            } catch (Exception ex) {
            }
        }

    }

}
