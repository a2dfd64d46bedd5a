/*
 * Builds and loads Google Mobile Ads of three kinds: bottom-centered banners inside a
 * RelativeLayout, interstitials loaded through a callback the caller supplies, and native ads
 * shown in a TemplateView. LoadNativeAd inflates a layout that holds the template and passes it to
 * getNativeAd. Its listeners later show the caller's content view and hide its progress view,
 * whether the ad loads or fails. Every method is static and keeps no state between calls, and each
 * request is built fresh with AdRequest.Builder.
 */
package lordafen.com.pv.utility;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import lordafen.com.pv.R;

public class AdMobUtil {


    /**
     * Creates a new AdView inside layout and loads a standard banner centered at the bottom of the
     * parent.
     */
    public static void AddBannerCustomAd(RelativeLayout layout, Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = new AdView(context);
        // The view is added before its params are read because getLayoutParams returns null until
        // a parent assigns them. A RelativeLayout parent assigns RelativeLayout.LayoutParams,
        // which the cast below relies on.
        layout.addView(mAdView);
        // Size and ad unit ID are both set before loadAd, because the Mobile Ads SDK needs them
        // when the load starts.
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mAdView.setLayoutParams(params);
        mAdView.loadAd(adRequest);
    }

    /**
     * Same steps and result as AddBannerCustomAd: a new bottom-centered banner is added to layout
     * and loaded.
     */
    public static void AddBannerAd(RelativeLayout layout, Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        final AdView mAdView = new AdView(context);
        layout.addView(mAdView);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mAdView.setLayoutParams(params);
        mAdView.loadAd(adRequest);
    }

    /**
     * Configures and loads an AdView the caller already holds instead of creating one. It is not
     * added to layout here, so it must already sit inside a RelativeLayout. Otherwise
     * getLayoutParams gives null or a type that fails the cast.
     */
    public static void AddBannerAd(AdView mAdView, RelativeLayout layout, Context context) {

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mAdView.setLayoutParams(params);
        mAdView.loadAd(adRequest);
    }

    public static InterstitialAd GetInterstitialAdOld(Context context) {
        return null;
    }

    /**
     * Starts an asynchronous interstitial load and returns at once. The loaded ad or the error
     * arrives only through callback, and the caller must keep that ad in order to show it later.
     */
    public static void GetInterstitialAd(Context context, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(), callback);
    }

    public static void LoadNativeAd(Context context, FrameLayout frameLayout, int layout, View contentView, View vProgressBar) {
        // With a null root, the root's layout_ attributes are not turned into params, so addView
        // below gives the inflated view the frame's default params.
        View adView = LayoutInflater.from(context).inflate(layout, null);
        // The inflated layout must contain a TemplateView with id my_template, because getNativeAd
        // styles it right away.
        TemplateView template = adView.findViewById(R.id.my_template);
        // Loading starts before the view is attached, which works because the results arrive later
        // through listeners.
        getNativeAd(context, template, contentView, vProgressBar);
        frameLayout.addView(adView);
    }

    /**
     * Colors the template's call-to-action, secondary text and ad badge, then requests one native
     * ad for it. When contentView is non-null, vProgress must be non-null as well, since both
     * listeners hide it.
     */
    public static void getNativeAd(Context context, final TemplateView template, final View contentView, final View vProgress) {

        AdLoader adLoader = null;
        // Passing a color resource to getDrawable yields a plain color drawable for the button
        // background.
        template.findViewById(R.id.cta).setBackground(context.getDrawable(R.color.colorPrimary));
        ((TextView) (template.findViewById(R.id.secondary))).setTextColor(context.getColor(R.color.gnt_gray));
        ((TextView) (template.findViewById(R.id.ad_notification_view))).setTextColor(context.getColor(R.color.colorPrimaryDark));
        // The load listener below captures this drawable and applies it as the main background
        // once an ad arrives.
        final ColorDrawable background = new ColorDrawable(context.getColor(R.color.white));
        {
            adLoader = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();

                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);
                            template.setVisibility(View.VISIBLE);
                            // The content is shown and the progress view hidden only when a
                            // content view was supplied. With null, both are left as they are.
                            if (contentView != null) {
                                contentView.setVisibility(View.VISIBLE);
                                vProgress.setVisibility(View.GONE);
                            }
                        }

                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load shows the content the same way a successful one does,
                            // so the caller's screen does not stay on the progress view.
                            if (contentView != null) {
                                contentView.setVisibility(View.VISIBLE);
                                vProgress.setVisibility(View.GONE);
                            }
                            Log.e("NativeError", loadAdError.toString());
                        }
                    })

                    .build();

            // loadAd returns immediately, and the listeners above report the outcome later.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
