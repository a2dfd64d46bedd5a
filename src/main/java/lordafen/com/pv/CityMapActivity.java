/*
 * Shows a web page in a WebView with JavaScript on and lets the user share a picture of it. A
 * spinner covers the page until a load finishes. The share icon first checks for storage write
 * permission on Android 6.0 and later. It then captures llBody as a bitmap, saves it to the
 * Pictures folder and offers it to other apps through a chooser. Request code 200 ties the
 * permission request to its result, which resumes the share.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.balysv.materialripple.MaterialRippleLayout;

import github.nisrulz.screenshott.ScreenShott;

import java.io.File;

import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Message;

public class CityMapActivity extends AppCompatActivity {

    MaterialRippleLayout rippleBack;
    WebView webview;
    ProgressBar loadingMain;

    /**
     * Requested as a one-element array, so grantResults[0] in the result refers to this
     * permission.
     */
    private String[] permissions =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean
            permissionWRITEEXTERNALSTORAGE = false;

    LinearLayout llBody;
    ImageView ivShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_map);
        GenericUtility.ScaleView(this, findViewById(R.id.llParent));
        rippleBack = findViewById(R.id.rippleBack);
        rippleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadingMain = findViewById(R.id.loadingMain);
        loadingMain.setVisibility(View.VISIBLE);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://votemap.example/mapform.aspx");
        // Setting a WebViewClient keeps link taps inside this WebView. It is set after loadUrl,
        // which still works because the load finishes asynchronously. onPageFinished hides the
        // spinner and may run again for later pages.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });
        llBody = findViewById(R.id.llBody);
        ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CaptureScreen();
            }
        });
    }
    private void ShareScreenShot() {
        // Only llBody is drawn, so views outside that container do not appear in the image.
        Bitmap bitmap = ScreenShott.getInstance().takeScreenShotOfView(llBody);
        try {
            // The image is saved to the Pictures folder under a fixed name and shared through the
            // app's FileProvider. An exception from saving or starting the chooser is shown.
            File imageFile = ScreenShott.getInstance().saveScreenshotToPicturesFolder(CityMapActivity.this, bitmap, "my_screenshot_filename");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Result By Pak vote, For further detail or cast your vote please install below https://play.google.com/store/apps/details?id=lordafen.com.pv");
            // Other apps are handed a content Uri: a file Uri leaving the app throws from Android 7 on.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(CityMapActivity.this, BuildConfig.APPLICATION_ID + ".fileprovider", imageFile));
            // Without this flag the receiving app could not open the content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Map Populated by Pak vote"));
        } catch (Exception e) {
            e.printStackTrace();
            Message.ShowLong(CityMapActivity.this, "Share Error!\n" + e.getMessage());
        }
    }
    private void CaptureScreen() {
        if (Build.VERSION.SDK_INT >= 23) {//Android 6.0+ (Marshmallow)
            if (ActivityCompat.checkSelfPermission(CityMapActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The share does not happen here; it continues in onRequestPermissionsResult once
                // the user answers.
                requestPermissions(permissions, 200);
            }else{
                ShareScreenShot();
            }
        } else {
            // Before 6.0 the permission was granted at install.
            ShareScreenShot();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 200 the flag records whether the single permission was granted; an empty
        // grantResults, as when the dialog is cancelled, counts as denied.
        if (requestCode == 200)
            permissionWRITEEXTERNALSTORAGE = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        // The share is attempted after any result and any request code; an exception from saving
        // is caught inside ShareScreenShot and shown as a toast.
        ShareScreenShot();
    }
}
