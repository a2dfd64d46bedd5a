/*
 * Handles sign-in with the Facebook login button before voting. The login result comes back
 * through onActivityResult, which forwards it to the CallbackManager. The callback registered on
 * the button then stores the user ID in shared preferences under Global.FB_USERID and opens the
 * vote screen. If the screen was reached from the live results and an access token already exists,
 * the vote screen opens at once without a new login. Back either goes to the previous screen or
 * restarts the results drawer as a fresh task.
 */
package lordafen.com.pv;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.SharedPreferenceHelper;

public class MainActivity extends AppCompatActivity {

    CallbackManager callbackManager;
    MaterialRippleLayout rippleBack;

    LoginButton login_button;
    TextView tvFBH1;
    TextView tvFBH2;
    TextView tvSelectRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GenericUtility.ScaleView(this, findViewById(R.id.llParent));
        tvFBH1 = findViewById(R.id.tvFBH1);
        GenericUtility.setFontBold(MainActivity.this, tvFBH1);
        tvFBH2 = findViewById(R.id.tvFBH2);
        GenericUtility.setFontBold(MainActivity.this, tvFBH2);
        tvSelectRegion = findViewById(R.id.tvSelectRegion);
        GenericUtility.setFontBold(MainActivity.this, tvSelectRegion);

        // The vote screen is started on top while this one stays underneath, so Back from it
        // returns here.
        if (Global.isFromLiveVote) {
            if(AccessToken.getCurrentAccessToken()!=null){
                openCastVoteActivity();
            }
        }
        // Must exist before registerCallback uses it and before any result reaches
        // onActivityResult, which passes results to it.
        callbackManager = CallbackManager.Factory.create();

        rippleBack = findViewById(R.id.rippleBack);
        rippleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When reached from live results, Back simply pops this screen; otherwise the
                // drawer is started with flags that clear the task.
                if (Global.isFromLiveVote) {
                    onBackPressed();
                }else{
                    openLiveVoteActivity();
                }
            }
        });

        login_button = findViewById(R.id.login_button);
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The user ID is stored before the vote screen starts.
                SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, Global.FB_USERID, loginResult.getAccessToken().getUserId());
                openCastVoteActivity();
            }

            @Override
            public void onCancel() {
                // Cancel and error only show a toast and leave the user on this screen to try
                // again.
                Toast.makeText(MainActivity.this, "Cancel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(MainActivity.this, "Error " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
    private void openLiveVoteActivity() {
        Intent LDAIntent = new Intent(this, MainDrawerActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task first, so the drawer becomes its only
        // activity.
        LDAIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(LDAIntent);
    }
    private void openCastVoteActivity() {
        Intent LDAIntent = new Intent(this, CastVoteActivity.class);
        startActivity(LDAIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the login callbacks above never run, because the SDK returns the login
        // outcome as this activity's result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void generateHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "lordafen.com.pv",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }
}
