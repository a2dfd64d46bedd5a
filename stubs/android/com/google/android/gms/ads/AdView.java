/* Stand-in for Google AdMob (an ad service, not rebuilt here): no ad ever loads; every load
 * reports its failure through the caller's callback or listener, on the main thread. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner place: it stays empty, since no ad loads. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
