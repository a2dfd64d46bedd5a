/*
 * Shows the text in Global.CastVoteServiceMessage and the name in Global.selectedCityNameForVote,
 * together with a banner ad. The user goes on to MainDrawerActivity through one of two choices.
 * The llAllPakistan choice first resets the region and city selections to 0, while the
 * llSelectedCity choice keeps them. Both open the main screen as a fresh task, Back does nothing,
 * and the invite button shares the app.
 */
package lordafen.com.pv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;

public class WarningMessageActivity extends AppCompatActivity {

    LinearLayout llAllPakistan;
    LinearLayout llSelectedCity;
    TextView tvCity;
    TextView tvMessage;
    MaterialRippleLayout rippleInviteFriends;
    TextView txtFreeApp;
    ImageView imgFreeApp;

    private LinearLayout adView;
    private LinearLayout nativeAdContainer;
    private final String TAG = WarningMessageActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_message);
        LinearLayout llParent = findViewById(R.id.llParent);
        GenericUtility.ScaleView(this, llParent);
        init();
        AdView mAdView;
//      ========================================normal ad===============================
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    private void init()
    {
        llAllPakistan = findViewById(R.id.llAllPakistan);
        llAllPakistan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing these three globals clears the region and city selection for the next
                // screen, while llSelectedCity below leaves them unchanged.
                Global.selectedRegionID=0;
                Global.selectedCityID=0;
                Global.selectedRegionIDForCityActivity=0;
                openLiveVoteActivity();
            }
        });
        llSelectedCity = findViewById(R.id.llSelectedCity);
        llSelectedCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLiveVoteActivity();
            }
        });
        tvCity=findViewById(R.id.tvCity);
        // Both texts are read only here, so the globals must be set before this activity starts.
        tvCity.setText(Global.selectedCityNameForVote);
        tvMessage=findViewById(R.id.tvMessage);
        tvMessage.setText(Global.CastVoteServiceMessage);


        rippleInviteFriends=findViewById(R.id.rippleInviteFriends);
        rippleInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenericUtility.ShareApp(WarningMessageActivity.this);
            }
        });

    }
    private void openLiveVoteActivity()
    {
        Intent mainIntent = new Intent(WarningMessageActivity.this, MainDrawerActivity.class);
        // CLEAR_TASK together with NEW_TASK ends the current task, this screen included, so
        // MainDrawerActivity becomes its only activity and Back cannot return here.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }
    /**
     * The body is empty and super is not called, so the Back key does nothing. Within the app,
     * this screen can be left only through the two choices in init.
     */
    @Override
    public void onBackPressed() {
    }
}
