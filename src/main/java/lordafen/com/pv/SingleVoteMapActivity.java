/*
 * Displays a web map for a single vote inside a WebView and lets the user share a picture of it.
 * The vote id comes from the launching intent and is appended to the page URL, and a spinner stays
 * visible until the page finishes loading. The share icon first checks storage permission on API
 * 23 and above, then captures llBody to a saved image. That image goes to a share chooser as a
 * FileProvider content Uri along with a fixed text. The permission result callback always
 * continues to the share step.
 */
package lordafen.com.pv;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.balysv.materialripple.MaterialRippleLayout;

import github.nisrulz.screenshott.ScreenShott;

import java.io.File;

import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;

public class SingleVoteMapActivity extends AppCompatActivity {
    ProgressBar loadingMain;
    MaterialRippleLayout rippleBack;
    WebView webview;
    TextView tvSelectRegion;
    LinearLayout llBody;
    ImageView ivShare;
    /**
     * Passed to requestPermissions together with request code 200, which
     * onRequestPermissionsResult matches.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set from the result of the code-200 request: true only when the first entry was granted.
     */
    private boolean permissionWRITEEXTERNALSTORAGE = false;

    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private final String TAG = SingleVoteMapActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_vote_map);
        GenericUtility.ScaleView(this, findViewById(R.id.llParent));
        rippleBack = findViewById(R.id.rippleBack);
        rippleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadingMain = findViewById(R.id.loadingMain);
        loadingMain.setVisibility(View.VISIBLE);
        webview = findViewById(R.id.webview);
        // JavaScript is enabled before loadUrl so that the map page's scripts run from the first
        // load.
        webview.getSettings().setJavaScriptEnabled(true);
        tvSelectRegion = findViewById(R.id.tvSelectRegion);
        tvSelectRegion.setText("Selected Vote Location");
        // If the extra is missing, the id defaults to 0, so the page is requested as id=0.
        int vote_id = getIntent().getIntExtra(Global.VOTE_ID, 0);
        webview.loadUrl("https://election-portal.example/SelectedVoteMapForm.aspx?id="+vote_id);

        // With a WebViewClient set, links on the page open inside this WebView rather than an
        // external browser. INVISIBLE hides the spinner but keeps its layout space.
        webview.setWebViewClient(new WebViewClient()
        {
            // hide the progress bar once the page has loaded
            public void onPageFinished(WebView view, String url)
            {
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });
        llBody=findViewById(R.id.llBody);
        ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureScreen();
            }
        });


    }

    /**
     * Only llBody is captured, not the whole window. Any failure while saving the file or opening
     * the chooser is printed and shown, and nothing is shared.
     */
    private void ShareScreenShot() {

        Bitmap bitmap = ScreenShott.getInstance().takeScreenShotOfView(llBody); // bitmap of specific view
        try {
            // The screenshot is saved under a fixed file name each time. Any exception from
            // saving, building the Uri or starting the chooser skips the rest of the block.
            File file = ScreenShott.getInstance()
                    .saveScreenshotToPicturesFolder(SingleVoteMapActivity.this, bitmap, "my_screenshot_filename");

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, "Result By Pak vote, For further detail or cast your vote please install below https://play.google.com/store/apps/details?id=lordafen.com.pv");
            // Other apps are handed a content Uri: a file Uri leaving the app throws from Android 7 on.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SingleVoteMapActivity.this, BuildConfig.APPLICATION_ID + ".fileprovider", file));
            // This flag lets the app the user picks read the content Uri given in EXTRA_STREAM.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Map Populated by Pak vote"));
        }catch (Exception e){
            e.printStackTrace();
            Message.ShowLong(SingleVoteMapActivity.this, "Share Error!\n" + e.getMessage());
        }
    }

    /**
     * From API 23 (M) on, storage permission is requested with code 200 if it has not been granted
     * yet. If it has been granted, or the API is older, the share starts right away.
     */
    private void CaptureScreen()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ActivityCompat.checkSelfPermission(SingleVoteMapActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(permissions,200);
            else
                ShareScreenShot();
        }
        else
            // Before 6.0 the permission was granted at install.
            ShareScreenShot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 200){
            // If the request was cancelled, grantResults is empty and the flag stays false instead
            // of throwing on index 0.
            permissionWRITEEXTERNALSTORAGE = grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED;
        }
        // Runs for every request code and every outcome, including a denial. Any failure during
        // the share is caught and shown by ShareScreenShot itself.
        ShareScreenShot();
    }
}
