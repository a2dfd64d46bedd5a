/*
 * Holding screen that shows a message, a scrolling note, a share button and a native ad. btnGo
 * starts hidden and is handed to the ad loader together with the progress container. Tapping btnGo
 * leaves the screen the same way as the back button.
 */
package lordafen.com.pv.apdroid;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lordafen.com.pv.R;
import lordafen.com.pv.utility.AdMobUtil;
import lordafen.com.pv.utility.GenericUtility;

public class StarterAdActivity extends AppCompatActivity {

    Button btnGo;
    LinearLayout llProgress;
    LinearLayout llShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_starter_ad2);

        btnGo = findViewById(R.id.btnGo);
        // Hidden from the start, so the screen can't be left through btnGo until something makes
        // it visible again.
        btnGo.setVisibility(View.GONE);
        llProgress = findViewById(R.id.llProgress);

        llShare = findViewById(R.id.llShare);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenericUtility.ShareApp(StarterAdActivity.this);
            }
        });

        TextView tvNote = findViewById(R.id.tvNote);
        // A TextView set to marquee only scrolls while it is selected, so this starts the note's
        // scrolling.
        tvNote.setSelected(true);

        TextView tvMessge = findViewById(R.id.tvFullName);
        tvMessge.setText(R.string.popup_message2);
        final FrameLayout adContainerView = findViewById(R.id.adContainerView);
        // The ad is loaded only when the layout has a container for it.
        if (adContainerView != null) {
            // The Thread is used only as a Runnable; no new thread is started. Since onCreate
            // already runs on the UI thread, runOnUiThread runs the loader immediately.
            runOnUiThread(new Thread() {
                @Override
                public void run() {
                    AdMobUtil.LoadNativeAd(StarterAdActivity.this, adContainerView, R.layout.native_ad_container_home_apdroid, btnGo, llProgress);
                }
            });
        }
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through the normal back path, so tapping btnGo and pressing back end the
                // screen in the same way.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
