/*
 * Confirms a cast vote by showing the selected city and, when a party with a nonzero ID is
 * selected, the current date and time, the party's names and symbol, and the service message.
 * Everything shown is read from static fields on Global. Two buttons return to a fresh
 * MainDrawerActivity in a cleared task. The All-Pakistan button first resets the region and city
 * selections to 0, while the selected-city button leaves them as they are. Back is disabled, so
 * those buttons are the ways to leave the screen.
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

import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;

public class ThankYouActivity extends AppCompatActivity {
    LinearLayout llSelectedCity;
    LinearLayout llAllPakistan;
    TextView tvCity,tvDate,tvTime, tvMessage,tvPartyShortName,tvPartyFullName;
    ImageView ivSymbol;
    MaterialRippleLayout rippleInviteFriends;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        GenericUtility.ScaleView(this, findViewById(R.id.llParent));
        init();
    }

    private void init()
    {
        llAllPakistan = findViewById(R.id.llAllPakistan);
        llAllPakistan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three selection globals are set to 0 before the main screen opens. The
                // selected-city path below skips this step and keeps the current selection.
                Global.selectedRegionID= 0;
                Global.selectedCityID = 0;
                Global.selectedRegionIDForCityActivity = 0;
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

        tvCity = findViewById(R.id.tvCity);
        // The city is set whether or not a party is selected.
        tvCity.setText(Global.selectedCityNameForVote);

        if (Global.selectedParty != null)
        {
            // If there is no party, or its ID is 0, the views in this block keep their layout
            // values. The date and time shown are taken when the screen is built.
            if (Global.selectedParty.getID()!=0)
            {
                tvDate = findViewById(R.id.tvDate);
                tvDate.setText(GenericUtility.GetCurrntDateOnly());
                tvTime = findViewById(R.id.tvTime);
                tvTime.setText(GenericUtility.GetCurrntTimeOnly());
                tvPartyFullName = findViewById(R.id.tvPartyFullName);
                GenericUtility.setFontRegular(this,tvPartyFullName);
                // The leading space separates the full name from whatever precedes it in the
                // layout.
                tvPartyFullName.setText(" "+Global.selectedParty.getName());
                tvPartyShortName = findViewById(R.id.tvPartyShortName);
                GenericUtility.setFontRegular(this,tvPartyShortName);
                tvPartyShortName.setText(Global.selectedParty.getShortName());
                ivSymbol = findViewById(R.id.ivSymbol);
                GenericUtility.setSign(Global.selectedParty.getImage(),true,ivSymbol);
                tvMessage = findViewById(R.id.tvMessage);
                tvMessage.setText(Global.CastVoteServiceMessage);
            }
        }
        rippleInviteFriends = findViewById(R.id.rippleInviteFriends);
        rippleInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenericUtility.ShareApp(ThankYouActivity.this);
            }
        });

    }

    /**
     * With NEW_TASK, CLEAR_TASK empties the task first, so MainDrawerActivity becomes its only
     * activity and this screen cannot be returned to.
     */
    private void openLiveVoteActivity()
    {
        Intent mainIntent = new Intent(this, MainDrawerActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    /**
     * Because super is never called, pressing back leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }
}
