/*
 * Displays today's vote map for one party in a WebView and lets the user share a picture of it.
 * The party id and name come from Global: the id is appended to the page URL and the name goes
 * into the title. A spinner stays visible until the page finishes loading. The share icon checks
 * storage permission on API 23 and above, then saves a capture of llBody and offers it through a
 * chooser as a FileProvider content Uri with a fixed text. The permission result callback
 * continues to the share step whatever the outcome.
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
import lordafen.com.pv.utility.Message;
import lordafen.com.pv.utility.Global;

public class TodayAllMapActivity extends AppCompatActivity {
    ProgressBar loadingMain;
    MaterialRippleLayout rippleBack;
    WebView webview;
    TextView tvSelectRegion;
    LinearLayout llBody;
    ImageView ivShare;
    /**
     * Requested with code 200 in CaptureScreen, and that code is matched in
     * onRequestPermissionsResult.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds whether the code-200 request was granted on its first entry.
     */
    private boolean permissionWRITEEXTERNALSTORAGE = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_map);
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
        // JavaScript is turned on before loadUrl so the map page's scripts run on the first load.
        webview.getSettings().setJavaScriptEnabled(true);
        tvSelectRegion = findViewById(R.id.tvSelectRegion);
        // The title and the URL both read Global at creation time. A later change to the selected
        // party does not update an open screen.
        tvSelectRegion.setText("Today's Votes " + Global.TodaysVotesPartyName);
        webview.loadUrl("https://election-portal.example/TodayMapByPartyIDForm.aspx?partyid="+ Global.TodaysVotesPartyID);

        // Setting a WebViewClient keeps link navigation inside this WebView. INVISIBLE hides the
        // spinner without freeing its space.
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
     * The capture covers llBody only. If saving or starting the chooser throws, the exception is
     * printed and shown, and no share happens.
     */
    private void ShareScreenShot() {

        Bitmap bitmap = ScreenShott.getInstance().takeScreenShotOfView(llBody); // bitmap of specific view
        try {
            // Each share saves under the same fixed file name. An exception at any step here skips
            // the remaining steps.
            File file = ScreenShott.getInstance()
                    .saveScreenshotToPicturesFolder(TodayAllMapActivity.this, bitmap, "my_screenshot_filename");

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, "Result By Pak vote, For further detail or cast your vote please install below https://play.google.com/store/apps/details?id=lordafen.com.pv");
            // Other apps are handed a content Uri: a file Uri leaving the app throws from Android 7 on.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(TodayAllMapActivity.this, BuildConfig.APPLICATION_ID + ".fileprovider", file));
            // This lets the receiving app read the content Uri given in EXTRA_STREAM.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Map Populated by Pak vote"));
        }catch (Exception e){
            e.printStackTrace();
            Message.ShowLong(TodayAllMapActivity.this, "Share Error!\n" + e.getMessage());
        }
    }

    /**
     * On API 23 and above, permission is requested with code 200 if missing. If it is already
     * granted, or the API is older, the screenshot is shared directly.
     */
    private void CaptureScreen()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ActivityCompat.checkSelfPermission(TodayAllMapActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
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
            // A cancelled request gives an empty grantResults, which leaves the flag false.
            permissionWRITEEXTERNALSTORAGE = grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED;
        }
        // Called after every permission result, whether granted or denied. Any exception during
        // the share is caught and reported inside ShareScreenShot.
        ShareScreenShot();
    }
}
