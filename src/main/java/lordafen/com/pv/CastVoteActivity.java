/*
 * Lets a signed-in user send a vote. onCreate turns away anyone with no saved user id. init wires
 * the party and city rows to their picker screens, and onResume copies the choices those screens
 * leave in Global back onto the labels. The last known GPS fix is read if permission is held;
 * otherwise permission is requested and the fix is read again in onRequestPermissionsResult.
 * castVote checks that a party and a city are chosen, builds a VoteInfo from Global and the
 * comment box, and callService posts it, then opens the thank-you or the warning screen from the
 * server's Success flag.
 */
package lordafen.com.pv;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.balysv.materialripple.MaterialRippleLayout;

import lordafen.com.pv.api.model.PostVoteDetailM;
import lordafen.com.pv.api.model.VoteInfo;
import lordafen.com.pv.api.service.PostVoteApi;
import lordafen.com.pv.utility.ApiClient;
import lordafen.com.pv.utility.CheckPermission;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;
import lordafen.com.pv.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Casting a vote: a signed-in user picks a party and a city, may add a comment, and sends the vote.
 * The poll (QFragment) sits below on the same screen.
 */
public class CastVoteActivity extends AppCompatActivity {
    /**
     * Request code for the location prompt; onRequestPermissionsResult reads the location again
     * only when this code comes back.
     */
    public static final int LOCATION_PERMISSION_CODE = 2;

    MaterialRippleLayout rippleBack;
    LinearLayout llParty, llCity;
    TextView tvParty, tvCity;
    EditText etComments;
    Button btnCastVote;
    ProgressBar loadingMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, because the poll fragment asks for its question with it.
        Global.IEMICode = GenericUtility.getUniqueID(this);
        // Only a Facebook user may vote: without a saved user id, sign in first.
        if (TextUtils.isEmpty(SharedPreferenceHelper.getSharedPreferenceString(this, Global.FB_USERID, ""))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning here skips setContentView and init; because finish() is called inside
            // onCreate, onStart and onResume do not run either, so the unbound views are never
            // touched.
            return;
        }
        setContentView(R.layout.activity_cast_vote);
        GenericUtility.ScaleView(this, findViewById(R.id.llParent));
        // init must run before onResume, which writes into tvParty and tvCity.
        init();
        // Runs once per creation: with no permission it only asks, and the read is repeated from
        // onRequestPermissionsResult.
        getLocation();
    }

    private void init() {
        rippleBack = findViewById(R.id.rippleBack);
        rippleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvParty = findViewById(R.id.tvParty);
        GenericUtility.setFontBold(this, tvParty);
        tvCity = findViewById(R.id.tvCity);
        GenericUtility.setFontBold(this, tvCity);
        llParty = findViewById(R.id.llParty);
        llParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CastVoteActivity.this, PartyActivity.class));
            }
        });
        llCity = findViewById(R.id.llCity);
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region and city lists then choose the city to vote in, not results to view.
                Global.isFromSearch = false;
                startActivity(new Intent(CastVoteActivity.this, RegionActivity.class));
            }
        });
        etComments = findViewById(R.id.etComments);
        GenericUtility.setFontRegularForEditText(this, etComments);
        loadingMain = findViewById(R.id.loadingMain);
        btnCastVote = findViewById(R.id.btnCastVote);
        btnCastVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                castVote();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The party and city screens set these while this screen waits below them.
        if (Global.selectedParty != null) {
            tvParty.setText(Global.selectedParty.getName());
        }
        // The name is copied only when not empty, so the label keeps its layout text until a city
        // is chosen.
        if (!TextUtils.isEmpty(Global.selectedCityNameForVote)) {
            tvCity.setText(Global.selectedCityNameForVote);
        }
    }

    private void getLocation() {
        if (CheckPermission.checkPermission(this)) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // getLastKnownLocation returns null when the GPS provider has no fix yet; castVote
            // then sends no coordinates.
            Global.location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else {
            // Asks for fine and coarse location; the answer arrives later, in
            // onRequestPermissionsResult.
            CheckPermission.requestPermission(this, LOCATION_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission itself rather than grantResults, so on a denial nothing is read.
        if (requestCode == LOCATION_PERMISSION_CODE && CheckPermission.checkPermission(this)) {
            getLocation();
        }
    }

    private void castVote() {
        // Party is checked before city, so with neither chosen only the party message shows.
        if (Global.selectedParty == null) {
            Message.ShowLong(this, "Please select a party.");
        } else if (Global.selectedCityIDForVote == 0) {
            // A city id of 0 means no city has been chosen yet.
            Message.ShowLong(this, "Please select a city.");
        } else {
            // The comment is also kept in Global.description; an empty box sends an empty string,
            // not null.
            Global.description = etComments.getText().toString();
            VoteInfo vote = new VoteInfo();
            vote.setPartyID(Global.selectedParty.getID());
            vote.setCityID(Global.selectedCityIDForVote);
            vote.setIMEIcode(Global.IEMICode);
            // Read again from preferences; onCreate already required it to be non-empty.
            vote.setFacebookID(SharedPreferenceHelper.getSharedPreferenceString(this, Global.FB_USERID, ""));
            vote.setDescription(Global.description);
            vote.setClient("Android");
            // Coordinates are set only when a fix exists; otherwise both fields stay null, and
            // default Gson leaves them out of the JSON.
            if (Global.location != null) {
                vote.setLatitude(Global.location.getLatitude());
                vote.setLongitude(Global.location.getLongitude());
            }
            callService(vote);
        }
    }

    private void callService(VoteInfo vote) {
        loadingMain.setVisibility(View.VISIBLE);
        // Disabled while the call runs so a second tap cannot post the vote twice; both callback
        // paths enable it again.
        btnCastVote.setEnabled(false);
        PostVoteApi api = ApiClient.getClient().create(PostVoteApi.class);
        Call<PostVoteDetailM> call = api.PostVote(vote);
        // enqueue runs the request off the main thread, and ApiClient hands both callbacks to the
        // main thread, so they may touch views.
        call.enqueue(new Callback<PostVoteDetailM>() {
            @Override
            public void onResponse(Call<PostVoteDetailM> call, Response<PostVoteDetailM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    // Passing to onFailure reuses its reset of the spinner and the button and its
                    // error toast; the return keeps the code below from reading a null body.
                    onFailure(call, new HttpException(response));
                    return;
                }
                loadingMain.setVisibility(View.INVISIBLE);
                btnCastVote.setEnabled(true);
                Global.CastVoteServiceMessage = response.body().getMessage();
                // The result screens' "selected city" button shows the results of the city voted in.
                Global.selectedCityID = Global.selectedCityIDForVote;
                Global.selectedCityName = Global.selectedCityNameForVote;
                if (response.body().getSuccess()) {
                    // Success true opens ThankYouActivity and false opens WarningMessageActivity,
                    // with this screen left below either.
                    startActivity(new Intent(CastVoteActivity.this, ThankYouActivity.class));
                } else {
                    startActivity(new Intent(CastVoteActivity.this, WarningMessageActivity.class));
                }
            }

            @Override
            public void onFailure(Call<PostVoteDetailM> call, Throwable t) {
                loadingMain.setVisibility(View.INVISIBLE);
                btnCastVote.setEnabled(true);
                // The same message shows for network errors and for error statuses.
                Message.ShowLong(CastVoteActivity.this, Global.ServiceErrorMaessage);
            }
        });
    }
}
